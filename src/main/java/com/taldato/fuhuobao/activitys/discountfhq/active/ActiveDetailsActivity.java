/*
 * Shows the details of one cash-out activity. In initData the id from the intent is handed to the
 * presenter, which reports back through initActive. initActive fills in the avatar, shop name,
 * title, participation count, state and end time. initWidget sets up only the top bar, so the
 * detail views stay as laid out until a valid reply arrives.
 */
package com.taldato.fuhuobao.activitys.discountfhq.active;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.data.bean.discount.active.ActiveDicDetailInfo;
import com.calrino.factory.presenter.discount.DisActiveDetailsContract;
import com.calrino.factory.presenter.discount.DisActiveDetailsPresenter;

/**
 * 折现活动详情
 */
public class ActiveDetailsActivity extends AppActivityPresenter<DisActiveDetailsContract.Presenter>
        implements DisActiveDetailsContract.ActiveView {

    private static final String ACTIVE_ID = "ACTIVE_ID";

    public static void show(Context context, int id) {
        Intent intent = new Intent(context, ActiveDetailsActivity.class);
        intent.putExtra(ACTIVE_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_active_details;
    }

    @Override
    protected DisActiveDetailsContract.Presenter initPersenter() {
        // The presenter receives this activity as its view, so it can call initActive.
        return new DisActiveDetailsPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("活动详情");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing id extra is sent as 0.
        mPersenter.activeInfo(getIntent().getIntExtra(ACTIVE_ID, 0));
    }

    @Override
    public void initActive(ActiveDicDetailInfo bean) {
        // Only a non-null bean with code "000000" and non-null data is shown. A null bean toasts a
        // retry hint, any other failure toasts the server message, and in both cases the screen is
        // left unchanged.
        if (bean == null || !"000000".equals(bean.getCode()) || bean.getData() == null) {
            Toast.makeText(this, bean == null ? "请稍后重试" : bean.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // For example, successCount 3 and count 10 display as 已成功参与：3/10人.
        ActiveDicDetailInfo.DataBean data = bean.getData();
        Glide.with(this)
                .load("http://images.example/" + data.getFace() + "?x-oss-process=style/img_wide200")
                .into((ImageView) findViewById(R.id.im_face));
        ((TextView) findViewById(R.id.tv_shop_name)).setText(data.getShopName());
        ((TextView) findViewById(R.id.tv_hd_title)).setText("多人活动--最高送" + data.getMaxReturn());
        ((TextView) findViewById(R.id.tv_hd_info)).setText("已成功参与：" + data.getSuccessCount() + "/" + data.getCount() + "人");
        // 状态 1 进行中，其余为已结束（与活动列表一致）
        ((TextView) findViewById(R.id.tv_hd_is_out)).setText(data.getStatus() == 1 ? "进行中" : "活动结束");
        ((TextView) findViewById(R.id.tv_hd_time)).setText(data.getEndTime());
    }
}
