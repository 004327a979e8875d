/*
 * Runs the order confirmation screen. It reads a goods description passed as JSON in the launching
 * intent and shows it, reloads the buyer's address through the presenter on each resume, and on
 * the buy button asks for a six-digit payment password on an on-screen keypad. Control is driven
 * by presenter callbacks: orderAddress fills the address, chaeckPwdMag gates the order request on
 * the password result, and orderBuyMsg either closes the screen or opens one of two margin
 * dialogs. The loading dialog, the entered digit list, the dot views and the keypad dialog are
 * fields shared between these callbacks.
 */
package com.taldato.fuhuobao.activitys.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.AddressActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.margin.MarginApplyActivity;
import com.taldato.fuhuobao.activitys.margin.MarginPayActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.OrderCodeHelper;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.AddressBean;
import com.calrino.factory.data.bean.order.GoodsCreadOredr;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.order.OrderContract;
import com.calrino.factory.presenter.order.OrderPresener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supplies its presenter through initPersenter and implements the order view callbacks, which the
 * presenter calls with raw JSON strings.
 */
public class CreateOrderActivity extends AppActivityPresenter<OrderContract.Presenter>
        implements OrderContract.OrderView {


    @BindView(R.id.layout_order_address)
    LinearLayout layout_address;
    @BindView(R.id.tv_order_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_order_address_info)
    TextView tvAddress;
    @BindView(R.id.tv_order_address_youbian)
    TextView tvAddressCode;
    @BindView(R.id.tv_order_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.im_order_goods)
    ImageView imGoods;
    @BindView(R.id.im_order_goods_add)
    ImageView imAddressAaa;
    @BindView(R.id.tv_goods_format)
    TextView tvContent;
    @BindView(R.id.tv_order_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.tv_order_fuq)
    TextView tvOrderFhq;
    @BindView(R.id.tv_order_psfs)
    TextView tvPsfs;

    @BindView(R.id.et_order_remark)
    EditText etOrderRemark;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    /**
     * Goods data parsed in initTxt; stays null when the extra is empty, and chaeckPwdMag then
     * refuses to place the order.
     */
    private GoodsCreadOredr goodsCreadOredr;

    /**
     * Raw JSON from the "json" extra; parsing is done in initData.
     */
    private String goodsInfo;

    /**
     * Starts this screen with the goods JSON under the "json" extra, the same key initWidget reads
     * back.
     */
    public static void show(Context context, String goodsFoms) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("json", goodsFoms);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        goodsInfo = getIntent().getStringExtra("json");
        // The address row opens the address editor only when the address is missing or incomplete,
        // using the same test as the buy button; with a complete address the tap does nothing.
        layout_address.setOnClickListener(v -> {
            if (addressBean == null || addressBean.getData() == null || TextUtils.isEmpty(addressBean.getData().getAddress())
                    || TextUtils.isEmpty(addressBean.getData().getPhone()) || addressBean.getData().getPhone().length() < 8) {
                AddressActivity.show(this, null);
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // An empty or absent extra skips parsing, leaving the goods views unfilled and
        // goodsCreadOredr null.
        if (!TextUtils.isEmpty(goodsInfo))
            initTxt(new Gson().fromJson(goodsInfo, GoodsCreadOredr.class));
        // Capacity six matches the password length; addPwd also creates the list if it is still
        // null.
        pwsList = new ArrayList<>(6);
    }

    /**
     * Fills the goods section and keeps the parsed data for the order request. The total field is
     * price times order count, so price 20 with count 3 gives 60, and the count field shows the
     * count prefixed with x, such as x3.
     */
    private void initTxt(GoodsCreadOredr fromJson) {
        if (fromJson == null) return;
        goodsCreadOredr = fromJson;
        tvStoreName.setText(fromJson.getStoreName());
        tvGoodsTitle.setText(fromJson.getTitle());
        RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
        // The goods image key is placed between a fixed base path and a resize style query; a
        // thumbnail at 0.3 of full size loads first, and the placeholder mipmap is shown if
        // loading fails.
        RequestBuilder<Drawable> requestBuilder = Glide.
                with(this).
                load("http://cdn-bucket.example/" + fromJson.getFace() + "?x-oss-process=style/img_wide200").
                thumbnail(0.3f).apply(options);
        requestBuilder.into(imGoods);
        tvGoodsPrice.setText(String.valueOf(fromJson.getPrice()));
        // The format field gets getCount, while the purchase quantity shown and sent with the
        // order comes from getOrderCount.
        tvContent.setText(fromJson.getCount());
        tvBuyCount.setText(String.valueOf("x" + fromJson.getOrderCount()));
        tvOrderFhq.setText(String.valueOf(fromJson.getPrice() * fromJson.getOrderCount()));
        // A psfs value of 1 selects the first shipping label; any other value, including 0,
        // selects the second.
        if (fromJson.getPsfs() == 1) {
            tvPsfs.setText("商家包邮");
        } else {
            tvPsfs.setText("运费到付");
        }


    }

    @Override
    protected OrderContract.Presenter initPersenter() {
        return new OrderPresener(this);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_create_order;
    }

    /**
     * Handles the back icon and the buy button, wired up by the view binding class.
     */
    @OnClick({R.id.im_top_bar_start, R.id.txt_order_buy})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.txt_order_buy:
                // A missing phone or one shorter than eight characters counts as no address.
                if (addressBean == null || addressBean.getData() == null || TextUtils.isEmpty(addressBean.getData().getAddress())
                        || TextUtils.isEmpty(addressBean.getData().getPhone()) || addressBean.getData().getPhone().length() < 8) {
                    Toast.makeText(this, "地址未填写", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only a complete address reaches the password keypad; the order itself is
                // requested later, once the password check passes.
                showInputPwdDialog();

                break;


        }

    }

    /**
     * Created on first use and reused; shown while the address or password request is pending and
     * dismissed from the presenter callbacks.
     */
    private AppDialogLoading dialogLoading;

    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(4).show(getSupportFragmentManager(), CreateOrderActivity.class.getSimpleName());
    }

    /**
     * Handles the order reply. It closes the keypad first, then branches on the code field: 000000
     * toasts success and finishes the screen, 1 opens the margin dialog with the whole reply, 2
     * reads a nested JSON object from the message field for msg and depositId, and any other code,
     * including a missing one, toasts the message. Malformed JSON only prints a stack trace, so
     * the screen stays as it is.
     */
    @Override
    public void orderBuyMsg(String orderData) {
        Factory.LogE("orderBuyMsg", orderData);
        if (niceDialog != null) niceDialog.dismiss();
        try {
            JSONObject jsonObj = new JSONObject(orderData);
            String code = jsonObj.optString("code");
            String message = jsonObj.optString("message");
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                Toast.makeText(this, "下单成功", Toast.LENGTH_SHORT).show();
                finish();
            } else if (!TextUtils.isEmpty(code) && code.equals("1")) {
                showMarginDialog(orderData);
            } else if (!TextUtils.isEmpty(code) && code.equals("2")) {
                // Here message must itself hold a JSON string; if it does not, the exception is
                // caught below and no dialog appears.
                JSONObject marginOrderCacel = new JSONObject(message);
                String msg = marginOrderCacel.optString("msg");
                String depositId = marginOrderCacel.optString("depositId");
                showCannelDialog(msg, depositId);
            } else {
                Toast.makeText(this, jsonObj.optString("message"), Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows msg with two choices: the think option only closes, while the continue option opens
     * MarginApplyActivity with an empty first argument and the depositId. The cancel-apply view is
     * hidden with INVISIBLE, so it still takes its space in the layout.
     */
    private void showCannelDialog(String msg, String depositId) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_message_yes_or_canel)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog nBaseNiceDialog) {
                        TextView tvCannel = holder.getView(R.id.tv_continue);
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView tvThink = holder.getView(R.id.tv_think);
                        TextView cannelApply = holder.getView(R.id.tv_cannel_apply);
                        cannelApply.setVisibility(View.INVISIBLE);
                        tvContent.setText(msg);
                        tvCannel.setText("去取消");
                        tvThink.setOnClickListener(v -> {
                            nBaseNiceDialog.dismiss();
                        });
                        tvCannel.setOnClickListener(v -> {
                            MarginApplyActivity.show(mContext, "", depositId);
                            nBaseNiceDialog.dismiss();
                        });


                    }
                })
                .setWidth(250)
                .setHeight(220)
                .show(getSupportFragmentManager());
    }

    /**
     * Offers the margin payment: the button forwards the complete order reply JSON to
     * MarginPayActivity, and the close icon only dismisses.
     */
    private void showMarginDialog(String orderData) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_order_margin_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog nBaseNiceDialog) {
                        Button btn = holder.getView(R.id.btn_add_yg);
                        ImageView imClose = holder.getView(R.id.im_close);
                        imClose.setOnClickListener(v -> {
                            nBaseNiceDialog.dismiss();
                        });
                        btn.setOnClickListener(v -> {
                            MarginPayActivity.show(mContext, orderData);
                            nBaseNiceDialog.dismiss();
                        });


                    }
                })
                .setWidth(246)
                .setHeight(340)
                .show(getSupportFragmentManager());
    }

    /**
     * Handles the password check reply. A msg of 0 means the password passed, and the order
     * request is built from goods id, quantity, a fixed platform value and the trimmed remark; any
     * other msg clears the entered digits and toasts msg. An empty reply does nothing beyond
     * closing the loading dialog, leaving the keypad open with six dots.
     */
    @Override
    public void chaeckPwdMag(String checkMsg) {
        Factory.LogE("check", checkMsg);
        dialogDismiss();

        if (!TextUtils.isEmpty(checkMsg)) {
            try {
                JSONObject jsonObject = new JSONObject(checkMsg);
                String msg = jsonObject.optString("msg");
                // A reply without a msg field never equals 0, so it takes the failure branch.
                if (msg.equals("0")) {
                    if (dialogLoading != null) {
                        dialogLoading.dismiss();
                    }

                    Map<String, Object> map = new HashMap<>();
                    if (goodsCreadOredr != null) {
                        map.put("goodsId", goodsCreadOredr.getGoodsId());
                        map.put("number", goodsCreadOredr.getOrderCount());
                        map.put("platform", "app");
                        map.put("buyerRemark", etOrderRemark.getText().toString().trim());
                        // The presenter answers through orderBuyMsg.
                        mPersenter.orderBuy(map);
                    } else {
                        Toast.makeText(this, "订单数据错误！", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    setClearPwd();
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Latest parsed address reply; null until the first reply arrives, so until then the buy
     * button and the address row both treat the address as missing.
     */
    private AddressBean addressBean;

    /**
     * Answer to the request made in onResume; closes the loading dialog and redraws the address
     * block.
     */
    @Override
    public void orderAddress(String addressMsg) {
        dialogDismiss();
        addressBean = new Gson().fromJson(addressMsg, AddressBean.class);
        initDaaress();
    }

    /**
     * Any presenter error also closes the loading dialog so it does not stay on screen.
     */
    @Override
    public void showError(int res) {
        super.showError(res);
        dialogDismiss();
    }

    /**
     * Fills the address block only when a name is present, passing the phone through
     * OrderCodeHelper.hidePhone before display. The add icon is shown when there is no name, or
     * when the phone is empty or shorter than five characters, and hidden otherwise.
     */
    private void initDaaress() {
        if (addressBean == null) return;
        if (!(addressBean.getData() == null || TextUtils.isEmpty(addressBean.getData().getName()))) {
            tvAddress.setText(addressBean.getData().getAddress());
            tvAddressName.setText(String.valueOf(addressBean.getData().getName() + " " + OrderCodeHelper.hidePhone(addressBean.getData().getPhone())));
            imAddressAaa.setVisibility(View.INVISIBLE);
            if (TextUtils.isEmpty(addressBean.getData().getPhone()) || addressBean.getData().getPhone().length() < 5) {
                imAddressAaa.setVisibility(View.VISIBLE);
            }
        } else {
            imAddressAaa.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the address on each resume for a logged-in user, so coming back from the address
     * editor refreshes the block; a logged-out user gets no address and cannot pass the buy check.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Account.isIsLogin()) {
            mPersenter.orderAddress();
            showDialogLoading();
        }
    }

    /**
     * Entered payment digits, one string per key tap, at most six.
     */
    private List<String> pwsList;

    /**
     * Appends a digit unless six are already held and returns the new count; a seventh tap leaves
     * the list unchanged and returns 6.
     */
    private int addPwd(String pwd) {
        if (pwsList == null) {
            pwsList = new ArrayList<>(6);
        }


        if (pwsList.size() < 6) {
            pwsList.add(pwd);
        }
        return pwsList.size();
    }

    /**
     * Removes the last digit and returns the count left; a null or empty list returns 0 unchanged.
     */
    private int delPwd() {
        if (pwsList == null || pwsList.size() == 0) {
            return 0;
        }
        pwsList.remove(pwsList.size() - 1);
        return pwsList.size();
    }


    // Shows a dot for each entered digit; once six digits are in, the password is sent for checking.
    private void setPwd(TextView[] tex, int lenght) {
        if (tex == null) return;
        for (int i = 0; i < tex.length; i++) {
            if (tex[i] == null) continue;
            if (i < lenght) {
                tex[i].setText("●");
            } else {
                tex[i].setText("");
            }
        }
        // Only an exact length of six triggers a check; addPwd caps the list at six, so further
        // key taps keep returning six but send nothing until the length drops below six.
        if (lenght < 6) {
            pwdSent = false;
        }
        // Digits are joined in tap order, so taps 4,0,4,1,2,3 send 404123; the loading dialog
        // stays up until chaeckPwdMag dismisses it.
        if (lenght == 6 && !pwdSent) {
            pwdSent = true;
            showDialogLoading();
            Map<String, Object> map = new HashMap<>();
            String pwd = "";
            for (int i = 0; i < pwsList.size(); i++) {
                pwd += pwsList.get(i);
            }
            map.put("payPassword", pwd);
            mPersenter.cheackPwd(map);
        }
    }

    /**
     * True from the moment a six-digit password is sent until the count drops below six again.
     */
    private boolean pwdSent;
    /**
     * Keypad dialog, kept so orderBuyMsg can close it once the order reply arrives.
     */
    private NiceDialog niceDialog;
    /**
     * Dot views of the open keypad, assigned in convertView; null before the keypad is first
     * shown, in which case setClearPwd does nothing.
     */
    private TextView[] txt;

    /**
     * Blanks the dots and empties the digit list after a failed check; pwdSent resets on the next
     * key tap, when setPwd sees a count below six.
     */
    private void setClearPwd() {
        if (txt == null) return;
        for (int i = 0; i < txt.length; i++) {
            if (txt[i] == null) continue;
            txt[i].setText("");
        }
        pwsList.clear();
    }

    /**
     * Opens the bottom keypad with an empty digit list. Digit keys append through addPwd, the
     * delete key removes through delPwd, and both redraw through setPwd; forget password opens
     * SettingListActivity with 6 without closing the keypad.
     */
    private void showInputPwdDialog() {
        pwsList.clear();
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.order_input_pwd_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog nBaseNiceDialog) {
                        TextView inputKey0 = holder.getView(R.id.txt_input_key_0);
                        TextView inputKey1 = holder.getView(R.id.txt_input_key_1);
                        TextView inputKey2 = holder.getView(R.id.txt_input_key_2);
                        TextView inputKey3 = holder.getView(R.id.txt_input_key_3);
                        TextView inputKey4 = holder.getView(R.id.txt_input_key_4);
                        TextView inputKey5 = holder.getView(R.id.txt_input_key_5);
                        TextView inputKey6 = holder.getView(R.id.txt_input_key_6);
                        TextView inputKey7 = holder.getView(R.id.txt_input_key_7);
                        TextView inputKey8 = holder.getView(R.id.txt_input_key_8);
                        TextView inputKey9 = holder.getView(R.id.txt_input_key_9);
                        TextView tvFrogect = holder.getView(R.id.tv_order_forget);
                        TextView txt1 = holder.getView(R.id.txt_input_pwd_1);
                        TextView txt2 = holder.getView(R.id.txt_input_pwd_2);
                        TextView txt3 = holder.getView(R.id.txt_input_pwd_3);
                        TextView txt4 = holder.getView(R.id.txt_input_pwd_4);
                        TextView txt5 = holder.getView(R.id.txt_input_pwd_5);
                        TextView txt6 = holder.getView(R.id.txt_input_pwd_6);
                        ImageView txtKeyDel = holder.getView(R.id.txt_input_key_del);
                        ImageView close = holder.getView(R.id.txt_input_close);
                        // Array index matches dot position, so the i-th entered digit lights
                        // txt[i].
                        txt = new TextView[6];
                        txt[0] = txt1;
                        txt[1] = txt2;
                        txt[2] = txt3;
                        txt[3] = txt4;
                        txt[4] = txt5;
                        txt[5] = txt6;

                        txtKeyDel.setOnClickListener(v -> {
                            int lenght = delPwd();
                            setPwd(txt, lenght);
                        });

                        inputKey0.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(0));
                            setPwd(txt, lenght);
                        });
                        inputKey1.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(1));
                            setPwd(txt, lenght);
                        });
                        inputKey2.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(2));
                            setPwd(txt, lenght);
                        });
                        inputKey3.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(3));
                            setPwd(txt, lenght);
                        });
                        inputKey4.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(4));
                            setPwd(txt, lenght);
                        });
                        inputKey5.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(5));
                            setPwd(txt, lenght);
                        });
                        inputKey6.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(6));
                            setPwd(txt, lenght);
                        });
                        inputKey7.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(7));
                            setPwd(txt, lenght);
                        });
                        inputKey8.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(8));
                            setPwd(txt, lenght);
                        });
                        inputKey9.setOnClickListener(v -> {
                            int lenght = addPwd(String.valueOf(9));
                            setPwd(txt, lenght);
                        });
                        close.setOnClickListener(v -> {
                            nBaseNiceDialog.dismiss();
                        });
                        tvFrogect.setOnClickListener(v -> {
                            SettingListActivity.show(CreateOrderActivity.this, 6);
                        });

                    }
                }).setShowBottom(true)
                .show(getSupportFragmentManager());
    }


}
