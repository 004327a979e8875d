/*
 * Helpers for a status bar that content draws under. setStatusBarHeight makes the bar transparent
 * and lays the window out beneath it, then grows a top bar by the status bar's height so its
 * content clears it. The light and dark methods add or remove SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on
 * the decor view and cast their context to Activity, so they need one. setStatusBarHeight only
 * changes window flags for an Activity, but pads the bar for any context.
 */
package com.taldato.fuhuobao.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明沉浸、文字颜色
 */
public class StatusBarUtil {

    /**
     * 状态栏透明、内容画到状态栏下面，顶部栏加高一个状态栏的高度
     */
    public static void setStatusBarHeight(Context context, View topBar) {
        if (context instanceof Activity) {
            Window window = ((Activity) context).getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        // Zero when the system dimension cannot be found, and then the bar is left as it was.
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams params = topBar.getLayoutParams();
        // 固定高度的顶部栏要一起加高，否则内容被挤扁
        if (params != null && params.height > 0) {
            // Only fixed heights grow, since MATCH_PARENT and WRAP_CONTENT are negative. A 48px
            // bar under a 24px status bar becomes 72px, and its top padding also grows by 24. Each
            // call adds the height again.
            params.height += height;
            topBar.setLayoutParams(params);
        }
        topBar.setPadding(topBar.getPaddingLeft(), topBar.getPaddingTop() + height,
                topBar.getPaddingRight(), topBar.getPaddingBottom());
    }

    /**
     * 浅色状态栏：深色文字图标（调用方传的第二个参数都为 false，未使用）
     */
    public static void StatusBarLightMode(Context context, boolean flag) {
        View decor = ((Activity) context).getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 深色状态栏：白色文字图标（第二个参数同上）
     */
    public static void StatusBarDarkMode(Context context, boolean flag) {
        View decor = ((Activity) context).getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
