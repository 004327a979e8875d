/*
 * Entry screen for discounting. It forwards the count and face value it was started with,
 * unchanged, to one of two discount screens. initWidget reads both extras under the public key
 * constants, and onClick passes them on.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

/**
 * @description:入口
 */
public class EntryDiscountActivity extends AppActivity {
    /**
     * Extra keys that show writes and initWidget reads. StoreDiscountActivity declares the same
     * key text for its own extras.
     */
    public static String FHQ_COUNT = "FHQ_COUNT";
    public static String FHQ_COUNT_FACE = "FHQ_COUNT_FACE";
    private String face;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.txt_top_bar_title)
    TextView tv_title;
    private int hasFHQ = 0;

    public static void show(Context context, int discountCount, String face) {
        Intent intent = new Intent(context, EntryDiscountActivity.class);
        intent.putExtra(FHQ_COUNT, discountCount);
        intent.putExtra(FHQ_COUNT_FACE, face);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        Intent intent = getIntent();
        // A missing count extra falls back to 0, and a missing face extra leaves face null.
        hasFHQ = intent.getIntExtra(FHQ_COUNT, 0);
        face = intent.getStringExtra(FHQ_COUNT_FACE);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("折现");
    }

    /**
     * The back image at im_top_bar_start closes this screen. Each of the other two layouts opens a
     * discount screen with hasFHQ and face.
     */
    @OnClick({R.id.layout_zxfx, R.id.layout_mdm_cz, R.id.im_top_bar_start})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_zxfx:
                StoreDiscountActivity.show(this, hasFHQ, face);
                break;
            case R.id.layout_mdm_cz:
                StoreDiscountQRActivity.show(this, hasFHQ, face);
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_entry_discount;
    }
}
