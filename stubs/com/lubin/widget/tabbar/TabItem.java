/* Stand-in for LubinWidget's TabItem (com.lubin.widget, not served here): one tab of a LubinBottomTabBar. */
package com.lubin.widget.tabbar;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class TabItem {
    final int titleRes;
    //0 表示没有图标
    final int iconRes;
    //{选中颜色, 默认颜色}，颜色资源 id
    final int[] colorRes;
    //文字大小（sp），0 表示默认
    final float txtSize;
    final String extra;

    public TabItem(@StringRes int titleRes, int[] colorRes, float txtSize) {
        this.titleRes = titleRes;
        this.iconRes = 0;
        this.colorRes = colorRes;
        this.txtSize = txtSize;
        this.extra = null;
    }

    public TabItem(@StringRes int titleRes, @DrawableRes int iconRes, int[] colorRes, String extra) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.colorRes = colorRes;
        this.txtSize = 0;
        this.extra = extra;
    }
}
