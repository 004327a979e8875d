/*
 * Confirmation dialog set up through chained setters after newInstance. Title, size and callback
 * are stored in fields. onCreateDialog builds an AlertDialog with cancel and confirm buttons, and
 * onStart resizes its window. Both buttons report through result, which passes false or true to
 * the callback.
 */
package com.calrino.common.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calrino.lang.R;

/**
 * 确认对话框：标题加“取消 / 确定”，结果交给 OnDialogCallBack
 */
public class AppDialog extends DialogFragment {

    private String title;
    private int height;
    private int width;
    private OnDialogCallBack callBack;

    public static AppDialog newInstance() {
        return new AppDialog();
    }

    public AppDialog initTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Takes height first and width second; onStart passes them to setLayout in width, height
     * order.
     */
    public AppDialog initDiaologSize(int height, int width) {
        this.height = height;
        this.width = width;
        return this;
    }

    public AppDialog initListener(OnDialogCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(title)
                .setNegativeButton(R.string.title_dialog_cancel, (dialog, which) -> result(false))
                .setPositiveButton(R.string.title_dialog_determine, (dialog, which) -> result(true))
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The size is applied only when both values are positive; otherwise the default size
        // stays. The window exists by onStart.
        if (width > 0 && height > 0 && getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(width, height);
        }
    }

    private void result(boolean isTrue) {
        // With no callback set, a button press only closes the dialog.
        if (callBack != null) {
            callBack.onClick(isTrue);
        }
    }

    public interface OnDialogCallBack {
        void onClick(boolean isTrue);
    }
}
