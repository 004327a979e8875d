/* Stand-in for shizhefei ViewPagerIndicator's ScrollBar (not served here): the bar drawn under the selected tab. */
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {

    View getSlideView();

    /**
     * @param tabHeight 选中 tab 的高度
     * @return 滑块高度（px）
     */
    int getHeight(int tabHeight);

    /**
     * @param tabWidth 选中 tab 的宽度
     * @return 滑块宽度（px）
     */
    int getWidth(int tabWidth);
}
