/*
 * Loading dialog whose view is a FrameLayout built in code, holding one centred ProgressBar sized
 * from weight.
 */
package com.calrino.common.utils.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calrino.common.helper.utils.Dp2Px;

/**
 * 加载中的对话框；styleWeight 决定转圈的大小（倍数 × 16dp）
 */
public class AppDialogLoading extends DialogFragment {

    /**
     * The default weight of 2 gives 32dp, which is 96px square at density 3; a weight of 0 gives
     * zero size.
     */
    private int weight = 2;

    public static AppDialogLoading newInstance() {
        return new AppDialogLoading();
    }

    public AppDialogLoading styleWeight(int weight) {
        this.weight = weight;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Blocks back presses and outside touches from closing it, so only code can dismiss it.
        setCancelable(false);
        FrameLayout root = new FrameLayout(inflater.getContext());
        int size = Dp2Px.dip2px(inflater.getContext(), weight * 16);
        root.addView(new ProgressBar(inflater.getContext()), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        return root;
    }
}
