/*
 * Lets the user build a gift card by picking a face value from six radio buttons and a card style
 * from a tab strip filled by the server, then entering a sell price and confirming with a
 * six-digit payment PIN. Each choice is written into the shared mapParam, and the whole map goes
 * to the presenter's makeGiftCard once the sixth digit is typed. initData asks the presenter for
 * the card styles and the account balance, and the answers come back through
 * getGiftCardTypeSuccess and onBillCheck. A success code in makeGIftCardSuccess opens
 * GiftCardUseActivity with the parsed card and closes this screen.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.giftcard.adapter.GiftMakeCardTypeAdapter;
import com.taldato.fuhuobao.activitys.giftcard.weight.SpringBar;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.ConvertUtil;
import com.calrino.common.utils.NullUtil;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.BillCheckBean;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.data.bean.giftcard.GiftCardTypeBean;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.giftcard.GiftCardMakePresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardMakeContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardMakeActivity extends AppActivityPresenter<IGiftCardMakeContract.Presenter> implements IGiftCardMakeContract.View {


    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;


    @BindView(R.id.rg_card_price)
    RadioGroup rgCardPrice;
    @BindView(R.id.rb_price_100)
    RadioButton rbPrice100;
    @BindView(R.id.rb_price_300)
    RadioButton rbPrice300;
    @BindView(R.id.rb_price_500)
    RadioButton rbPrice500;
    @BindView(R.id.rb_price_1000)
    RadioButton rbPrice1000;
    @BindView(R.id.rb_price_3000)
    RadioButton rbPrice3000;
    @BindView(R.id.rb_price_5000)
    RadioButton rbPrice5000;


    /**
     * Text colours for the selected and unselected style tabs; unSelectColor is also handed to the
     * style adapter.
     */
    private int selectColor = Color.parseColor("#f8f8f8");
    private int unSelectColor = Color.parseColor("#010101");
    @BindView(R.id.scroll_indicator_view)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_gift_card)
    ViewPager vpGiftCard;
    private IndicatorViewPager indicatorViewPager;

    /**
     * Card styles from the latest getGiftCardTypeSuccess; isFrom takes uiType from the entry whose
     * check flag is true.
     */
    private List<GiftCardTypeBean.DataBean> mCardTypeList;
    /**
     * Request parameters gathered across the screen: faceValue, sellPrice and uiType, plus key and
     * the encrypted payPassword after the PIN. Entries are only overwritten, never removed, so a
     * value from an earlier attempt stays until it is replaced.
     */
    private HashMap<String, String> mapParam;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_use_price)
    TextView tvUsePrice;
    @BindView(R.id.tv_make_card)
    TextView tvGoShop;

    private NiceDialog niceDialog;
    /**
     * Digits of the PIN in entry order, at most six.
     */
    private List<String> pwsList;
    private AppDialogLoading dialogLoading;
    @BindView(R.id.im_top_bar_start)
    ImageView imTopBarStart;
    @BindView(R.id.txt_top_bar_start)
    TextView txtTopBarStart;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopBarEnd;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTopBarRight;
    @BindView(R.id.layout_mine_news)
    FrameLayout layoutMineNews;
    @BindView(R.id.txt_top_news)
    TextView txtTopNews;

    /**
     * The six PIN boxes of the dialog now shown, rebuilt each time the dialog view is created.
     */
    private TextView[] txt;
    /**
     * All six face-value buttons, so radioCheckInit can leave exactly one checked.
     */
    private List<RadioButton> mRadioList;


    @Override
    protected IGiftCardMakeContract.Presenter initPersenter() {
        return new GiftCardMakePresenter(this);
    }

    /**
     * Starts this screen with the given string stored under the extra key json.
     */
    public static void show(Context context, String mGiftCardType) {

        Intent intent = new Intent(context, GiftCardMakeActivity.class);

        intent.putExtra("json", mGiftCardType);

        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_make_layout;
    }


    @Override
    protected void initWidget() {

        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        txtTopBarTitle.setText("制作礼品卡");

        mRadioList = new ArrayList<>();

        mRadioList.add(rbPrice100);
        mRadioList.add(rbPrice300);
        mRadioList.add(rbPrice500);
        mRadioList.add(rbPrice1000);
        mRadioList.add(rbPrice3000);
        mRadioList.add(rbPrice5000);

        // Wires the tab strip to the pager here; the adapter is only attached when card styles
        // arrive in getGiftCardTypeSuccess, which relies on indicatorViewPager existing.
        initIndicator();

    }

    private void initIndicator() {
        scrollIndicatorView
                .setOnTransitionListener(new OnTransitionTextListener().setColor(selectColor, unSelectColor));


        scrollIndicatorView.setScrollBar(new SpringBar(getApplicationContext(), Color.parseColor("#ff009c")));
        // Keeps up to three style pages on each side of the current one alive, so swiping back
        // does not rebuild them.
        vpGiftCard.setOffscreenPageLimit(3);
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, vpGiftCard);

    }


    @Override
    protected void initData() {
        super.initData();

        // Face value is 100 until a price button is tapped.
        mapParam = new HashMap<>();
        mapParam.put("faceValue", "100");
        mCardTypeList = new ArrayList<>();

        pwsList = new ArrayList<>(6);

        // Both requests are started together; their answers arrive separately through
        // getGiftCardTypeSuccess and onBillCheck.
        mPersenter.getGiftCardType();
        mPersenter.getBillCheckData();

    }


    /**
     * Each of the six price buttons goes to radioCheckInit with its face value; the back icon
     * closes the screen.
     */
    @OnClick({R.id.im_top_bar_start, R.id.rb_price_100, R.id.rb_price_300, R.id.rb_price_500, R.id.rb_price_1000, R.id.rb_price_3000, R.id.rb_price_5000, R.id.tv_make_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.rb_price_100:
                radioCheckInit(rbPrice100, 100);
                break;
            case R.id.rb_price_300:
                radioCheckInit(rbPrice300, 300);
                break;
            case R.id.rb_price_500:
                radioCheckInit(rbPrice500, 500);
                break;
            case R.id.rb_price_1000:
                radioCheckInit(rbPrice1000, 1000);
                break;
            case R.id.rb_price_3000:
                radioCheckInit(rbPrice3000, 3000);
                break;

            case R.id.rb_price_5000:
                radioCheckInit(rbPrice5000, 5000);
                break;
            case R.id.tv_make_card:
                // The PIN dialog only opens after isFrom has accepted the sell price and card
                // style.
                if (isFrom()){
                    showInputPwdDialog();
                }

                break;
        }
    }

    /**
     * Checks the form and copies it into mapParam, returning false after a toast when something is
     * missing. A price that NullUtil reports as null after trimming stops here before anything is
     * stored. With a non-empty style list, uiType comes from the checked entry, and the last one
     * wins if several are checked. With an empty style list the style check is skipped and true is
     * returned.
     */
    private boolean isFrom() {

        String price = etPrice.getText().toString().trim();

        if (NullUtil.isNull(price)){

            Toast.makeText(mContext, "请输入售价", Toast.LENGTH_SHORT).show();

            return false;
        }

        mapParam.put("sellPrice",price);

        if (NullUtil.isNotNull(mCardTypeList)){
            for (GiftCardTypeBean.DataBean bean:mCardTypeList){
                if (NullUtil.isNotNull(bean.getCheck())&&bean.getCheck()){
                    mapParam.put("uiType",String.valueOf(bean.getId()));
                }
            }

            // Because mapParam keeps uiType from earlier calls, this only fails when no style has
            // ever been stored.
            if (NullUtil.isNull(mapParam.get("uiType"))){

                Toast.makeText(mContext, "卡类型选择错误", Toast.LENGTH_SHORT).show();

                return false;
            }

        }


        return true;

    }

    /**
     * Checks only the button whose id matches and unchecks the other five, then records the face
     * value. For example, tapping rb_price_500 leaves just that button checked and stores 500,
     * converted by ConvertUtil, as faceValue.
     */
    private void radioCheckInit(RadioButton radioButton, int s) {


        for (int i = 0; i < mRadioList.size(); i++) {


            if (mRadioList.get(i).getId() == radioButton.getId()) {

                mRadioList.get(i).setChecked(true);

            } else {
                mRadioList.get(i).setChecked(false);
            }


        }

        mapParam.put("faceValue", ConvertUtil.numToString(s));


    }


    @Override
    public void makeGIftCardSuccess(String string) {
        // The loading dialog was shown when the sixth PIN digit went in; dismissing it before
        // parsing closes it for any response.
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }

        try {
            JSONObject jsonObject = new JSONObject(string);
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            String data = jsonObject.optString("data");

            GiftCardBean.DataBean.ListBean listBean = new GiftCardBean.DataBean.ListBean();

            // Only code 000000 counts as success; any other code shows the server message and
            // keeps the form open.
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {

                // With an empty data field the next screen still opens, with a blank card bean.
                if (!TextUtils.isEmpty(data)) {

                    Gson gson = new Gson();
                    listBean = gson.fromJson(data, GiftCardBean.DataBean.ListBean.class);


                }



                GiftCardUseActivity.show(mContext, listBean);
                // Finishing after the launch means going back does not return to the filled form.
                finish();

            } else {

                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            }

        } catch (JSONException e) {
            // A malformed body is only logged; no toast is shown.
            e.printStackTrace();
        }


    }

    @Override
    public void getGiftCardTypeSuccess(String mGiftCardType) {


        // Cleared first so a repeated answer replaces the styles instead of adding to them.
        if (NullUtil.isNotNull(mCardTypeList)) {
            mCardTypeList.clear();
        }

        GiftCardTypeBean giftCardType = null;

        // Any parse failure is swallowed, which leaves giftCardType null and the list empty.
        try {
            Gson gson = new Gson();
            giftCardType = gson.fromJson(mGiftCardType, GiftCardTypeBean.class);
        } catch (Exception e) {
        }

        if (NullUtil.isNotNull(giftCardType)) {

            List<GiftCardTypeBean.DataBean> data = giftCardType.getData();

            if (NullUtil.isNotNull(data)){
                mCardTypeList.addAll(data);
            }
        }


        // The first style is preselected so isFrom finds a checked entry without user input.
        if (!mCardTypeList.isEmpty()) {
            mCardTypeList.get(0).setCheck(true);
        }
        // A new adapter is built for every answer, even when the list is empty.
        GiftMakeCardTypeAdapter giftMakeCardTypeAdapter = new GiftMakeCardTypeAdapter(mContext, mCardTypeList, unSelectColor);


        indicatorViewPager.setAdapter(giftMakeCardTypeAdapter);
        // Jumps to the first tab without animation, which matches the preselected style.
        indicatorViewPager.setCurrentItem(0, false);

    }

    @Override
    public void onBillCheck(String data) {

        // Gson returns null for a null body, which takes the else branch and shows the toast.
        BillCheckBean billCheckBean = new Gson().fromJson(data, BillCheckBean.class);

        if (billCheckBean!=null){
            if (billCheckBean.getData()!=null){
                // The goldbean value is shown through string concatenation; when data is missing
                // the previous text stays.
                tvUsePrice.setText(billCheckBean.getData().getGoldbean()+"");
            }



        }else{

            Toast.makeText(mContext, "未获取到余额数据", Toast.LENGTH_SHORT).show();

        }



    }

    /**
     * The null check covers a response that arrives before any loading dialog has been created.
     */
    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }


    /**
     * Reads msg from the JSON body. A value of 0 sends mapParam to makeGiftCard, and any other
     * text clears the PIN and shows that text. An empty body does nothing beyond dismissing the
     * loading dialog, and unparsable JSON is only logged.
     */
    @Override
    public void chaeckPwdMag(String data) {
        Factory.LogE("check", data);
        dialogDismiss();
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String msg = jsonObject.optString("msg");
                if (msg.equals("0")) {

                    if (dialogLoading != null) {
                        dialogLoading.dismiss();
                    }

                    mPersenter.makeGiftCard(mapParam);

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
     * Builds the bottom PIN keypad. pwsList is cleared first so each opening starts with no
     * digits. The view callback then wires every key to addPwd or delPwd and redraws the boxes
     * with setPwd.
     */
    private void showInputPwdDialog() {
        pwsList.clear();
        niceDialog = NiceDialog.init();

        niceDialog.setLayoutId(R.layout.order_input_pwd_layout)


                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder viewHolder, BaseNiceDialog baseNiceDialog) {


                        TextView txtInputKey0 = viewHolder.getView(R.id.txt_input_key_0);
                        TextView txtInputKey1 = viewHolder.getView(R.id.txt_input_key_1);
                        TextView txtInputKey2 = viewHolder.getView(R.id.txt_input_key_2);
                        TextView txtInputKey3 = viewHolder.getView(R.id.txt_input_key_3);
                        TextView txtInputKey4 = viewHolder.getView(R.id.txt_input_key_4);
                        TextView txtInputKey5 = viewHolder.getView(R.id.txt_input_key_5);
                        TextView txtInputKey6 = viewHolder.getView(R.id.txt_input_key_6);
                        TextView txtInputKey7 = viewHolder.getView(R.id.txt_input_key_7);
                        TextView txtInputKey8 = viewHolder.getView(R.id.txt_input_key_8);
                        TextView txtInputKey9 = viewHolder.getView(R.id.txt_input_key_9);
                        TextView tvOrderForget = viewHolder.getView(R.id.tv_order_forget);

                        TextView txtInputPwd1 = viewHolder.getView(R.id.txt_input_pwd_1);
                        TextView txtInputPwd2 = viewHolder.getView(R.id.txt_input_pwd_2);
                        TextView txtInputPwd3 = viewHolder.getView(R.id.txt_input_pwd_3);
                        TextView txtInputPwd4 = viewHolder.getView(R.id.txt_input_pwd_4);
                        TextView txtInputPwd5 = viewHolder.getView(R.id.txt_input_pwd_5);
                        TextView txtInputPwd6 = viewHolder.getView(R.id.txt_input_pwd_6);



                        ImageView txtInputKeyDel = (ImageView) viewHolder.getView(R.id.txt_input_key_del);
                        ImageView txtInputClose = (ImageView) viewHolder.getView(R.id.txt_input_close);

                        // Kept in the field so setClearPwd can blank these same boxes after a
                        // rejected PIN.
                        txt = new TextView[6];

                        txt[0] = txtInputPwd1;
                        txt[1] = txtInputPwd2;
                        txt[2] = txtInputPwd3;
                        txt[3] = txtInputPwd4;
                        txt[4] = txtInputPwd5;
                        txt[5] = txtInputPwd6;



                        // Delete removes the newest digit and redraws; on an empty list delPwd
                        // returns 0 and all boxes stay blank.
                        txtInputKeyDel.setOnClickListener(v -> {

                            int pwdSize = delPwd();

                            setPwd(txt, pwdSize);
                        });


                        // Each digit key appends its own digit. When the sixth digit goes in,
                        // setPwd submits the card.
                        txtInputKey0.setOnClickListener(v -> {

                            int pwdSize = addPwd(String.valueOf(0));

                            setPwd(txt, pwdSize);
                        });
                        txtInputKey1.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(1));

                            setPwd(txt, pwdSize);
                        });

                        txtInputKey2.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(2));

                            setPwd(txt, pwdSize);
                        });


                        txtInputKey3.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(3));

                            setPwd(txt, pwdSize);
                        });

                        txtInputKey4.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(4));

                            setPwd(txt, pwdSize);
                        });

                        txtInputKey5.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(5));

                            setPwd(txt, pwdSize);
                        });

                        txtInputKey6.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(6));

                            setPwd(txt, pwdSize);
                        });

                        txtInputKey7.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(7));

                            setPwd(txt, pwdSize);
                        });


                        txtInputKey8.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(8));

                            setPwd(txt, pwdSize);
                        });

                        txtInputKey9.setOnClickListener(v -> {
                            int pwdSize = addPwd(String.valueOf(9));

                            setPwd(txt, pwdSize);
                        });


                        // Closing does not clear pwsList; the next opening clears it.
                        txtInputClose.setOnClickListener(v -> {
                            baseNiceDialog.dismiss();
                        });


                        tvOrderForget.setOnClickListener(v -> {


                            SettingListActivity.show(mContext, 6);


                        });

                    }
                })

                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Appends one digit while fewer than six are held and returns the new count. Any further
     * digits are dropped and one more than the held count is returned, so a full entry is not
     * submitted again.
     */
    private int addPwd(String s) {
        if (pwsList == null) {
            pwsList = new ArrayList<>(6);
        }
        if (pwsList.size() < 6) {
            pwsList.add(s);
        } else {
            return pwsList.size() + 1;
        }

        return pwsList.size();
    }

    /**
     * Removes the newest digit and returns how many remain, or returns 0 with no change when none
     * are held.
     */
    private int delPwd() {

        if (pwsList == null || pwsList.size() == 0) {
            return 0;
        }

        pwsList.remove(pwsList.size() - 1);

        return pwsList.size();

    }

    /**
     * Puts a dot in the first s boxes and blanks the rest, so for s = 3 boxes 0 to 2 show a dot.
     * Only s exactly 6 submits. The 7 that addPwd returns on a full list fills all six boxes,
     * since every index is below 7, but sends no request.
     */
    private void setPwd(TextView[] txt, int s) {

        if (txt == null) {
            return;
        }

        for (int i = 0; i < txt.length; i++) {

            if (txt[i] != null) {
                if (i < s) {
                    txt[i].setText("●");
                } else {
                    txt[i].setText("");
                }


            }

        }

        // Once all six digits are entered, encrypt the password and submit the card
        if (s == 6) {

            // The loading dialog stays up until makeGIftCardSuccess or chaeckPwdMag dismisses it.
            showDialogLoading();

            Map<String, String> map = new HashMap<String, String>();


            String parm = "";
            // Joins the digits in entry order, so taps 1, 2, 3, 4, 5, 6 give 123456.
            for (int i = 0; i < pwsList.size(); i++) {
                parm += pwsList.get(i);
            }

            // EncryptionHelper returns a map. Its AES_KEY entry goes into mapParam as key, and its
            // CONTENT entry is sent as payPassword in place of the plain digits.
            Map<String, String> encryptionMap = EncryptionHelper.ciphertext(AccountDataHelper.KEY, parm);

            String key = encryptionMap.get("AES_KEY");
            String aesPwd = encryptionMap.get("CONTENT");

            map.put("payPassword", parm);
            this.mapParam.put("key", key);
            mapParam.put("payPassword", aesPwd);
            // The whole mapParam goes to the presenter in one call: face value, sell price, style,
            // key and encrypted PIN.
            mPersenter.makeGiftCard(mapParam);

        }


    }

    /**
     * Blanks every box and drops all digits so the user can retype the PIN in the same dialog. It
     * does nothing to the boxes before any dialog has been built.
     */
    private void setClearPwd() {
        if (txt == null) {
            return;
        }

        for (int i = 0; i < txt.length; i++) {
            if (txt[i] != null) {
                txt[i].setText("");
            }
        }

        pwsList.clear();
    }


    /**
     * Creates the loading dialog once and reuses it for later submissions, so dialogDismiss and
     * makeGIftCardSuccess always dismiss this same instance.
     */
    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }

        dialogLoading
                .styleWeight(4)
                .show(getSupportFragmentManager(), CreateOrderActivity.class.getSimpleName());
    }


}
