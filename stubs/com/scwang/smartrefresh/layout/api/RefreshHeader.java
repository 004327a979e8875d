/* Stand-in for SmartRefreshLayout 1.x (not served here): a refresh header is a view the layout shows while refreshing. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

public interface RefreshHeader {
    @NonNull
    View getView();
}
