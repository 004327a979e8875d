/*
 * Lets a user set up a red packet: it loads the account profile and balance, takes an amount and a
 * count, asks for a six-digit payment password on a bottom-sheet keypad, then submits the packet.
 * initData asks the presenter for the profile, and userInfo renders it. The submit button opens
 * the keypad, and the sixth digit sends the password check. A reply of msg "0" to chaeckPwdMag
 * sends the packet request, and redpacketAddSuccess then draws a QR code for the packet link,
 * clears the form, refreshes the profile and opens sharing. The keypad state lives in pwsList
 * (digits) and txt (display cells), which the keypad handlers and the check reply both use.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.helper.eventbus.MainView;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.data.bean.marketing.RedPackageAddSuccess;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.marketing.IPackageSettingContract;
import com.calrino.factory.presenter.marketing.PackageSettingPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RedPackageSettingActivity
        extends AppActivityPresenter<IPackageSettingContract.Persenter>
        implements IPackageSettingContract.View {

    /**
     * Starts this screen with a plain intent that carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context,
                RedPackageSettingActivity.class));
    }

    @BindView(R.id.count_tv)
    EditText countTv;
    @BindView(R.id.currticket_tv)
    TextView currticketTv;
    @BindView(R.id.im_erweima)
    ImageView erweimaIm;
    @BindView(R.id.money_tv)
    EditText moneyTv;
    @BindView(R.id.normal_rb)
    RadioButton normalRb;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.shop_face)
    ImageView shopFace;
    @BindView(R.id.shop_name)
    TextView shopNameTv;
    @BindView(R.id.shouqi_rb)
    RadioButton shouqiRb;
    @BindView(R.id.sub_btn)
    Button subBtn;
    @BindView(R.id.sum_tv)
    TextView sumTv;
    @BindView(R.id.share_content)
    LinearLayout shareContentLL;
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_red_package_setting;
    }

    /**
     * Sizes the top bar to the status bar height before setEvent wires the input listeners, so the
     * title and listeners are ready before any user input.
     */
    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        tvTitle.setText("红包设置");
        setEvent();
    }

    /**
     * Installs the amount and count watchers, the amount filter and the keyboard hiding; the
     * submit button's enabled state depends only on these two watchers.
     */
    private void setEvent() {
        moneyTv.addTextChangedListener(new TextWatcher() {

            // Submit is enabled only when both fields are non-empty. After every amount edit
            // setSum re-validates the text, so clearing the field, or the "0." produced by the
            // filter, also shows the invalid-amount toast until a valid value is typed.
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && countTv.getText().toString().length() > 0) {
                    subBtn.setEnabled(true);
                } else {
                    subBtn.setEnabled(false);
                }
                setSum();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        moneyTv.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Typing a dot into an empty field turns it into "0.". Once the text holds a dot with two
        // digits after it, e.g. "3.14", the substring from the dot is ".14" with length 3, and
        // each further input is dropped by returning an empty string. Returning null keeps the
        // typed input unchanged.
        moneyTv.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                //这里重写filter函数，主要是拦截非法字符
                //source是即将输入的字符，dest是你输入框里的内容，dstart是当前光标的位置
                if ((source.equals(".")) && (dest.toString().length() == 0)) {
                    return "0.";//如果是输入点，前面就补0
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int i = (dest.toString().substring(index)).length();
                    if (i == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});

        // The count field takes whole numbers only; unlike the amount field it has no decimal flag
        // and no filter.
        countTv.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Uses the same both-fields-non-empty rule for the submit button as the amount watcher,
        // but does not call setSum, so the sum label only follows the amount.
        countTv.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0 && moneyTv.getText().toString().length() > 0) {
                    subBtn.setEnabled(true);
                } else {
                    subBtn.setEnabled(false);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        countTv.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the count field loses focus, the soft keyboard is hidden, but only if the
                // input method manager reports itself active.
                if (!hasFocus) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                }
            }
        });
    }

    /**
     * On a key-down editor action, hides the keyboard and returns true to consume the action only
     * when the input method is active; otherwise returns false so default handling runs.
     */
    private class EditorActionListener implements TextView.OnEditorActionListener {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    protected IPackageSettingContract.Persenter initPersenter() {

        return new PackageSettingPresenter(this);
    }

    /**
     * Shows the profile reply: the account balance, the shop name and the shop face image.
     */
    @Override
    public void userInfo(String userinfo) {

        Factory.LogE("user", userinfo);
        // A reply equal to exactly the JSON text with msg "2" and enmsg "2" is treated as an
        // expired session: the user is told to log in again and logged out, and nothing is parsed.
        if (!TextUtils.isEmpty(userinfo) && userinfo.equals("{\"msg\":\"2\",\"enmsg\":\"2\"}")) {
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show();
            Account.logout(Objects.requireNonNull(this));
            return;
        }
        Gson gson = new Gson();
        // Any other reply is parsed as UserInfo; the balance is shown through string
        // concatenation, so a number appears as its decimal text.
        UserInfo info = gson.fromJson(userinfo, UserInfo.class);
        currticketTv.setText(info.getGoldbean() + "");
        shopNameTv.setText(info.getUserName());
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.app_icon);
        // The face URL is a fixed host prefix, then the face value, then an image style suffix;
        // the image is center-cropped and falls back to the app icon on error.
        Glide.with(Objects.requireNonNull(RedPackageSettingActivity.this)).load("http://img.redpacket.example/" + info.getFace()
                + "?x-oss-process=style/img_wide100").apply(options).into(shopFace);
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the profile as soon as the screen's data stage starts, so the balance and shop
        // header fill in on open.
        mPersenter.httpMineInfo();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    private void setSum() {

        // Accepted: a number with no leading zero and at most two decimals ("12", "12.5",
        // "12.34"), a lone "0", or a single-digit integer part with one or two decimals ("0.5",
        // "0.05", "7.25"). Rejected: "012", "0.", "1.234" and the empty string.
        String pattern = "(^[1-9]([0-9]+)?(\\.[0-9]{1,2})?$)|(^(0){1}$)|(^[0-9]\\.[0-9]([0-9])?$)";
        boolean isMatch = Pattern.matches(pattern, moneyTv.getText().toString());
        if (!isMatch) {
            Toast.makeText(this, "请输入正确的金额", Toast.LENGTH_SHORT).show();
            moneyTv.findFocus();
            return;
        }
        // The label repeats the raw amount text, so "12.5" shows as 12.5, not as a padded
        // two-decimal figure.
        sumTv.setText("付货券:" + moneyTv.getText());
    }

    /**
     * Holds the keypad dialog that is open at the moment, so that chaeckPwdMag can dismiss it
     * after a passing password check.
     */
    NiceDialog niceDialog;

    /**
     * Submitting never sends the packet directly; it only opens the password keypad.
     */
    @OnClick(R.id.sub_btn)
    public void onViewClicked() {
        showInputPwdDialog();
    }

    @OnClick(R.id.imback)
    public void onClicked() {
        finish();
    }

    /**
     * A single loading dialog, created on first use and reused for both the password check and the
     * packet request.
     */
    private AppDialogLoading dialogLoading;

    private void dialogDismiss() {
        if (dialogLoading != null)
            dialogLoading.dismiss();
    }

    /**
     * Creates the loading dialog lazily, then shows it with weight 4, tagged with the order
     * screen's simple class name.
     */
    private void showDialogLoading() {
        if (dialogLoading == null)
            dialogLoading = AppDialogLoading.newInstance();
        dialogLoading
                .styleWeight(4)
                .show(getSupportFragmentManager(),
                        CreateOrderActivity.class.getSimpleName());
    }

    /**
     * Digits typed on the keypad, one string each, in entry order, capped at six.
     */
    private List<String> pwsList = new ArrayList<>(6);

    /**
     * Appends a digit only while fewer than six are held, and returns the count either way, so a
     * seventh press still returns 6.
     */
    private int addPwd(String pwd) {

        if (pwsList == null) {
            pwsList = new ArrayList<String>(6);
        }
        if (pwsList.size() < 6) {
            pwsList.add(pwd);
        }
        return pwsList.size();
    }

    /**
     * Removes the last digit and returns the new count; an empty or null list returns 0 without
     * change.
     */
    private int delPwd() {
        if (pwsList == null || pwsList.size() == 0) {
            return 0;
        }
        pwsList.remove(pwsList.size() - 1);
        return pwsList.size();
    }

    /**
     * Shows a dot in the first count cells and blanks the rest, e.g. count 3 fills cells 0 to 2
     * and clears cells 3 to 5.
     */
    private void setPwd(TextView[] textViews, int count) {

        if (textViews == null)
            return;

        for (int i = 0; i < textViews.length; i++) {
            if (textViews[i] != null) {
                if (i < count) {
                    textViews[i].setText("●");
                } else {
                    textViews[i].setText("");
                }

            }
        }

        // At six digits the loading dialog shows and the digits are joined in order, e.g.
        // 1,2,3,4,5,6 becomes "123456", which is sent to the presenter under payPassword.
        if (count == 6) {
            showDialogLoading();
            Map<String, Object> map = new HashMap<>();
            String password = "";

            for (int i = 0; i < pwsList.size(); i++) {
                password += pwsList.get(i) + "";
            }
            map.put("payPassword", password);
            mPersenter.cheackPwd(map);
        }
    }


    /**
     * The six password display cells of the current keypad dialog, rebuilt each time its view is
     * converted.
     */
    private TextView[] txt;

    /**
     * Blanks every display cell and empties the digit list after a failed check, so the user
     * starts the six digits again.
     */
    private void setClearPwd() {
        if (txt == null)
            return;
        for (int i = 0; i < txt.length; i++) {
            if (txt[i] != null) {
                txt[i].setText("");
            }
        }
        pwsList.clear();
    }


    private void showInputPwdDialog() {

        // Starts each keypad session empty, so digits from an earlier closed dialog do not count
        // toward the new six.
        pwsList.clear();
        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.order_input_pwd_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

                        //设置布局内容
                        TextView txt_input_key_0 = holder.getView(R.id.txt_input_key_0);
                        TextView txt_input_key_1 = holder.getView(R.id.txt_input_key_1);
                        TextView txt_input_key_2 = holder.getView(R.id.txt_input_key_2);
                        TextView txt_input_key_3 = holder.getView(R.id.txt_input_key_3);
                        TextView txt_input_key_4 = holder.getView(R.id.txt_input_key_4);
                        TextView txt_input_key_5 = holder.getView(R.id.txt_input_key_5);
                        TextView txt_input_key_6 = holder.getView(R.id.txt_input_key_6);
                        TextView txt_input_key_7 = holder.getView(R.id.txt_input_key_7);
                        TextView txt_input_key_8 = holder.getView(R.id.txt_input_key_8);
                        TextView txt_input_key_9 = holder.getView(R.id.txt_input_key_9);
                        TextView tv_order_forget = holder.getView(R.id.tv_order_forget);


                        TextView txt_input_pwd_1 = holder.getView(R.id.txt_input_pwd_1);
                        TextView txt_input_pwd_2 = holder.getView(R.id.txt_input_pwd_2);
                        TextView txt_input_pwd_3 = holder.getView(R.id.txt_input_pwd_3);
                        TextView txt_input_pwd_4 = holder.getView(R.id.txt_input_pwd_4);
                        TextView txt_input_pwd_5 = holder.getView(R.id.txt_input_pwd_5);
                        TextView txt_input_pwd_6 = holder.getView(R.id.txt_input_pwd_6);

                        ImageView txt_input_key_del = holder.getView(R.id.txt_input_key_del);
                        ImageView txt_input_close = holder.getView(R.id.txt_input_close);

                        // Points txt at this dialog's cells, so that setPwd and setClearPwd update
                        // the cells that are visible now.
                        txt = new TextView[6];
                        txt[0] = txt_input_pwd_1;
                        txt[1] = txt_input_pwd_2;
                        txt[2] = txt_input_pwd_3;
                        txt[3] = txt_input_pwd_4;
                        txt[4] = txt_input_pwd_5;
                        txt[5] = txt_input_pwd_6;

                        //删除点击事件
                        txt_input_key_del.setOnClickListener(v -> {
                            // Delete drops the last digit and redraws the cells from the new
                            // count; with no digits it redraws zero dots.
                            setPwd(txt, delPwd());
                        });

                        //监听点击事件
                        txt_input_key_0.setOnClickListener(v -> {
                            // Each digit key from 0 to 9 adds its own digit and redraws the cells;
                            // the sixth digit triggers the password check inside setPwd.
                            setPwd(txt, addPwd(String.valueOf(0)));
                        });
                        txt_input_key_1.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(1)));
                        });
                        txt_input_key_2.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(2)));
                        });
                        txt_input_key_3.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(3)));
                        });
                        txt_input_key_4.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(4)));
                        });
                        txt_input_key_5.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(5)));
                        });
                        txt_input_key_6.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(6)));
                        });
                        txt_input_key_7.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(7)));
                        });
                        txt_input_key_8.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(8)));
                        });
                        txt_input_key_9.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(9)));
                        });
                        //关闭
                        txt_input_close.setOnClickListener(v -> {
                            // Closing leaves pwsList as it is; the next showInputPwdDialog call
                            // clears it.
                            dialog.dismiss();
                        });

                        tv_order_forget.setOnClickListener(v -> {
                            // Forgot-password opens the settings list with the value 6 while the
                            // keypad stays open.
                            SettingListActivity.show(RedPackageSettingActivity.this, 6);
                        });

                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Reads the password-check reply: msg "0" passes and sends the packet request; any other msg
     * is shown as a toast and the keypad is reset.
     */
    @Override
    public void chaeckPwdMag(String data) {
        Factory.LogE("check", data);
        // The loading dialog is dismissed first, so it closes whether the check passed, failed, or
        // the reply was empty or not valid JSON.
        dialogDismiss();
        if (!TextUtils.isEmpty(data)) {
            JSONObject object = null;
            try {
                object = new JSONObject(data);
                String msg = object.optString("msg");
                // A missing msg key gives an empty string from optString, so it counts as a
                // failure rather than throwing.
                if (msg.equals("0")) {
                    if (dialogLoading != null)
                        dialogLoading.dismiss();
                    niceDialog.dismiss();
                    Map<String, String> map = new HashMap<>();
                    map.put("r.amount", moneyTv.getText().toString());
                    map.put("r.count", countTv.getText().toString());
                    // The type is "0" for the shouqi radio and "1" for the normal radio; if
                    // neither is checked the map has no type entry.
                    if (shouqiRb.isChecked()) {
                        map.put("r.type", "0");
                    } else if (normalRb.isChecked()) {
                        map.put("r.type", "1");
                    }
                    showDialogLoading();
                    // The amount and count are sent as the raw field text, without the sum label
                    // or any rounding.
                    mPersenter.redpacketAdd(map);
                } else {
                    setClearPwd();
                    Toast.makeText(RedPackageSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void redpacketAddSuccess(String data) {
        // Ends the loading dialog shown for the packet request before the reply is examined.
        dialogLoading.dismiss();
        // The same exact expired-session reply as in userInfo logs the user out before any
        // parsing.
        if (!TextUtils.isEmpty(data) && data.equals("{\"msg\":\"2\",\"enmsg\":\"2\"}")) {
            Toast.makeText(this, "请重新登录", Toast.LENGTH_SHORT).show();
            Account.logout(Objects.requireNonNull(this));
            return;
        }
        RedPackageAddSuccess result = new Gson().fromJson(data, RedPackageAddSuccess.class);
        // A reply with no result object is a failure, and its message is shown; no QR code, form
        // reset or share follows.
        if (result.getResult() != null) {
            EventBus.getDefault().post(new MainView(true));
            // Encodes the packet link with its id as an 800 by 800 QR code, UTF-8, error
            // correction level H, margin 1, black on white, and shows it.
            erweimaIm.setImageBitmap(createQRCodeBitmap("http://m.redpacket.example/rpacket?redPacketId="
                    + result.getResult().getRedPacketId(), 800, 800, "UTF-8", "H", "1", 0xFF000000, 0xFFFFFFFF));
            // success is called with the same reply text, so it works on the already validated
            // result.
            success(data);
        } else {
            Toast.makeText(this, result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Depends on getResult being non-null, which redpacketAddSuccess checks before calling it.
     */
    @Override
    public void success(String data) {

        // Asks for the profile again so the balance shown reflects the new packet.
        mPersenter.httpMineInfo();
        moneyTv.setText("");
        countTv.setText("");
        // Resets the label to a zero figure; the cleared amount field also runs setSum through its
        // watcher.
        sumTv.setText("付货券0.00");
        Gson gson = new Gson();
        RedPackageAddSuccess result = gson.fromJson(data, RedPackageAddSuccess.class);
        String url = "http://m.redpacket.example/rpacket?redPacketId=" + result.getResult().getRedPacketId();
        new ShareHelper(this).share(url, "限时赠送楼下现金券，无限制使用", "赠完就能买东西  随便买，不忽悠！！！");
    }


    /**
     * Writes the bitmap as a quality-100 JPEG into the camera folder under external storage,
     * inserts it into the media store and requests a media scan of the file.
     */
    public void saveBmp2Gallery(Bitmap backgroundBmp) {
        String path = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "Camera" + File.separator;
        String galleryPath = null;
        File file = null;
        FileOutputStream out = null;
        try {
            // The file name is the calling thread's running time in milliseconds plus ".jpg".
            file = new File(path, SystemClock.currentThreadTimeMillis()
                    + ".jpg");
            galleryPath = file.toString();
            out = new FileOutputStream(galleryPath);
            backgroundBmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            e.getStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 其次把文件插入到系统图库
        MediaStore.Images.Media.insertImage(getContentResolver(),
                backgroundBmp, galleryPath, null);
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file));
        // Broadcasts the scan request through the base context so the gallery indexes the written
        // file.
        getBaseContext().sendBroadcast(intent);
        Toast.makeText(RedPackageSettingActivity.this, "图片已经保存到相册",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Renders content as a QR code bitmap of exactly widthPix by heightPix pixels, with each
     * matrix cell set to color_black and each empty cell to color_white.
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix,
                                            int heightPix, String character_set, String error_correction,
                                            String margin, int color_black, int color_white) {

        // Empty content or a negative size returns null before any encoding.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {
            // 设置二维码参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
            // Each hint is added only when its string is non-empty, so an empty value leaves that
            // setting at the encoder's default.
            if (!TextUtils.isEmpty(character_set)) {
                hst.put(EncodeHintType.CHARACTER_SET, character_set);
            }
            if (!TextUtils.isEmpty(error_correction)) {
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);
            }
            if (!TextUtils.isEmpty(margin)) {
                hst.put(EncodeHintType.MARGIN, margin);
            }

            BitMatrix matrix = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, widthPix, heightPix, hst);
            // The pixels are stored row by row, e.g. with width 800 the point x 5, y 2 lands at
            // index 2 times 800 plus 5, which is 1605.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }
            // ARGB_8888 keeps the full alpha of the two colours passed in.
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            // An encoding failure is printed and falls through to the null return.
            e.printStackTrace();
        }
        return null;
    }
}
