/* Stand-in for LubinWidget's OnTabBarListener (not served here). */
package com.lubin.widget.tabbar;

import android.view.View;

public interface OnTabBarListener {

    /**
     * 选中的 tab 改变时回调（initData 后选中第 0 个，setCurrentItem 换到别的 tab 也会回调）
     */
    void onTabSelect(int position, TabItem item);

    /**
     * 每次点击 tab 都回调
     */
    void onTabClick(int position, TabItem item, View tab);
}
