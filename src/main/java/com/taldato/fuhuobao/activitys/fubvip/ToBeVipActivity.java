/*
 * Shows a membership screen with a top bar. show starts it with no extras, initData pads the top
 * bar for the status bar and sets a fixed title, and the top bar's start button closes it.
 */
package com.taldato.fuhuobao.activitys.fubvip;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class ToBeVipActivity extends AppActivity {

    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;
    @BindView(R.id.im_kt)
    ImageView imKt;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ToBeVipActivity.class));
    }

    @Override
    protected void initData() {
        super.initData();
        // Sizes the top bar against the status bar height, then sets the title text in the same
        // bar.
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        tvTitle.setText("金牌会员");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_to_be_vip;
    }

    /**
     * Reached through ToBeVipActivity_ViewBinding, which wraps this in a debouncing click listener
     * on the start button.
     */
    @OnClick(R.id.im_top_bar_start)
    void onC() {
        finish();
    }
}
