/*
 * Gives activities a fixed startup order. After the base onCreate it records the context and
 * window manager, then runs the initBefore hook and sets the layout from getContentLayoutId. It
 * then binds views with ButterKnife and calls initWidget and then initData. Subclasses override
 * only the hooks they need.
 */
package com.calrino.common.app;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calrino.common.weight.empty.EmptyView;

import butterknife.ButterKnife;

/**
 * Activity 的模板：设置布局、绑定控件，再依次调用 initWidget 和 initData
 */
public abstract class AppActivity extends AppCompatActivity {

    protected Context mContext;
    protected WindowManager mWindowManager;
    protected ViewGroup.LayoutParams mLayoutParams;
    protected EmptyView iemptyView;
    public TextView tvRight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mWindowManager = getWindowManager();
        mLayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION,
                0, PixelFormat.TRANSLUCENT);
        // Runs before setContentView so that setup the later hooks rely on, such as creating a
        // presenter, is done first.
        initBefore();
        setContentView(getContentLayoutId());
        // Binding must follow setContentView, because the annotated views exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
        initWidget();
        initData();
    }

    /**
     * 设置布局之前调用
     */
    protected void initBefore() {
    }

    protected abstract int getContentLayoutId();

    protected void initWidget() {
    }

    protected void initData() {
    }

    public void setIemptyView(EmptyView iemptyView) {
        this.iemptyView = iemptyView;
    }
}
