/*
 * Shows the details of one order and lets the user act on it, as either the buyer (type 0) or the
 * merchant (type 1). The order id, view type and display time come in through the intent. Each
 * resume asks the presenter for the order, and the presenter answers through initOrderInfo or
 * showError. initView fills the labels and sets up one shared action button according to status
 * and type. That button opens a cancel, ship or confirm-receipt dialog, or starts a repayment
 * request, and each successful action asks the presenter for the order again so the screen shows
 * its new state.
 */
package com.taldato.fuhuobao.activitys.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.CommentActivity;
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateOrderActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.order.OrderInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.order.OrderNerHelper;
import com.calrino.factory.presenter.order.OrderInfoContract;
import com.calrino.factory.presenter.order.OrderInfoPresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderInfoActivity extends AppActivityPresenter<OrderInfoContract.Presenter> implements OrderInfoContract.OrderView {

    /**
     * Intent extra keys: show writes them and initData reads them back, so both sides must use the
     * same constants.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_TYPE = "ORDER_TYPE";
    public static final String ORDER_TIME = "ORDER_TIME";

    /**
     * The time string is shown as the order's creation time as given here. initView never takes it
     * from the loaded order data.
     */
    public static void show(Context context, int orderId, int type, String time) {
        Intent intent = new Intent(context, OrderInfoActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_TYPE, type);
        intent.putExtra(ORDER_TIME, time);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_info;
    }

    @BindView(R.id.root_top_bar)
    View rootTopBar;
    /**
     * Reads 0 when the intent has no ORDER_ID extra. Both orderid and type are passed again on
     * every reload.
     */
    private int orderid;
    private int type;

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);


        Intent intent = getIntent();
        // getIntExtra falls back to 0, so a missing ORDER_TYPE means the buyer view.
        orderid = intent.getIntExtra(ORDER_ID, 0);
        type = intent.getIntExtra(ORDER_TYPE, 0);
        time = intent.getStringExtra(ORDER_TIME);

        // The loading dialog opened here is closed by dialogDismiss: in onResume when no user is
        // logged in, or in initOrderInfo or showError once the presenter answers. Later reloads do
        // not reopen it.
        showDialogLoading();
        // cm must be set before any copy listener fires. Those listeners are attached only in
        // initView, after a load has finished.
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after returning from screens opened here,
        // such as payment, comments or tracking. With no login no request is made, and only the
        // loading dialog is closed.
        if (Account.isIsLogin()) {
            mPersenter.orderInfo(orderid, type);
        } else {
            dialogDismiss();
        }
    }

    private AppDialogLoading dialogLoading;

    /**
     * The null check is needed because dialogLoading is created lazily in showDialogLoading.
     */
    private void dialogDismiss() {
        if (dialogLoading != null)
            dialogLoading.dismiss();
    }

    private void showDialogLoading() {
        // One dialog instance is kept and reused, so dialogDismiss always closes the same one that
        // was shown.
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(4).show(getSupportFragmentManager(),
                CreateOrderActivity.class.getSimpleName());

    }

    @Override
    protected OrderInfoContract.Presenter initPersenter() {
        // The presenter holds this activity as its view. Its results come back through
        // initOrderInfo or showError.
        return new OrderInfoPresenter(this);
    }


    //TYPE   0   代表为买家订单列表      1    代表为商家订单列表
    @Override
    public void initOrderInfo(OrderInfo orderInfo) {
        // The loading dialog is closed first, whatever the outcome. Only a response whose code is
        // "000000" is stored and rendered. Any other non-null response shows its message as a
        // toast, and a null response changes nothing else.
        dialogDismiss();
        if (orderInfo != null && orderInfo.getCode() != null && orderInfo.getCode().equals("000000")) {
            // This cached copy is what confirmReceipt later serializes for the comment screen.
            this.orderInfo = orderInfo;
            initView(orderInfo);
        } else if (orderInfo != null) {
            Toast.makeText(this, orderInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void showError(int str) {
        // The base class handles the error message. Here only the loading dialog is closed.
        super.showError(str);
        dialogDismiss();
    }

    /**
     * Null until the first successful load, and replaced on each successful reload.
     */
    private OrderInfo orderInfo;

    @BindView(R.id.tv_order_info_more)
    TextView tvRemainingTime;

    @BindView(R.id.tv_order_info_state)
    TextView tvStater;

    @BindView(R.id.im_order_goods)
    ImageView ImGoods;

    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;

    @BindView(R.id.tv_goods_format)
    TextView tvSpecifications;

    @BindView(R.id.tv_goods_price)
    TextView tvProce;

    @BindView(R.id.txt_order_bill_price)
    TextView tvBillPrice;

    @BindView(R.id.txt_order_logistics_name)
    TextView tvOrderLogName;

    @BindView(R.id.txt_order_logistics_no)
    TextView tvOrderLogNo;


    @BindView(R.id.tv_order_buy_name)
    TextView tvConsignee;

    @BindView(R.id.tv_order_buy_phone)
    TextView tvPhone;

    @BindView(R.id.txt_order_bill_payment)
    TextView tvBillPay;

    @BindView(R.id.txt_order_number)
    TextView tvOrderNumber;

    @BindView(R.id.txt_order_copy)
    TextView tVCopy;

    @BindView(R.id.txt_order_create_time)
    TextView tvOrderTime;

    @BindView(R.id.txt_order_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_order_buy_address)
    TextView tvAddress;

    @BindView(R.id.tv_order_buy_count)
    TextView tvCount;

    @BindView(R.id.btn_order_detail_left)
    Button btn;

    @BindView(R.id.txt_order_psfs)
    TextView tvPsfs;

    @BindView(R.id.order_layout_address)
    View addressLayout;

    @BindView(R.id.im_order_state)
    ImageView imStater;

    @BindView(R.id.tv_order_copy)
    ImageView imCopyAddress;


    private String time;


    /**
     * Does nothing when the response has no data, so the labels keep whatever they showed before.
     * The blocks run in order, and some later ones overwrite earlier texts.
     */
    private void initView(OrderInfo orderInfo) {
        OrderInfo.DataBean data = orderInfo.getData();
        if (data != null) {
            //是否包邮 1:包邮
            if (data.getFreePostage() == 1) {
                // The shipping label set here is replaced by "--" further down when payType is 2
                // or 3.
                tvPsfs.setText("商家包邮");
            } else {
                tvPsfs.setText("运费到付");
            }

            // The logistics row appears only when a courier company name is present. Clicking it
            // opens the tracking page for that company and number.
            if (!TextUtils.isEmpty(data.getExpressCompany())) {
                viewWl.setVisibility(View.VISIBLE);
                tvOrderLogNo.setText(data.getExpressNumber());
                tvOrderLogName.setText(data.getExpressCompany());
                viewWl.setOnClickListener(v -> {
                    startVl(data.getExpressCompany(), data.getExpressNumber());
                });
            } else {
                viewWl.setVisibility(View.GONE);
            }

            // The address block is shown only for orderType 1. orderType 2 also changes the
            // status-0 branch below, which hides the action button.
            if (data.getOrderType() == 1) {
                addressLayout.setVisibility(View.VISIBLE);
            } else {
                addressLayout.setVisibility(View.GONE);
            }

            //地址信息
            tvAddress.setText(data.getContactAddress());
            //商品名
            tvGoodsTitle.setText(data.getTitle());
            //收货人电话
            tvPhone.setText(data.getContactPhone());
            //商品价格
            tvProce.setText(String.valueOf(data.getTotalPay()));
            //合计
            tvBillPrice.setText(String.valueOf(data.getTotalPay()));
            //实付款
            tvBillPay.setText(String.valueOf(data.getTotalPay()));
            //编号
            tvOrderNumber.setText(String.valueOf("订单号：" + data.getOrderId()));
            //收货人
            tvConsignee.setText(data.getContactName());

            //商品图片
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.fhb_shangpinsuolue);

            // The stored image path is wrapped in a fixed host prefix and a processing-style
            // suffix. If the load fails, the error placeholder from options is shown.
            Glide.with(this)
                    .load("http://images.example/" + data.getImgUrl() + "?x-oss-process=style/img_wide310")
                    .apply(options)
                    .into(ImGoods);

            // The creation time comes from the intent, not from data.
            tvOrderTime.setText(time);

            // The quantity is prefixed with "x", so 3 is shown as "x3".
            tvCount.setText(String.valueOf("x" + data.getNumber()));

            //1 付货券  2 微信支付 3 支付宝支付
            if (data.getPayType() == 1) {
                tvPayWay.setText("付货券");
            } else if (data.getPayType() == 2) {
                tvPayWay.setText("微信支付");
                tvPsfs.setText("--");
            } else if (data.getPayType() == 3) {
                tvPayWay.setText("支付宝支付");
                tvPsfs.setText("--");
            }


            // Copies the buyer's contact name, phone and address to the clipboard as three lines.
            imCopyAddress.setOnClickListener(v -> {
                String txt = "收货人:" + data.getContactName() + "\n" + "电话:" + data.getContactPhone() + "\n" + "收货地址" + ":" + data.getContactAddress();
                ClipData clipData = ClipData.newPlainText("text", txt);
                cm.setPrimaryClip(clipData);
                Toast.makeText(this, "买家信息已复制", Toast.LENGTH_SHORT).show();
            });

            // The order id is copied as plain digits, without the prefix shown in tvOrderNumber.
            tVCopy.setOnClickListener(v -> {
                copyTxt(String.valueOf(data.getOrderId()));
            });

            // btn is one shared button that every status branch restyles. Each branch sets its
            // visibility, because a reload after an action reuses the state from the previous
            // render. setOnClickListener replaces the old listener, so only the action for the
            // current status stays attached. Status 8, or any value outside 0–7, changes neither
            // the labels nor the button.
            switch (data.getStatus()) {
                case 0:
                    // Status 0 is awaiting shipment. orderType 2 hides the button for both sides,
                    // and only the label differs.
                    if (type == 0) {
                        //买家
                        if (data.getOrderType() == 2) {
                            tvStater.setText("等待活动完成");
                            imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daifahuo));
                            btn.setVisibility(View.INVISIBLE);
                        } else {
                            // The buyer may cancel while the order is not yet shipped. The button
                            // opens the confirmation dialog in showCancel.
                            btn.setVisibility(View.VISIBLE);
                            imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daifahuo));
                            tvStater.setText("等待商家发货");
                            btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_text_lins_sp_999));
                            btn.setText("取消订单");
                            btn.setTextColor(ContextCompat.getColor(this, R.color.txt_default_color_666));
                            //取消订单
                            btn.setOnClickListener(v -> {
                                showCancel(data.getOrderId());
                            });
                        }
                    } else {
                        //商家
                        if (data.getOrderType() == 2) {
                            tvStater.setText("等待活动完成");
                            imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daifahuo));
                            btn.setVisibility(View.INVISIBLE);
                        } else {
                            // The merchant gets a ship button, which opens showSendGoods to enter
                            // the courier details.
                            btn.setVisibility(View.VISIBLE);
                            imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daifahuo));
                            tvStater.setText("请尽快发货");
                            btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_more_color_sp_00deff));
                            btn.setText("立即发货");
                            //发货
                            btn.setOnClickListener(v -> {
                                showSendGoods(data.getOrderId());
                            });
                        }
                    }
                    break;
                // Status 1 is shipped. Only the buyer gets an action here: confirm receipt, which
                // goes through showQueShoHuo and then confirmReceipt.
                case 1:
                    //已发货
                    if (type == 0) {
                        //买家
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_yifahuo));
                        tvStater.setText("商家已发货");
                        btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_more_color_sp_00deff));
                        btn.setText("确认收货");
                        btn.setVisibility(View.VISIBLE);
                        btn.setOnClickListener(v -> {
                            showQueShoHuo(data.getOrderId());
                        });

                    } else {
                        //商家
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_yifahuo));
                        tvStater.setText("发货成功");
                        btn.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 2:
                    //已完成
                    if (type == 0) {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_yiwancheng));
                        tvStater.setText("已完成");
                    } else {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_yiwancheng));
                        tvStater.setText("已完成");
                    }
                    // Status 2 is completed, and no action is offered to either side.
                    btn.setVisibility(View.INVISIBLE);
                    break;
                case 3:
                    //已取消订单
                    if (type == 0) {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_jiaoyiguanbi));
                        tvStater.setText("已取消");
                    } else {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_jiaoyiguanbi));
                        tvStater.setText("买家已取消");
                    }
                    // Status 3 is cancelled. The two sides differ only in label text, and the
                    // button is hidden.
                    btn.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    //删除订单
                    if (type == 0) {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_jiaoyiguanbi));
                        tvStater.setText("订单已删除");
                    } else {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_jiaoyiguanbi));
                        tvStater.setText("订单已删除");
                    }
                    btn.setVisibility(View.INVISIBLE);
                    break;
                // Status 5 is awaiting payment. The buyer's button calls roPayt with the order's
                // quantity, id and shop id. The merchant only sees a waiting label.
                case 5:
                    //待支付
                    if (type == 0) {
                        //买家
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daifukuan));
                        tvStater.setText("待支付");
                        btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_more_color_sp_00deff));
                        btn.setText("立即支付");
                        btn.setVisibility(View.VISIBLE);
                        btn.setOnClickListener(v -> {
                            //支付
                            roPayt(data.getNumber(), data.getOrderId(), data.getShopId());
                        });
                    } else {
                        //商家
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daifukuan));
                        tvStater.setText("等待买家支付");
                        btn.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 6:
                    //支付中
                    if (type == 0) {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daizhifu));
                        tvStater.setText("支付中...");
                        btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_more_color_sp_00deff));
                    } else {
                        imStater.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_dingdan_daizhifu));
                        tvStater.setText("支付中...");
                    }
                    // During payment (status 6) the buyer branch still sets a background, but the
                    // button is hidden here for both sides.
                    btn.setVisibility(View.INVISIBLE);
                    break;
                case 7:
                    //支付失败
                    if (type == 0) {
                        imStater.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dingdan_jiaoyiguanbi));
                        tvStater.setText("支付失败");
                        btn.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_btn_more_color_sp_00deff));
                    } else {
                        imStater.setImageDrawable(getResources().getDrawable(R.mipmap.icon_dingdan_jiaoyiguanbi));
                        tvStater.setText("支付失败");
                    }

                    // Status 7 is payment failed. The button is hidden for both sides, as in
                    // status 6.
                    btn.setVisibility(View.INVISIBLE);
                    break;
                // Status 8 leaves the labels and button as they were for both sides.
                case 8:
                    if (type == 0) {
                        //买家订单
                    } else {
                        //商家订单
                    }
                    break;
            }
        }
    }

    //商家发货
    private void showSendGoods(int orderid) {

        // The ship dialog collects a courier name and a tracking number. orderid here is the
        // parameter, which shadows the field.
        NiceDialog.init()
                .setLayoutId(R.layout.order_send_goods_dialog_layout)//设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {                                                 //进行相关View操作的回调
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText edit_wl_name = (EditText) holder.getView(R.id.edit_wl_name);
                        EditText edit_wl_code = (EditText) holder.getView(R.id.edit_wl_code);
                        Button btn_send_goods = (Button) holder.getView(R.id.btn_send_goods);
                        btn_send_goods.setOnClickListener(v -> {
                            String logName = edit_wl_name.getText().toString();
                            // Only the tracking number is trimmed. The courier name is used
                            // exactly as typed, for both the empty check and the length check.
                            String logCode = edit_wl_code.getText().toString().trim();
                            if (TextUtils.isEmpty(logName) || TextUtils.isEmpty(logCode)) {
                                Toast.makeText(OrderInfoActivity.this, "请填写完整", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Requires at least 5 characters for the number and 2 for the name.
                            // For example, number "12345" with name "AB" passes, while number
                            // "1234" is rejected with a validation toast.
                            if (logCode.length() > 4 && logName.length() > 1) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("expressCompany", logName);
                                map.put("expressNumber", logCode);
                                map.put("orderId", orderid);
                                sendGoods(dialog, map, btn_send_goods);
                                // The submit button is disabled once the request is sent, so
                                // repeated taps can't post the shipment twice. sendGoods enables
                                // it again when the call ends.
                                btn_send_goods.setEnabled(false);
                            } else {
                                Toast.makeText(OrderInfoActivity.this, "信息校验不通过", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .setShowBottom(false)
                .setWidth(335)
                .show(getSupportFragmentManager());         //显示dialog
    }

    /**
     * Posts the courier details. The dialog is closed on every answer. A follow-up reload happens
     * only when the response's "msg" field is "0".
     */
    private void sendGoods(BaseNiceDialog baseNiceDialog, Map<String, Object> map, Button btn_send_goods) {
        OrderNerHelper.sendGoodsOrder(map, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // On network failure the dialog closes silently and the button is enabled again.
                if (baseNiceDialog != null)
                    baseNiceDialog.dismiss();
                if (btn_send_goods != null)
                    btn_send_goods.setEnabled(true);
            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {

                if (baseNiceDialog != null)
                    baseNiceDialog.dismiss();

                if (stringDataBean != null) {
                    String jaon = (String) stringDataBean.getJaon();
                    Factory.LogE("发货", jaon);
                    try {
                        JSONObject jsonObject = new JSONObject(jaon);
                        String msg = jsonObject.optString("msg");
                        // Success is signalled by msg equal to "0". Any other msg is shown as a
                        // toast, and an empty msg gives an empty toast.
                        if (!TextUtils.isEmpty(msg) && msg.equals("0")) {
                            Toast.makeText(OrderInfoActivity.this, "发货成功", Toast.LENGTH_SHORT).show();
                            mPersenter.orderInfo(orderid, type);
                        } else {
                            Toast.makeText(OrderInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        // A body that isn't JSON is only logged. The button is still enabled again
                        // below, because that step sits outside the try.
                        e.printStackTrace();
                    }
                }
                if (btn_send_goods != null)
                    btn_send_goods.setEnabled(true);
            }
        });
    }

    //买家取消订单
    private void showCancel(int orderID) {

        // Reuses the generic two-button dialog layout, relabelled as a cancel-order confirmation.
        NiceDialog.init()
                .setLayoutId(R.layout.app_dialog_layout)                 //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {                                                 //进行相关View操作的回调
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView dialog_info = (TextView) holder.getView(R.id.dialog_info);
                        Button btn_dialog_cancel = (Button) holder.getView(R.id.btn_dialog_cancel);
                        Button btn_dialog_determine = (Button) holder.getView(R.id.btn_dialog_determine);
                        btn_dialog_determine.setText("取消订单");
                        dialog_info.setText("确认要取消订单吗？");
                        btn_dialog_determine.setBackground(ContextCompat.getDrawable(OrderInfoActivity.this, R.drawable.bg_btn_more_color_sp_00deff));
                        btn_dialog_cancel.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        btn_dialog_determine.setOnClickListener(v -> {
                            // Unlike the other two dialogs, this confirm button is not disabled
                            // while the request runs.
                            cancelOrder(dialog, orderID);
                        });

                    }
                })
                .setShowBottom(false)
                .setWidth(265)
                .show(getSupportFragmentManager());         //显示dialog

    }

    private ClipboardManager cm;

    /**
     * Cancels the order on the server. Failure only closes the dialog. Success, meaning msg "0",
     * shows a toast and reloads the order through the presenter.
     */
    private void cancelOrder(BaseNiceDialog baseNiceDialog, int orderID) {
        OrderNerHelper.cancelGoodsOrder(orderID, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                if (baseNiceDialog != null)
                    baseNiceDialog.dismiss();
            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
                if (stringDataBean != null) {
                    String jaon = (String) stringDataBean.getJaon();
                    Factory.LogE("qxqxqx", jaon);
                    try {
                        JSONObject jsonObject = new JSONObject(jaon);
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg) && msg.equals("0")) {
                            Toast.makeText(OrderInfoActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            // Reloads with the orderID parameter, which is the same id this screen
                            // was opened with.
                            mPersenter.orderInfo(orderID, type);
                        } else {
                            Toast.makeText(OrderInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //买家确认收货
    private void showQueShoHuo(int orderId) {
        NiceDialog.init()
                .setLayoutId(R.layout.app_dialog_layout)                 //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {                                                 //进行相关View操作的回调
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView dialog_info = (TextView) holder.getView(R.id.dialog_info);
                        Button btn_dialog_cancel = (Button) holder.getView(R.id.btn_dialog_cancel);
                        Button btn_dialog_determine = (Button) holder.getView(R.id.btn_dialog_determine);
                        btn_dialog_determine.setText("确认收货");
                        dialog_info.setText("确认收到货了吗？");
                        btn_dialog_determine.setBackground(ContextCompat.getDrawable(OrderInfoActivity.this, R.drawable.bg_btn_more_color_sp_00deff));
                        btn_dialog_cancel.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        btn_dialog_determine.setOnClickListener(v -> {
                            // Disabled before the request starts. confirmReceipt enables it again
                            // on every outcome.
                            btn_dialog_determine.setEnabled(false);
                            confirmReceipt(dialog, orderId, btn_dialog_determine);
                        });

                    }
                })
                .setShowBottom(false)
                .setWidth(265)
                .show(getSupportFragmentManager());         //显示dialog

    }

    /**
     * On success, the comment screen is opened with the cached order data serialized by Gson, and
     * the order is reloaded. orderInfo is non-null here because the confirm button exists only
     * after a successful load.
     */
    private void confirmReceipt(BaseNiceDialog baseNiceDialog, int orderId, Button btn_dialog_determine) {
        OrderNerHelper.confirmReceiptGoodsOrder(orderId, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                if (baseNiceDialog != null)
                    baseNiceDialog.dismiss();
                if (btn_dialog_determine != null)
                    btn_dialog_determine.setEnabled(true);

            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {
                if (baseNiceDialog != null)
                    baseNiceDialog.dismiss();
                if (stringDataBean != null) {
                    String jaon = (String) stringDataBean.getJaon();
                    Factory.LogE("fhfhfhf", jaon);
                    try {
                        JSONObject jsonObject = new JSONObject(jaon);
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg) && msg.equals("0")) {
                            Toast.makeText(OrderInfoActivity.this, "收货成功", Toast.LENGTH_SHORT).show();
                            // Uses orderInfo.getData() from the last successful load, not data
                            // returned by the receipt call.
                            CommentActivity.show(OrderInfoActivity.this, 1, new Gson().toJson(orderInfo.getData()));
                            mPersenter.orderInfo(orderid, type);
                        } else {
                            Toast.makeText(OrderInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // This runs even after a JSON parse error, so the confirm button never stays
                // disabled.
                if (btn_dialog_determine != null)
                    btn_dialog_determine.setEnabled(true);
            }
        });
    }

    /**
     * String.valueOf of an int never yields null, so the guard matters only for other callers. cm
     * must already be set by initData.
     */
    private void copyTxt(String txt) {
        if (txt != null) {

            ClipData clipData = ClipData.newPlainText("text", txt);
            cm.setPrimaryClip(clipData);
            Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Asks the server to restart payment for the order. Unlike the other calls, success here is a
     * "code" of "000000", and the error text is read from "message".
     */
    private void roPayt(int number, int orderId, int shopId) {

        OrderNerHelper.reDiscountPay(orderId, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(OrderInfoActivity.this, "网路错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String stringDataBean) {
                // An empty response is treated as a network error, and no parsing is attempted.
                if (TextUtils.isEmpty(stringDataBean)) {
                    Toast.makeText(OrderInfoActivity.this, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Factory.LogE("aaa", stringDataBean);
                try {
                    JSONObject jsonObject = new JSONObject(stringDataBean);
                    String code = jsonObject.optString("code");
                    if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        // A success code with no data object ends here without any toast.
                        if (data != null) {
                            String alipayParam = data.optString("alipayParam");
                            // The payment parameter string must be non-empty. It is passed on with
                            // the quantity, order id and shop id to ActiveCreateOrderActivity,
                            // which handles the actual payment.
                            if (!TextUtils.isEmpty(alipayParam) && alipayParam.length() > 0) {
                                ActiveCreateOrderActivity.show(OrderInfoActivity.this, number, orderId, alipayParam, shopId);
                            } else {
                                Toast.makeText(OrderInfoActivity.this, "数据错误，稍后重试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(OrderInfoActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The logistics row. initView shows it and makes it clickable only when a courier company is
     * set.
     */
    @BindView(R.id.layout_wl)
    View viewWl;

    @OnClick(R.id.back)
    void onClcikBack() {
        finish();
    }


    /**
     * Builds the tracking page address by appending the courier name and tracking number as query
     * values, exactly as given, and opens it in WebActivity with a tracking title.
     */
    private void startVl(String com, String no) {

        String path = "https://m.kuaidi100.com/index_all.html" + "?type=" + com + "&postid=" + no;
        WebActivity.show(this, path, "物流跟踪");
    }

}
