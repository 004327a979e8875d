/* Stand-in for MagicIndicator (not served here): the mark under the selected title; it gets each title's bounds. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageSelected(int position);

    /**
     * MagicIndicator passes PositionData rather than Rect and adds scroll callbacks.
     */
    void onPositionDataProvide(List<Rect> titleBounds);
}
