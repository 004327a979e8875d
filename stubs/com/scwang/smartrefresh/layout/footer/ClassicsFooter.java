/* Stand-in for SmartRefreshLayout 1.x ClassicsFooter (not served here): a line of text shown while loading more. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Stored only; this stub draws no icon, while the library's footer resizes its arrow and progress
 * icons.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    //图标大小（dp）；本替身的页脚只显示文字
    private float mDrawableSize = 20;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setText("正在加载...");
    }

    public ClassicsFooter setDrawableSize(float size) {
        mDrawableSize = size;
        return this;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
