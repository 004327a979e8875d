/* Stand-in for SmartRefreshHeader's WaterDropHeader (1.x, not served here): a line of text shown while refreshing. */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class WaterDropHeader extends TextView implements RefreshHeader {

    public WaterDropHeader(Context context) {
        this(context, null);
    }

    public WaterDropHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        // Shows fixed text only, unlike the library's header, which draws an animated water drop.
        setText("正在刷新...");
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
