/*
 * Shows an amount to pay and lets the user pick a payment channel and accept an agreement. It then
 * starts an Alipay payment and reports a successful result through the presenter. Order data comes
 * either as JSON passed by show() or, when that is absent, from the presenter's getPayDetail,
 * whose getPayDetailSuccess callback fills the same fields. Both paths set price, orderId,
 * orderMarginInfo and initParam, which the click handler and the Alipay result handler later read.
 * The result arrives as an EventBus Map on the main thread, so the activity registers in
 * initWidget and unregisters in onDestroy.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.alipay.AlipayHelper;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.order.OrderMarginInfo;
import com.calrino.factory.presenter.margin.IMarginPayContract;
import com.calrino.factory.presenter.margin.MarginPayPresenter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MarginPayActivity extends AppActivityPresenter<IMarginPayContract.Presenter> implements IMarginPayContract.View {


    /**
     * Filled by MarginPayActivity_ViewBinding, which also routes clicks on most of these views to
     * onViewClicked. They are null after unbind.
     */
    @BindView(R.id.radio_btn_alipay)
    ImageView radioBtnAlipay;
    @BindView(R.id.linear_ali_pay)
    LinearLayout linearAliPay;
    @BindView(R.id.radio_btn_wechat_pay)
    ImageView radioBtnWechatPay;
    @BindView(R.id.linear_wechat_pay)
    LinearLayout linearWechatPay;
    @BindView(R.id.check_agreed_pay)
    CheckBox checkAgreedPay;
    /**
     * Bound to R.id.btn_renew, the id the click handler switches on to start paying.
     */
    @BindView(R.id.btn_renew)
    TextView btnPay;
    @BindView(R.id.im_top_bar_start)
    ImageView imTopBarStart;
    @BindView(R.id.txt_top_bar_start)
    TextView txtTopBarStart;
    @BindView(R.id.tv_margin_agreement)
    TextView tvMarginAgreement;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopBarEnd;
    @BindView(R.id.txt_top_news)
    TextView txtTopNews;
    @BindView(R.id.layout_mine_news)
    FrameLayout layoutMineNews;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTopBarRight;


    /**
     * Set from the loaded order data. They stay 0 until a load succeeds.
     */
    private double price;
    private int orderId;
    private OrderMarginInfo orderMarginInfo;

    /**
     * Two distinct tags compared against payType; only their difference matters to the code shown.
     * Alipay is the default, which matches the button text set when data loads.
     */
    private int aliPay = 32;
    private int wechatPay = 33;
    private int payType = aliPay;
    /**
     * Request parameters sent after a successful payment. The field is null until order data
     * loads, which is why both channel toggles return early without it. Its channel entry is
     * rewritten on every toggle.
     */
    private HashMap<String, String> initParam;


    /**
     * Channel labels written into initParam's channel entry.
     */
    private static final String strAliPay = "支付宝";
    private static final String strWechatPay = "微信";

    @Override
    protected IMarginPayContract.Presenter initPersenter() {
        return new MarginPayPresenter(this);
    }


    @Override
    protected void initBefore() {
        super.initBefore();
    }

    /**
     * Starts the screen with the order JSON under the "json" extra. Passing null or blank text
     * makes initData fetch the details from the presenter instead.
     */
    public static void show(Context context, String jsonData) {
        Intent intent = new Intent(context, MarginPayActivity.class);
        intent.putExtra("json", jsonData);
        context.startActivity(intent);
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        txtTopBarTitle.setText("缴纳保证金");
        // Registering here lets alipayBack receive the payment result; onDestroy undoes it.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void initData() {
        super.initData();
        String json = getIntent().getStringExtra("json");
        // Whitespace-only text counts as absent. For example, "  " trims to length 0 and falls
        // through to getPayDetail.
        if (json != null && json.trim().length() > 0) {
            orderMarginInfo = new Gson().fromJson(json, OrderMarginInfo.class);
            // On this early return price stays 0.0 and initParam stays null, so the channel
            // toggles do nothing and the pay button shows the same toast.
            if (orderMarginInfo == null || orderMarginInfo.getData() == null) {
                Toast.makeText(mContext, "初始化支付页面失败", Toast.LENGTH_SHORT).show();
                return;
            }
            price = orderMarginInfo.getData().getAmount();
            orderId = orderMarginInfo.getData().getOrderId();
            // String.valueOf on a double always prints a decimal part. An amount of 100 shows as
            // ￥100.0, and the button as 支付宝支付￥100.0.
            tvPrice.setText("￥" + String.valueOf(price));
            btnPay.setText("支付宝支付￥" + price);
            initParam = new HashMap<>();
            initParam.put("amount", String.valueOf(price));
            initParam.put("channel", strAliPay);
            initParam.put("orderId", String.valueOf(orderId));
            // goodsRollId is always sent as an empty string.
            initParam.put("goodsRollId", "");
        } else {
            mPersenter.getPayDetail();
        }
    }


    @Override
    public void initPaySuccess(String jsonData) {
        MarginPaySuccessActivity.show(mContext, jsonData);
        finish();
    }

    @Override
    public void getPayDetailSuccess(String jsonData) {
        orderMarginInfo = new Gson().fromJson(jsonData, OrderMarginInfo.class);
        if (orderMarginInfo == null || orderMarginInfo.getData() == null) {
            Toast.makeText(mContext, "初始化支付页面失败", Toast.LENGTH_SHORT).show();
            return;
        }
        price = orderMarginInfo.getData().getAmount();
        orderId = orderMarginInfo.getData().getOrderId();
        tvPrice.setText("￥" + String.valueOf(price));
        btnPay.setText("支付宝支付￥" + price);
        initParam = new HashMap<>();
        initParam.put("amount", String.valueOf(price));
        initParam.put("channel", strAliPay);
        initParam.put("orderId", String.valueOf(orderId));
        initParam.put("goodsRollId", "");
    }

    //支付宝支付结果回调的方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayBack(Map<String, String> resultMap) {
        // Only status "9000" adds the raw result under alipayPayResponse and sends initParam to
        // the presenter. Each other listed code, and any unknown or missing status, only shows a
        // toast.
        if (resultMap != null) {
            String resultStatus = resultMap.get("resultStatus");
            if (resultStatus != null && resultStatus.equals("9000")) {
                //支付成功
                //执行订单支付成功接口同步到后台
                initParam.put("alipayPayResponse", resultMap.get("result"));
                mPersenter.initPayData(initParam);
                // This toast appears as soon as the sync is requested, before the presenter
                // replies.
                Toast.makeText(this, "订单支付成功", Toast.LENGTH_SHORT).show();
            } else if (resultStatus != null && resultStatus.equals("8000")) {
                Toast.makeText(this, "正在处理中", Toast.LENGTH_SHORT).show();
            } else if (resultStatus != null && resultStatus.equals("4000")) {
                Toast.makeText(this, "订单支付失败", Toast.LENGTH_SHORT).show();
            } else if (resultStatus != null && resultStatus.equals("5000")) {
                Toast.makeText(this, "请勿重复支付", Toast.LENGTH_SHORT).show();
            } else if (resultStatus != null && resultStatus.equals("6002")) {
                Toast.makeText(this, "网络连接出错", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "订单支付失败", Toast.LENGTH_SHORT).show();
            }
        }
        Factory.LogE("pay", resultMap.toString());
        Factory.LogE("pay", "afsadfs");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_margin_pay_layout;
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops EventBus from delivering results to an activity being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * check_agreed_pay and txt_top_bar_title are routed here but have no case below, so clicking
     * them does nothing in this method. The checkbox's state is read only when paying.
     */
    @OnClick({R.id.btn_renew, R.id.radio_btn_alipay, R.id.linear_ali_pay,
            R.id.im_top_bar_start, R.id.tv_margin_agreement, R.id.txt_top_bar_title,
            R.id.radio_btn_wechat_pay, R.id.linear_wechat_pay, R.id.check_agreed_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_renew:
                // Paying needs the agreement box checked and loaded data. With Alipay selected,
                // the server-supplied alipayParam goes straight to AlipayHelper, and the outcome
                // comes back through alipayBack.
                if (checkAgreedPay.isChecked()) {
                    if (orderMarginInfo == null || orderMarginInfo.getData() == null) {
                        Toast.makeText(mContext, "初始化支付页面失败", Toast.LENGTH_SHORT).show();
                    } else if (payType == aliPay) {
                        AlipayHelper.executionPay(orderMarginInfo.getData().getAlipayParam(), this);
                    } else if (payType == wechatPay) {

                    }
                } else {
                    Toast.makeText(mContext, "请先阅读并同意保证金缴纳相关协议", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.tv_margin_agreement:
                WebActivity.show(mContext, "http://margin-docs.example/MarginProtocol.html",
                        "保证金协议");
                break;
            case R.id.radio_btn_alipay:
            case R.id.linear_ali_pay:
                // Both toggles are ignored until data has loaded, so the radio images, payType and
                // button text cannot change before a price exists.
                if (initParam == null) {
                    break;
                }
                // The selected channel's radio image gets button_bzj_xuanze_1 and the other gets
                // button_bzj_xuanze_2; the WeChat case swaps them.
                Glide.with(mContext).load(R.mipmap.button_bzj_xuanze_1)
                        .into(radioBtnAlipay);
                Glide.with(mContext).load(R.mipmap.button_bzj_xuanze_2)
                        .into(radioBtnWechatPay);
                payType = aliPay;
                // The button text is rebuilt from price with the chosen channel's label, e.g.
                // 支付宝支付￥100.0.
                btnPay.setText("支付宝支付￥" + price);
                initParam.put("channel", strAliPay);
                break;
            case R.id.radio_btn_wechat_pay:
            case R.id.linear_wechat_pay:
                if (initParam == null) {
                    break;
                }
                Glide.with(mContext).load(R.mipmap.button_bzj_xuanze_2)
                        .into(radioBtnAlipay);
                Glide.with(mContext).load(R.mipmap.button_bzj_xuanze_1)
                        .into(radioBtnWechatPay);
                payType = wechatPay;
                btnPay.setText("微信支付￥" + price);
                initParam.put("channel", strWechatPay);
                break;
        }
    }
}
