/*
 * Marketing entry screen. It sets a top bar titled 营销 with a visible 红包记录 action. Tapping the red
 * packet entry opens the red packet settings screen. The right action opens the packet list, and
 * the back icon closes the screen. Views and the one click handler are wired through ButterKnife.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class MarketActivity extends AppActivity {


    /**
     * to open this activity.
     *
     * @param context
     */
    public static void show(Context context) {
        // Starts the screen with no extras, so it needs no arguments.
        context.startActivity(new Intent(context, MarketActivity.class));
    }

    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;
    @BindView(R.id.txt_top_bar_right)
    TextView tvRight;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Adjusts the top bar for the status bar height, since the content draws under it.
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        tvTitle.setText("营销");
        tvRight.setText("红包记录");
        // Makes the right-hand action visible; it is used here as the entry to the packet records.
        tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields and attaches the @OnClick handler after the
        // layout is set by super.onCreate.
        ButterKnife.bind(this);
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_market;
    }

    @OnClick({R.id.redpackage, R.id.im_top_bar_start,R.id.txt_top_bar_right})
    public void onViewClicked(View view) {
        // One handler serves all three ids listed in @OnClick. Any other id reaching it does
        // nothing.
        switch (view.getId()) {
            case R.id.redpackage:
                RedPackageSettingActivity.show(MarketActivity.this);
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.txt_top_bar_right:
                PackageListActivity.show(this);
                break;
            default:
                break;
        }

    }
}
