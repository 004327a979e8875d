/*
 * Shows the result of a margin payment from a JSON string passed in the launching intent. show
 * puts the JSON under the "json" key, initBefore parses it with Gson and keeps only its data bean,
 * and initData copies the order number, pay type and pay time into their text views. Two buttons
 * either finish the screen or open MarginInfoActivity.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.data.bean.margin.PaySuccessInfo;
import com.calrino.factory.presenter.margin.IMarginPaySuccessContract;

public class MarginPaySuccessActivity extends AppActivityPresenter<IMarginPaySuccessContract.Presenter> implements IMarginPaySuccessContract.View {

    private PaySuccessInfo.DataBean paySuccessInfo;
    @BindView(R.id.tv_pay_success)
    TextView    tvPaySuccess;
    @BindView(R.id.tv_pay_content)
    TextView    tvPayContent;
    @BindView(R.id.tv_pay_order)
    TextView    tvPayOrder;
    @BindView(R.id.tv_pay_type)
    TextView    tvPayType;
    @BindView(R.id.tv_pay_date)
    TextView    tvPayDate;
    @BindView(R.id.tv_go_home)
    TextView    tvGoHome;
    @BindView(R.id.tv_margin_info)
    TextView    tvMarginInfo;
    @BindView(R.id.linearLayout)
    LinearLayout    linearLayout;

    /**
     * Writes the payment-result JSON under the "json" key, and initBefore reads it back with that
     * same key, so callers should start this screen through this method.
     */
    public static void show(Context context,String json){
        Intent intent = new Intent(context, MarginPaySuccessActivity.class);
        intent.putExtra("json",json);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();
        String stringExtra = getIntent().getStringExtra("json");
        // Only the data part of the parsed response is kept; when it is null, initData skips
        // filling the order, type and date views and they keep their layout text.
        paySuccessInfo = new Gson().fromJson(stringExtra, PaySuccessInfo.class).getData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }

    @Override
    protected void initData() {
        super.initData();
        if(paySuccessInfo!=null){
            tvPayOrder.setText(paySuccessInfo.getOrderNo());
            // The pay type is shown in tvPayType.
            tvPayType.setText(paySuccessInfo.getPayType());
            tvPayDate.setText(paySuccessInfo.getPayTime());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_margin_pay_success_layout;
    }

    @Override
    protected IMarginPaySuccessContract.Presenter initPersenter() {
        return null;
    }


    @OnClick({R.id.tv_go_home, R.id.tv_margin_info})
    public void onViewClicked(View view) {
        // Both buttons share this handler and are told apart by view id: going home only finishes
        // this screen, while margin info opens MarginInfoActivity on top of it.
        switch (view.getId()) {
            case R.id.tv_go_home:
                finish();
                break;
            case R.id.tv_margin_info:
                MarginInfoActivity.show(mContext,"");
                break;
        }
    }
}
