/*
 * Runs a face-to-face transfer screen: the payee's name, avatar and user id arrive as intent
 * extras, the user types a whole-number amount, and the confirm button starts a chain of server
 * calls. First AccountDataHelper.hasPayPwd decides whether to open a six-digit keypad dialog or
 * send the user to SettingListActivity to set a password. The keypad collects digits in pwsList
 * and, at six, sends them to the presenter's checkPayPwd. The presenter answers through
 * checkPayPwdBack, which on success sends doPay with userId and the amount saved in payNum, and
 * payResult closes the screen on success. The keypad listeners and these callbacks share pwsList,
 * txt and pwdChecking, and the loading dialog is shown before each request and dismissed in each
 * callback, including showError.
 */
package com.taldato.fuhuobao.activitys.pay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lubin.widget.inputbox.InputBoxLayout;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.DisplayUtil;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.pay.IPayContract;
import com.calrino.factory.presenter.pay.PayPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of IPayContract: PayPresenter, created in initPersenter, receives requests
 * through mPersenter and reports back through checkPayPwdBack, payResult and showError.
 */
public class PayActivity extends AppActivityPresenter<IPayContract.Persenter> implements IPayContract.PayView {
    private String name;

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_pay)
    EditText editPay;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_apy_title)
    TextView tvTitlaPAy;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    /**
     * Payee id read from the launch intent in initWidget; it becomes the "userId" entry of the
     * doPay map.
     */
    private String userId;
    /**
     * Amount text captured only when the confirm button passes validation; it is the "num" value
     * sent to doPay, so editing the field afterwards does not change a transfer already under way.
     */
    private String payNum;
    private NiceDialog niceDialog;
    /**
     * Digits tapped on the keypad, in tap order, never more than six; addPwd and delPwd maintain
     * it and return its new size.
     */
    private List<String> pwsList;
    /**
     * Password from the InputBoxLayout in showPayDialog, kept so the retry button in
     * showPwdErroDialog can send it again.
     */
    private String password;
    private AppDialogLoading dialogLoading;
    /**
     * Dialogs built by showPayDialog and showPwdErroDialog; each call replaces the stored
     * instance.
     */
    AlertDialog payDialog;
    AlertDialog pwdErroDialog;

    /**
     * The three extra keys must match those read in initWidget; headPic is placed between a fixed
     * image host and a resize query there, not used as a full address.
     */
    public static void show(Context context, String name, String headurl, String userId) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("headPic",headurl);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through PayActivity_ViewBinding,
        // which looks the views up in the window's decor view.
        ButterKnife.bind(this);

    }

    @Override
    protected void initWidget() {
        super.initWidget();

      StatusBarUtil.setStatusBarHeight(this,rootTopBar);

        txtTopBarTitle.setText(R.string.title_zhuanzhang);
        // The heading joins a fixed prefix, the value of Account.getOsPay() and a fixed suffix.
        tvTitlaPAy.setText(String.valueOf("面对面 " + Account.getOsPay() + "转账"));
        userId = getIntent().getStringExtra("userId");
        name = getIntent().getStringExtra("name");
        tvName.setText(name);
        // The avatar address is built from a fixed host, the headPic extra and a resize style
        // query; the same placeholder image shows while loading and on error.
        Glide.with(this).load("http://cdn.example/"+ getIntent().getStringExtra("headPic") +"?x-oss-process=style/img_wide200")
                .apply(new RequestOptions().error(R.mipmap.tsett)
                        .placeholder(R.mipmap.tsett)
                )
                .into(ivHead);
       editPay.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

           }

           @Override
           public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
               // Only changes the confirm button's look; the click handler repeats the same check.
               // Empty text or a parsed value below 1 gives the grey look, so "0" stays grey while
               // "25" turns white on the edit background.
               if(charSequence==null || String.valueOf(charSequence).isEmpty() || Integer.parseInt(String.valueOf(charSequence))<1){
                   btnSure.setTextColor(Color.parseColor("#e6e6e6"));
                   btnSure.setBackground(getDrawable(R.drawable.bg_btn_pay_sure));
               }else{
                   btnSure.setTextColor(getResources().getColor(R.color.white));
                   btnSure.setBackground(getDrawable(R.drawable.bg_btn_pay_sure_edit));
               }
           }

           @Override
           public void afterTextChanged(Editable editable) {

           }
       });

    }

    @Override
    protected void initData() {
        super.initData();
        // Created empty with room for six digits; addPwd recreates it if it is ever null.
        pwsList = new ArrayList<String>(6);
    }

    @Override
    protected IPayContract.Persenter initPersenter() {
        return new PayPresenter(PayActivity.this);
    }

    @OnClick({R.id.btn_sure, R.id.im_top_bar_start})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_sure:
               // Ignores the tap for empty input or an amount below 1, the same rule the text
               // watcher uses for the button style.
               if(String.valueOf(editPay.getText()).isEmpty() || Integer.parseInt(String.valueOf(editPay.getText()))<1){
                   return;
               }
                payNum=String.valueOf(editPay.getText());
                // Password entry starts only after the server confirms that a payment password
                // exists; see checkPwdHas.
                checkPwdHas();
                break;
                //第一步先看是否设置了密码
                //设置密码后展示转账密码弹窗
            case R.id.im_top_bar_start:
                finish();
                break;

        }
    }


    /**
     * Builds a fresh bottom-sheet keypad on every call. The digit list and the checking flag are
     * reset first, so a half-typed or already-sent password from an earlier dialog does not carry
     * over.
     */
    private void showInputPwdDialog() {
        pwsList.clear();
        pwdChecking = false;

        niceDialog = NiceDialog.init();
        niceDialog.setLayoutId(R.layout.order_input_pwd_layout)

                .setConvertListener(new ViewConvertListener() {

                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        final TextView key_0 = (TextView) holder.getView(R.id.txt_input_key_0);
                        final TextView key_1 = (TextView) holder.getView(R.id.txt_input_key_1);
                        final TextView key_2 = (TextView) holder.getView(R.id.txt_input_key_2);
                        final TextView key_3 = (TextView) holder.getView(R.id.txt_input_key_3);
                        final TextView key_4 = (TextView) holder.getView(R.id.txt_input_key_4);
                        final TextView key_5 = (TextView) holder.getView(R.id.txt_input_key_5);
                        final TextView key_6 = (TextView) holder.getView(R.id.txt_input_key_6);
                        final TextView key_7 = (TextView) holder.getView(R.id.txt_input_key_7);
                        final TextView key_8 = (TextView) holder.getView(R.id.txt_input_key_8);
                        final TextView key_9 = (TextView) holder.getView(R.id.txt_input_key_9);
                        final TextView txt_input_forget = (TextView) holder.getView(R.id.tv_order_forget);

                        final TextView txt_input_pwd_1 = (TextView) holder.getView(R.id.txt_input_pwd_1);
                        final TextView txt_input_pwd_2 = (TextView) holder.getView(R.id.txt_input_pwd_2);
                        final TextView txt_input_pwd_3 = (TextView) holder.getView(R.id.txt_input_pwd_3);
                        final TextView txt_input_pwd_4 = (TextView) holder.getView(R.id.txt_input_pwd_4);
                        final TextView txt_input_pwd_5 = (TextView) holder.getView(R.id.txt_input_pwd_5);
                        final TextView txt_input_pwd_6 = (TextView) holder.getView(R.id.txt_input_pwd_6);

                        ImageView txt_input_key_del = (ImageView) holder.getView(R.id.txt_input_key_del);
                        ImageView txt_input_close = (ImageView) holder.getView(R.id.txt_input_close);
                        // txt is a field rather than a local so setClearPwd can blank these six
                        // cells after a failed check; it always points at the most recently built
                        // dialog.
                        txt = new TextView[6];
                        txt[0] = txt_input_pwd_1;
                        txt[1] = txt_input_pwd_2;
                        txt[2] = txt_input_pwd_3;
                        txt[3] = txt_input_pwd_4;
                        txt[4] = txt_input_pwd_5;
                        txt[5] = txt_input_pwd_6;
                        // Every key follows the same pattern: change pwsList, then redraw the
                        // cells from its new size. The redraw is also where the sixth digit
                        // triggers the check.
                        txt_input_key_del.setOnClickListener(v -> {
                            setPwd(txt, delPwd());
                        });
                        key_0.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(0)));
                        });
                        key_1.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(1)));
                        });
                        key_2.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(2)));
                        });
                        key_3.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(3)));
                        });
                        key_4.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(4)));
                        });
                        key_5.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(5)));
                        });
                        key_6.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(6)));
                        });
                        key_7.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(7)));
                        });
                        key_8.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(8)));
                        });
                        key_9.setOnClickListener(v -> {
                            setPwd(txt, addPwd(String.valueOf(9)));
                        });
                        // Closing only dismisses the keypad; pwsList keeps its digits until the
                        // next showInputPwdDialog clears it.
                        txt_input_close.setOnClickListener(p -> {
                            dialog.dismiss();
                        });
                        // Opens SettingListActivity with 6, the same argument used when no
                        // password is set, without closing this dialog.
                        txt_input_forget.setOnClickListener(v -> {
                            SettingListActivity.show(PayActivity.this,6);

                        });
                    }
                })
                .setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    /**
     * 数字 点击
     *
     * @param num 数字
     */
    private int addPwd(String num) {
        // Appends a digit while fewer than six are held and returns the size. A seventh tap is
        // ignored, so with six digits held it returns 6 again.
        if (pwsList == null) {
            pwsList = new ArrayList<>(6);
        }
        if (pwsList.size() < 6) {
            pwsList.add(num);
        }
        return pwsList.size();
    }

    /**
     * 删除
     */
    private int delPwd() {
        // Removes the last digit. On an empty list it returns 0 and changes nothing, so the delete
        // key does nothing before any digit is entered.
        if (pwsList == null || pwsList.size() == 0) {
            return 0;
        }
        pwsList.remove(pwsList.size() - 1);
        return pwsList.size();
    }

    private TextView[] txt;

    /**
     * Set when six digits are sent; cleared by showInputPwdDialog, setClearPwd and showError.
     */
    private boolean pwdChecking;

    /**
     * Draws x filled dots from the left and clears the rest, so x = 2 puts dots in cells 0 and 1
     * and blanks cells 2 to 5.
     */
    private void setPwd(TextView[] txt, int x) {
        if (txt == null) {
            return;
        }
        for (int i = 0; i < txt.length; i++) {
            if (txt[i] == null) {
                continue;
            }
            if (i < x) {
                txt[i].setText("●");
            } else {
                txt[i].setText("");
            }
        }
        // Once the sixth digit fills the list, the digits are joined in tap order and sent for
        // checking; the loading dialog shows until checkPayPwdBack or showError dismisses it.
        // Tapping more digits after six leaves the size at 6, but the password is sent only once
        // until the check fails or the keypad is opened again.
        if (x == 6 && !pwdChecking) {
                pwdChecking = true;
                showDialogLoading();
                String pwd = "";
                for (int i = 0; i < pwsList.size(); i++) {
                 pwd += pwsList.get(i);
                }
                mPersenter.checkPayPwd(pwd);
        }

    }

    /**
     * 清除所有密码
     */
    private void setClearPwd() {
        // Called after a rejected password: blanks the current keypad's cells, empties pwsList and
        // clears pwdChecking so the next six digits are sent again. If no keypad has been built,
        // txt is null and it returns before touching the list.
        if (txt == null) {
            return;
        }
        for (int i = 0; i < txt.length; i++) {
            if (txt[i] != null) {
                txt[i].setText("");
            }
        }
        pwsList.clear();
        pwdChecking = false;
    }

    /**
     * Second password prompt, built from dialog_pay_password with an InputBoxLayout instead of the
     * keypad; it reads the amount from the edit field at call time rather than from payNum.
     */
    public void showPayDialog() {
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pay_password, null);
        TextView tvName = (TextView)inflate.findViewById(R.id.tv_name);
        TextView tvMoney = (TextView)inflate.findViewById(R.id.tv_money);
        ImageView ivClose = (ImageView)inflate.findViewById(R.id.iv_close);
        InputBoxLayout ibBox=(InputBoxLayout) inflate.findViewById(R.id.et_password);
        tvName.setText(name);
        // Parsing and re-printing the amount drops leading zeros, so "007" is shown as "7".
        tvMoney.setText(""+Integer.parseInt(String.valueOf(editPay.getText())));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (payDialog!=null){
                    payDialog.cancel();
                }
            }
        });
        ibBox.setOnBoxListener(new InputBoxLayout.OnBoxListener() {
            @Override
            public void onIsOrNotComplete(boolean isOrNotComplete, String pwd) {
                // Only a complete entry is stored and sent; partial entries are ignored.
                if (isOrNotComplete){
                    password=pwd;
                    showDialogLoading();
                    mPersenter.checkPayPwd(password);
                }
            }
        });
        payDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .create();
        // Skips showing the dialog and setting up its window while the activity is finishing, so
        // no dialog is attached to a window that is going away.
        if (!PayActivity.this.isFinishing()) {
            payDialog.show();
            payDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            payDialog.getWindow().setGravity(Gravity.TOP);
            WindowManager.LayoutParams layoutParams = payDialog.getWindow().getAttributes();
            Display display= getWindowManager().getDefaultDisplay();
            Point point =new Point();
            display.getSize(point);
            // The window layout is set after show(): the width is the screen width less 40dp and,
            // with top gravity, y moves the dialog 40dp down from the top.
            layoutParams.width = point.x - DisplayUtil.dip2px(PayActivity.this, 40);
            layoutParams.y = DisplayUtil.dip2px(PayActivity.this, 40);
            payDialog.getWindow().setAttributes(layoutParams);
            payDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Result of checkPayPwd from either prompt. The check passes only when the "msg" field is the
     * string "0"; the loading dialog then reappears and doPay is sent with the payee id and the
     * amount captured at confirm time. Any other value, including a missing field, shows a toast
     * with that value and resets the keypad through setClearPwd.
     */
    @Override
    public void checkPayPwdBack(String json) {
        Log.i("PayActivity","checkPayPwdBack json:"+json);
        dialogDismiss();
        try {
            JSONObject jsonObject=new JSONObject(json);
            String code=jsonObject.optString("msg");
            if (!TextUtils.isEmpty(code)&&code.equals("0")){
                showDialogLoading();
                Map<String, String> map=new HashMap<>();
                map.put("userId",userId);
                map.put("num",payNum);
                mPersenter.doPay(map);
            }else {
                Toast.makeText(this,"支付密码校验失败："+jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
                setClearPwd();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this,"数据解析失败",Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Offers to reset the password in SettingListActivity or to retry. Retry closes this dialog
     * and sends the password saved from showPayDialog again, so it depends on that prompt having
     * completed first.
     */
    public void showPwdErroDialog(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pay_pwderro_layout, null);
        TextView tvForget=(TextView) inflate.findViewById(R.id.tv_forget);
        TextView tvRetry=(TextView) inflate.findViewById(R.id.tv_retry);
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingListActivity.show(PayActivity.this,6);
            }
        });
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwdErroDialog.cancel();
                showDialogLoading();
                mPersenter.checkPayPwd(password);
            }
        });
        pwdErroDialog = new AlertDialog.Builder(this)
                .setView(inflate)
                .create();
        if (!PayActivity.this.isFinishing()) {
            pwdErroDialog.show();
            pwdErroDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams layoutParams = pwdErroDialog.getWindow().getAttributes();
            Display display= getWindowManager().getDefaultDisplay();
            Point point =new Point();
            display.getSize(point);
            // Same width rule as showPayDialog, but without the top gravity or offset.
            layoutParams.width = point.x - DisplayUtil.dip2px(PayActivity.this, 40);
            pwdErroDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 支付结果
     *
     * @param result
     */
    @Override
    public void payResult(String result) {
        // Uses the same rule as checkPayPwdBack: "msg" equal to "0" means the transfer went
        // through and the screen closes. Otherwise the screen stays open with the entered amount,
        // and the failure toast shows the msg value.
        Log.i("PayActivity","payResult json:"+result);
        dialogDismiss();
        try {
            JSONObject jsonObject=new JSONObject(result);
            String code=jsonObject.optString("msg");
            if (!TextUtils.isEmpty(code)&&code.equals("0")){
                Toast.makeText(this,"转账成功",Toast.LENGTH_SHORT).show();
                finish();
            }else {
                Toast.makeText(this,"转账失败："+jsonObject.optString("msg"),Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this,"数据解析失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int str) {
        // Network failure of any presenter request. Besides dismissing the loading dialog, it
        // clears pwdChecking, so with six digits held a further digit tap (size stays 6) sends the
        // same password again.
        super.showError(str);
        dialogDismiss();
        pwdChecking = false;
        Toast.makeText(this,"网络错误",Toast.LENGTH_SHORT).show();
    }

    /**
     * Reuses one AppDialogLoading instance across requests and shows it tagged with this class's
     * simple name.
     */
    private void showDialogLoading() {
        if (this.dialogLoading == null) {
            this.dialogLoading = AppDialogLoading.newInstance();
        }
        this.dialogLoading.styleWeight(2).show(getSupportFragmentManager(), PayActivity.class.getSimpleName());
    }

    private void dialogDismiss(){
        // Does nothing if no loading dialog has been created yet.
        if (dialogLoading!=null){
            dialogLoading.dismiss();
        }
    }

    /**
     * 检查是否设置了密码
     */
    private void checkPwdHas(){
        // Branches on the "code" field of the hasPayPwd reply: "000000" opens the keypad, "000001"
        // asks the user to set a password and opens SettingListActivity with 6, and any other code
        // shows the reply's "message". An empty reply or a failed request shows an error toast;
        // malformed JSON only prints the stack trace.
        AccountDataHelper.hasPayPwd(new DataSource.CallBack<String>(){

            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(PayActivity.this,"网络错误，稍后重试",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String data) {
                if (!TextUtils.isEmpty(data)){
                    try {
                        JSONObject jsonObject=new JSONObject(data);
                        String code=jsonObject.optString("code");
                        if (!TextUtils.isEmpty(code)&&code.equals("000000")){
                            showInputPwdDialog();
                        }else if (!TextUtils.isEmpty(code)&&code.equals("000001")){
                            Toast.makeText(PayActivity.this,"请先设置支付密码",Toast.LENGTH_SHORT).show();
                            SettingListActivity.show(PayActivity.this,6);
                        }else {
                            String msg=jsonObject.optString("message");
                            Toast.makeText(PayActivity.this,msg,Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs after the JSON branch, so the raw reply is logged for every non-empty
                    // answer, malformed ones included.
                    Factory.LogE("hasPwd",data);
                }else {
                    Toast.makeText(PayActivity.this,"服务错误，稍后重试",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
