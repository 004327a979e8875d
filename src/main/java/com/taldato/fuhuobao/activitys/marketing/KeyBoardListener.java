/*
 * Shrinks the activity's content view while the soft keyboard covers part of the window, and
 * restores it afterwards. init hooks a global-layout listener on the first child of the content
 * frame. Each layout pass compares the visible frame's bottom with the last value seen before
 * changing that child's height.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 沉浸式页面里软键盘弹出时不会自动缩小布局（WebView 的输入框会被盖住），
 * 这里监听可见区域的变化，手动调整内容布局的高度
 */
public class KeyBoardListener {

    private Activity activity;
    private View mChildOfContent;
    private int usableHeightPrevious;

    private KeyBoardListener(Activity activity) {
        this.activity = activity;
    }

    public static KeyBoardListener getInstance(Activity activity) {
        return new KeyBoardListener(activity);
    }

    /**
     * Call this after the layout is set, since the content frame must already hold a child.
     */
    public void init() {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // 布局画在状态栏下面，可用高度从屏幕顶部算起
        int usableHeightNow = r.bottom;
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            ViewGroup.LayoutParams params = mChildOfContent.getLayoutParams();
            // A drop of more than a quarter of the root height counts as the keyboard. With a 2000
            // px root and a visible bottom of 1200, the difference of 800 exceeds 500, so the
            // height becomes 1200. A 50 px gap such as a navigation bar leaves MATCH_PARENT.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                // 键盘弹出
                params.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // 键盘收起
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Remembering the bottom stops the layout pass triggered by requestLayout from
            // resizing again. The value starts at 0, so the first pass always runs.
            usableHeightPrevious = usableHeightNow;
        }
    }
}
