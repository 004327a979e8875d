/*
 * List dialog. setTitle stores the options, and onCreateDialog copies their titles into a parallel
 * array for the AlertDialog. A tap passes the option at the tapped index to the listener.
 */
package com.calrino.common.utils.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * 选项对话框：点一项就回调它并关闭
 */
public class AppSelectDialog extends DialogFragment {

    /**
     * Starts as an empty array, so the dialog can be built with no rows before setTitle is called.
     */
    private SelectDialog[] items = new SelectDialog[0];
    private IappSelectDialog listener;

    public AppSelectDialog setTitle(SelectDialog... items) {
        this.items = items;
        return this;
    }

    public AppSelectDialog setIappSelectDialog(IappSelectDialog listener) {
        this.listener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String[] titles = new String[items.length];
        for (int i = 0; i < items.length; i++) {
            titles[i] = items[i].getTitle();
        }
        return new AlertDialog.Builder(requireContext())
                .setItems(titles, (dialog, which) -> {
                    if (listener != null) {
                        // which is the row index, and titles was filled in items order, so this
                        // picks the tapped option.
                        listener.onSelect(items[which]);
                    }
                })
                .create();
    }

    public interface IappSelectDialog {
        void onSelect(SelectDialog dialog);
    }
}
