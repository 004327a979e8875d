/*
 * Shows upload progress as a bar plus a text line built from the image count and the current
 * percentage. setimgCont and setProgress change plain fields, then repaint through showProgress.
 */
package com.taldato.fuhuobao.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.taldato.fuhuobao.R;

/**
 * 图片上传进度框：共几张图、当前这张的进度
 */
public class UploadProgressDialog extends DialogFragment {

    private ProgressBar progressBar;
    private TextView tvInfo;
    /**
     * 本次要上传的图片数
     */
    private int imgCount;
    private int percent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_upload_progress, container, false);
        progressBar = root.findViewById(R.id.progress_upload);
        tvInfo = root.findViewById(R.id.txt_upload_info);
        showProgress();
        return root;
    }

    /**
     * Call this before each batch; the percentage restarts at 0.
     */
    public void setimgCont(int imgCount) {
        this.imgCount = imgCount;
        percent = 0;
    }

    /**
     * 上传回调里调用；对话框还没建好视图时先记下，建好后再显示
     */
    public void setProgress(long currentSize, long totalSize) {
        // Multiplying before dividing keeps precision in long arithmetic: 512 of 2048 gives 51200
        // / 2048 = 25, and 1023 of 2048 truncates to 49. totalSize must be non-zero, or the
        // division throws ArithmeticException.
        percent = (int) (currentSize * 100 / totalSize);
        showProgress();
    }

    private void showProgress() {
        if (progressBar != null) {
            progressBar.setProgress(percent);
            tvInfo.setText("正在上传" + imgCount + "张图片 " + percent + "%");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that a late progress callback after the dialog closes only updates percent.
        progressBar = null;
        tvInfo = null;
    }
}
