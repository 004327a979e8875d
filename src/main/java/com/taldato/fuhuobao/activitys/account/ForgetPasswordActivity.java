/*
 * Screen for resetting the login password with a phone number, an SMS code and a new password.
 * sendCode and submit check the input and hand maps to ForgetPwdPresenter, which answers through
 * haveMsgCode and onRegister. Both callbacks parse the reply as JSON and treat code "000000" as
 * success; a successful reset closes the screen.
 */
package com.taldato.fuhuobao.activitys.account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.RuleHelper;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.common.utils.tools.TimeUtils;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.account.ForgetPwdPresenter;
import com.calrino.factory.presenter.account.register.RegisterContract;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码：手机号 + 短信验证码 + 新密码，重设登录密码
 */
public class ForgetPasswordActivity extends AppActivityPresenter<RegisterContract.Presenter> implements RegisterContract.registerView {

    private EditText editPhone;
    private EditText editCode;
    private EditText editPwd;
    private TimeUtils timeUtils;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected RegisterContract.Presenter initPersenter() {
        return new ForgetPwdPresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("忘记密码");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        editPhone = findViewById(R.id.edit_input_phone);
        editCode = findViewById(R.id.edit_code);
        editPwd = findViewById(R.id.edit_input_password);
        TextView tvSms = findViewById(R.id.tv_get_sms_code);
        // Built with 60000 ms, 1000 ms, the send-code label and its retry text; sendCode starts
        // it.
        timeUtils = new TimeUtils(60000, 1000, tvSms, "重新获取");
        tvSms.setOnClickListener(v -> sendCode());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void sendCode() {
        String phone = editPhone.getText().toString().trim();
        if (!RuleHelper.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // The countdown starts only after the phone check passes, and before the request goes out,
        // whatever the server later answers.
        timeUtils.start();
        Map<String, String> map = new HashMap<>(2);
        map.put("phone", phone);
        // 与修改登录密码的验证码同一类型
        map.put("type", "2");
        mPersenter.sendMsgCode(map);
    }

    private void submit() {
        String phone = editPhone.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        String pwd = editPwd.getText().toString().trim();
        if (!RuleHelper.isMobile(phone)) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checks run in the order phone, code, password and stop at the first failure; "123" is
        // rejected as a code, "1234" passes.
        if (code.length() < 4) {
            Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            return;
        }
        // A 6-character password passes, since only lengths below 6 are rejected; trim has already
        // run, so " abc12 " counts as 5 and fails.
        if (pwd.length() < 6) {
            Toast.makeText(this, "密码应大于6位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the ciphertext and its key leave this method: CONTENT goes out as password and
        // AES_KEY as key, so the plain password never enters the map.
        Map<String, String> cipher = EncryptionHelper.ciphertext(AccountDataHelper.KEY, pwd);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", cipher.get("CONTENT"));
        map.put("key", cipher.get("AES_KEY"));
        // On this screen the presenter is ForgetPwdPresenter, so this call submits the reset.
        mPersenter.executeRegister(map);
    }

    /**
     * 重设密码的结果
     */
    @Override
    public void onRegister(String register) {
        // An empty or null reply is dropped with no toast.
        if (TextUtils.isEmpty(register)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(register);
            // optString gives "" when code is missing, so such a reply takes the error branch and
            // shows its message.
            if (jsonObject.optString("code").equals("000000")) {
                Toast.makeText(this, "密码已重设，请登录", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON is only logged; the user sees nothing and stays on
            // the screen.
            e.printStackTrace();
        }
    }

    @Override
    public void haveMsgCode(String msgCode) {
        if (TextUtils.isEmpty(msgCode)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(msgCode);
            // Same JSON handling as onRegister, but success only shows a toast and leaves the
            // running countdown alone.
            if (jsonObject.optString("code").equals("000000")) {
                Toast.makeText(this, "请查收短信", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 找回密码不用邀请码，ForgetPwdPresenter 不会回调这里
     */
    @Override
    public void joinCode(String msgCode) {
    }
}
