/*
 * Shows one gift card's details and buys it once a six-digit pay password is entered. The card
 * arrives as a parcelable "data" extra, which initData renders and turns into a request map keyed
 * by the card id. The buy button opens a bottom dialog whose keypad edits pwsList through addPwd
 * and delPwd, while setPwd mirrors the digit count as dots. At the sixth digit setPwd encrypts the
 * password into the map and passes it to the presenter. The reply handled in onSuccess either
 * shows the server message or moves on to the pay-success screen.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.ConvertUtil;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.giftcard.GiftCardInfoPresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardInfoContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardInfoActivity extends AppActivityPresenter<IGiftCardInfoContract.Presenter> implements IGiftCardInfoContract.View {
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.tv_title_price)
    TextView txtTitlePrice;
    @BindView(R.id.tv_price)
    TextView txtPrice;
    @BindView(R.id.tv_buy_price)
    TextView txtBuyPrice;
    @BindView(R.id.img_card)
    ImageView iamge;
    /**
     * The card on screen, read from the intent in initData; its id goes into the purchase request.
     */
    private GiftCardBean.DataBean.ListBean bean;
    private NiceDialog niceDialog;
    /**
     * The six dot slots of the open dialog, filled in convertView; null until the dialog is first
     * built, which setPwd and setClearPwd check for.
     */
    private TextView[] txt;

    @Override
    protected IGiftCardInfoContract.Presenter initPersenter() {
        return new GiftCardInfoPresenter(this);
    }

    /**
     * Takes the card as JSON and passes it on as the "data" extra that initData reads.
     */
    public static void show(Context context, String json) {
        Intent intent = new Intent(context, GiftCardInfoActivity.class);
        // Gson fills a ListBean from the JSON before it is attached, so a malformed string fails
        // here, before the activity starts.
        intent.putExtra("data", new Gson().fromJson(json, GiftCardBean.DataBean.ListBean.class));
        context.startActivity(intent);
    }

    public static void show(Context context, GiftCardBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, GiftCardInfoActivity.class);
        // Uses the same "data" key as the JSON overload, so initData handles both entry paths
        // alike.
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Returning here leaves map unset, and the purchase step in setPwd relies on map existing.
        if (intent == null) {
            return;
        }
        bean = intent.getParcelableExtra("data");
        // Double.valueOf converts each price before ConvertUtil formats it; the sell price fills
        // both the price label and the buy label, and the face value fills the title price.
        txtPrice.setText(ConvertUtil.numToString(Double.valueOf(bean.getSellPrice())));
        txtTitlePrice.setText(ConvertUtil.numToString(Double.valueOf(bean.getFaceValue())));
        txtName.setText(String.valueOf(bean.getName()));
        txtBuyPrice.setText(ConvertUtil.numToString(Double.valueOf(bean.getSellPrice())));
        // Created anew on each initData, holding only the card id for now; setPwd later adds the
        // key and password to this same map.
        map = new HashMap<>();
        map.put("sellerGiftCardId", String.valueOf(bean.getId()));
        Glide.with(this).load(bean.getUrl()).into(iamge);

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_info_layout;
    }

    @OnClick({R.id.tv_gift_card_buy, R.id.im_top_bar_start})
    void onClicks(View view) {
        // Both ids are wired by the view binding, so one handler tells the buy button and the back
        // button apart by view id.
        switch (view.getId()) {
            case R.id.tv_gift_card_buy:
                showInputPwdDialog();
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }

    private void showInputPwdDialog() {
        // A new list on each opening, so digits from an earlier dialog are dropped; addPwd and
        // delPwd then work on this list.
        pwsList = new ArrayList<>(6);
        pwsList.clear();
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.order_input_pwd_layout).
                setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // Runs with the dialog's view holder: it finds the ten digit keys, the six
                        // slots, and the delete, close and forgot views, then wires each one.
                        TextView key_0 = holder.getView(R.id.txt_input_key_0);
                        TextView key_1 = holder.getView(R.id.txt_input_key_1);
                        TextView key_2 = holder.getView(R.id.txt_input_key_2);
                        TextView key_3 = holder.getView(R.id.txt_input_key_3);
                        TextView key_4 = holder.getView(R.id.txt_input_key_4);
                        TextView key_5 = holder.getView(R.id.txt_input_key_5);
                        TextView key_6 = holder.getView(R.id.txt_input_key_6);
                        TextView key_7 = holder.getView(R.id.txt_input_key_7);
                        TextView key_8 = holder.getView(R.id.txt_input_key_8);
                        TextView key_9 = holder.getView(R.id.txt_input_key_9);
                        TextView  tv_order_forget= holder.getView(R.id.tv_order_forget);

                        TextView tvTi1 = holder.getView(R.id.txt_input_pwd_1);
                        TextView tvTi2 = holder.getView(R.id.txt_input_pwd_2);
                        TextView tvTi3 = holder.getView(R.id.txt_input_pwd_3);
                        TextView tvTi4 = holder.getView(R.id.txt_input_pwd_4);
                        TextView tvTi5 = holder.getView(R.id.txt_input_pwd_5);
                        TextView tvTi6 = holder.getView(R.id.txt_input_pwd_6);

                        ImageView key_del = holder.getView(R.id.txt_input_key_del);//删除

                        ImageView close = holder.getView(R.id.txt_input_close);//关闭弹出窗口
                        // Stored in the field so setClearPwd can reach the same slots; the key
                        // listeners read this field at click time.
                        txt = new TextView[6];
                        txt[0] = tvTi1;
                        txt[1] = tvTi2;
                        txt[2] = tvTi3;
                        txt[3] = tvTi4;
                        txt[4] = tvTi5;
                        txt[5] = tvTi6;
                        // Delete drops the last digit and redraws. On an empty list delPwd returns
                        // 0, which blanks every slot.
                        key_del.setOnClickListener(v -> {
                            int num = delPwd();
                            setPwd(txt, num);
                        });

                        // Each digit key appends its digit and redraws with the new count; after
                        // pressing 1, 2 and 3 the count is 3 and the first three slots show dots.
                        // Once six digits are held, addPwd returns -1, so setPwd leaves the slots
                        // alone and nothing is sent again.
                        key_0.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(0));
                            setPwd(txt, num);
                        });
                        key_1.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(1));
                            setPwd(txt, num);

                        });
                        key_2.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(2));
                            setPwd(txt, num);
                        });
                        key_3.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(3));
                            setPwd(txt, num);
                        });
                        key_4.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(4));
                            setPwd(txt, num);

                        });
                        key_5.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(5));
                            setPwd(txt, num);

                        });
                        key_6.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(6));
                            setPwd(txt, num);

                        });
                        key_7.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(7));
                            setPwd(txt, num);

                        });
                        key_8.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(8));
                            setPwd(txt, num);

                        });
                        key_9.setOnClickListener(v -> {
                            int num = addPwd(String.valueOf(9));
                            setPwd(txt, num);

                        });
                        // Closing only dismisses the dialog; pwsList keeps its digits until the
                        // next opening replaces the list.
                        close.setOnClickListener(v ->
                                dialog.dismiss()
                        );
                        // Opens SettingListActivity without dismissing the dialog.
                        tv_order_forget.setOnClickListener(v->{
                            SettingListActivity.show(mContext, 6);
                        });
                    }
                }).
                setShowBottom(true).
                show(getSupportFragmentManager());

    }

    /**
     * 添加
     */
    private int addPwd(String num) {
        // Creates the list if the dialog has not been opened yet, so an early call does not hit a
        // null list.
        if (pwsList == null) {
            pwsList = new ArrayList<>(6);
        }
        // Presses past six digits are ignored and report -1, so the count never exceeds 6.
        if (pwsList.size() >= 6) {
            return -1;
        }
        pwsList.add(num);
        // Returns the new count, 1 to 6, which setPwd uses as the number of filled slots.
        return pwsList.size();
    }

    /**
     * 删除
     */
    private int delPwd() {
        if (pwsList == null || pwsList.size() == 0) {
            return 0;
        }
        // Removes the most recent digit, so entry and deletion work like a stack, then returns the
        // remaining count.
        pwsList.remove(pwsList.size() - 1);
        return pwsList.size();
    }

    /**
     * 输入密码
     */
    private void setPwd(TextView[] txt, int num) {
        // A negative count is addPwd's signal that the list is full and leaves the slots
        // unchanged; a null array means no dialog has been built yet.
        if (txt == null || num < 0)
            return;
        // Slot i shows a dot when i is below num, so num 4 fills slots 0 to 3 and blanks slots 4
        // and 5.
        for (int i = 0; i < txt.length; i++) {
            if (txt[i] != null) {
                if (i < num) {
                    txt[i].setText("●");
                } else {
                    txt[i].setText("");
                }
            }
        }
        // Submits when the sixth digit is entered; a press at six digits, where addPwd adds
        // nothing, never gets here.
        if (num == 6) {//完结
            // Joins the digits in entry order; presses 2, 0, 1, 9, 8, 7 give "201987".
            String pwd = "";
            for (int i = 0; i < pwsList.size(); i++) {
                pwd += String.valueOf(pwsList.get(i));
            }
            // ciphertext returns a map whose "AES_KEY" and "CONTENT" entries are sent as "key" and
            // "payPassword", next to the card id set in initData.
            Map<String, String> mAESKey = EncryptionHelper.ciphertext(AccountDataHelper.KEY, pwd);
            String aesKey = mAESKey.get("AES_KEY");
            String content = mAESKey.get("CONTENT");
            map.put("key", aesKey);
            map.put("payPassword", content);
            // Hands the finished request to the presenter. The digits are not cleared here, so
            // they stay until deleted or until the dialog is opened again.
            mPersenter.bug(map);
        }
    }

    private void setClearPwd() {
        if (txt == null)
            return;
        for (int i = 0; i < txt.length; i++) {
            if (txt[i] != null) {
                txt[i].setText("");
            }
        }
        // Assumes pwsList exists whenever txt does, which holds because showInputPwdDialog creates
        // the list before the dialog builds the slots.
        pwsList.clear();
    }

    /**
     * Digits entered so far, at most six, each held as a one-character string.
     */
    private List<String> pwsList;

    /**
     * Purchase request fields: sellerGiftCardId from initData, plus key and payPassword added by
     * setPwd.
     */
    private Map<String, String> map;

    @Override
    public void onSuccess(String json) {
        try {
            // Parses the raw reply; only "code" and "message" decide what happens next.
            JSONObject object = new JSONObject(json);
            String code = object.optString("code");
            String message = object.optString("message");
            object.optString("data");

            GiftCardBean.DataBean.ListBean bean = new GiftCardBean.DataBean.ListBean();

            // Any code other than "000000", including a missing one, counts as failure and shows
            // the server message. The dialog and its six digits stay as they were, so new digits
            // register only after deleting.
            if (TextUtils.isEmpty(code) || !code.equals("000000")) {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            } else {
                // On success opens the pay-success screen with an empty argument and closes this
                // one.
                GiftCardPaySuccesActivity.show(mContext, "");
                finish();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged, so the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void showError(int str) {
        super.showError(str);
    }
}
