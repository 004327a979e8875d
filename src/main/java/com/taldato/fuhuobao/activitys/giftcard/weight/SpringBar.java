/*
 * Supplies the slide view drawn under the selected tab: a plain View whose background is a solid
 * rounded rectangle, sized through the ScrollBar callbacks.
 */
package com.taldato.fuhuobao.activitys.giftcard.weight;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * 礼品卡页 tab 下的滑块：圆头的短条，居中在选中的 tab 下面
 */
public class SpringBar implements ScrollBar {

    private final View view;
    private final int height;

    public SpringBar(Context context, int color) {
        // Converts 4 dp to pixels and truncates. At density 2.0 this gives 8 px, and the 4 px
        // corner radius set below turns both ends into half circles.
        height = (int) (4 * context.getResources().getDisplayMetrics().density);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(height / 2f);
        view = new View(context);
        view.setBackground(drawable);
    }

    @Override
    public View getSlideView() {
        return view;
    }

    @Override
    public int getHeight(int tabHeight) {
        // The bar keeps its fixed height whatever the tab height is.
        return height;
    }

    /**
     * 宽度取 tab 的一半
     */
    @Override
    public int getWidth(int tabWidth) {
        return tabWidth / 2;
    }
}
