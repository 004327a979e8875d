/*
 * Hosts JoinActiveFragment in the content frame under a top bar whose close icon finishes the
 * screen.
 */
package com.taldato.fuhuobao.activitys.order.active;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.active.JoinActiveFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class JoinActiveActivity extends AppActivity {

    @BindView(R.id.root_top_bar)
    View rootTopBar;

    public static void show(Context context) {
        context.startActivity(new Intent(context, JoinActiveActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_join_active;
    }

    @OnClick(R.id.im_top_bar_start)
    void onClose() {
        finish();
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // replace() removes any fragment already in the frame rather than stacking another on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame_content, new JoinActiveFragment()).commit();
    }
}
