/*
 * Pays for an activity through Alipay. The launch intent carries an amount, an activity id, an
 * optional ready-made pay string and a user id. The screen shows the account phone and the amount
 * times 100. The pay button is active when the Alipay box is checked and the amount is positive.
 * Tapping pay uses the given pay string directly; otherwise it asks the presenter for an order,
 * and orderActive() parses the reply and starts Alipay. The payment result comes back through
 * EventBus into alipayBack(), so the screen registers in initWidget() and unregisters in
 * onDestroy().
 */
package com.taldato.fuhuobao.activitys.order.active;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.discountfhq.active.ActiveDetailsActivity;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.alipay.AlipayHelper;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.order.ActiveJoin;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.order.ActiveOrderContract;
import com.calrino.factory.presenter.order.ActiveOrderPresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动订单创建
 */
public class ActiveCreateOrderActivity extends AppActivityPresenter<ActiveOrderContract.Presenter>
        implements ActiveOrderContract.OrderView {

    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.btn_renew)
    Button btnPay;
    @BindView(R.id.tv_active_money)
    TextView tvPayCount;//活动支付金额
    @BindView(R.id.tv_active_phone)
    TextView tvPhone;//用户账号
    @BindView(R.id.check_alipay)
    CheckBox checkBox;//支付宝方式

    /**
     * This stored amount is shown and sent as-is but displayed times 100. For example, 5 displays
     * as 500.
     */
    private int moneyCount = 0;//绑定的消费金额
    private int id = 0;//活动id
    /**
     * These keys must be the same in both show() overloads and in initWidget().
     */
    private static String MONEY = "money";
    private static String ACTIVE_ID = "ACTIVE_ID";
    private static String PAY_ID = "PAY_ID";
    /**
     * When this is non-empty, onPay skips the order request and pays with it directly.
     */
    private String payStr;
    private int userId;
    private AppDialogLoading dialogLoading;//loading

    public static void show(Context context, int money, int id, String payId, int userId) {
        Intent intent = new Intent(context, ActiveCreateOrderActivity.class);
        intent.putExtra(MONEY, money);
        intent.putExtra(ACTIVE_ID, id);
        intent.putExtra(PAY_ID, payId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * The double overload stores the amount as an int extra, since initWidget reads MONEY with
     * getIntExtra.
     */
    public static void show(Context context, double money, int id, String payId, int userId) {
        Intent intent = new Intent(context, ActiveCreateOrderActivity.class);
        // Math.round returns a long, which is cast to int. For example, 2.6 is stored as 3 and 2.4
        // as 2.
        intent.putExtra(MONEY, (int) Math.round(money));
        intent.putExtra(ACTIVE_ID, id);
        intent.putExtra(PAY_ID, payId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_active_cread_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras leave the amount and the id at 0. Then onPay only shows the error
            // toast.
            moneyCount = intent.getIntExtra(MONEY, 0);
            id = intent.getIntExtra(ACTIVE_ID, 0);
            userId = intent.getIntExtra("userId", 0);
            payStr = intent.getStringExtra(PAY_ID);
        }
        // Registration is paired with the unregister in onDestroy(). This keeps a finished screen
        // from receiving later payment results.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        String phone = Account.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            tvPhone.setText(phone);
        }
        if (moneyCount > 0) {
            // The text is left as in the layout when the amount is 0 or negative.
            tvPayCount.setText(String.valueOf(moneyCount * 100));
        }
        // The listener keeps the button in step with later toggles. The direct call sets the
        // button to match the box's initial state.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> payBtn());
        payBtn();
    }

    private void payBtn() {
        if (checkBox.isChecked()) {
            // The label shows the amount times 100. For example, 3 gives "支付宝支付￥300".
            btnPay.setText(String.valueOf("支付宝支付￥" + moneyCount * 100));
            if (moneyCount > 0) {
                btnPay.setEnabled(true);
            }
        } else {
            btnPay.setText("请选择支付方式");
            btnPay.setEnabled(false);
        }
    }

    //接收支付宝支付结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayBack(Map<String, String> alipayBack) {

        if (alipayBack != null) {
            String resultStatus = alipayBack.get("resultStatus");
            if (resultStatus != null && resultStatus.equals("9000")) {//成功
                // After success the activity details open for the same activity id, then this
                // screen closes.
                ActiveDetailsActivity.show(this, id);
                finish();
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
        Factory.LogE("pay", alipayBack.toString());
        Factory.LogE("pay", "afsadfs");
    }

    /**
     * MVP
     *
     * @return Presenter
     */
    @Override
    protected ActiveOrderContract.Presenter initPersenter() {
        // The presenter gets this view, so its order reply arrives in orderActive().
        return new ActiveOrderPresenter(this);
    }

    /**
     * Holds the last successful order reply. It is cleared on a failed reply so that the next tap
     * requests a new order.
     */
    private ActiveJoin activeJoin;

    @Override
    public void orderActive(String json) {
        // The loading dialog is dismissed first, whatever the reply turns out to be.
        dialogDismiss();
        Factory.LogE("order", json);
        if (!TextUtils.isEmpty(json)) {
            // A reply starting with this message prefix is reported as an unknown error. The cache
            // is left unchanged.
            if (json.startsWith("{\"msg\":\"我的天啊")) {
                Toast.makeText(this, "未知错误，请稍后重试", Toast.LENGTH_SHORT).show();
                return;
            }
            Gson gson = new Gson();
            activeJoin = gson.fromJson(json, ActiveJoin.class);
            if (activeJoin != null) {
                // Success means code "000000" together with a data object. Its Alipay parameter
                // string is handed to AlipayHelper.
                if (activeJoin.getCode().equals("000000") && activeJoin.getData() != null) {
                    AlipayHelper.executionPay(activeJoin.getData().getAlipayParam(), this);
                } else {
                    Toast.makeText(this, activeJoin.getMessage(), Toast.LENGTH_SHORT).show();
                    // Clearing the cache makes the next tap go back to the presenter instead of
                    // showing the same message again.
                    activeJoin = null;
                }
            }
        }
    }


    @OnClick(R.id.im_top_bar_start)
    void onClose() {
        finish();
    }

    @OnClick(R.id.btn_renew)
    void onPay() {
        // Both the amount and the activity id must be positive before any payment path is tried.
        if (moneyCount > 0 && id > 0) {
            // A pay string given at launch is used directly; otherwise an order is requested and
            // a successful cached reply is reused on later taps.
            if (!TextUtils.isEmpty(payStr) && payStr.length() > 0) {
                AlipayHelper.executionPay(payStr, this);
            } else {
                if (activeJoin == null) {
                    // The loading dialog stays up until orderActive() dismisses it.
                    showDialogLoading();
                    mPersenter.pullOrderActive(moneyCount, id);
                } else {
                    payAlipay();
                }
            }
        } else {
            Toast.makeText(this, "未知错误，请稍后重试", Toast.LENGTH_SHORT).show();
        }
    }

    //支付宝支付
    private void payAlipay() {
        // Applies the same success test as orderActive() to the cached reply, so a repeat tap pays
        // without a new request.
        if (activeJoin != null) {
            if (activeJoin.getCode().equals("000000") && activeJoin.getData() != null) {
                AlipayHelper.executionPay(activeJoin.getData().getAlipayParam(), this);
            } else {
                Toast.makeText(this, activeJoin.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 关闭loading
     */
    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }


    /**
     * loading
     */
    private void showDialogLoading() {
        // The dialog is created once and reused for later requests.
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        // The dialog is shown under a tag taken from CreateOrderActivity's simple class name.
        dialogLoading.styleWeight(4).show(getSupportFragmentManager(), CreateOrderActivity.class.getSimpleName());
    }
}
