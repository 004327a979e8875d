/* Stand-in for Banner 1.4's OnBannerListener (not served here): a tap on the image at a position. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
