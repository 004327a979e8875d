/*
 * Validates the pay-password form, runs the password through EncryptionHelper, and sends it with
 * the earlier step's verification code via the presenter. The presenter answers through updateBack
 * with a raw JSON string. Submission starts only from the submit button wired in initWidget, which
 * also fills the two EditText fields that submit reads.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.account.setting.PasswordContract;
import com.calrino.factory.presenter.account.setting.PasswordPayPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置支付密码：输入两遍 6 位数字，带上一步的短信验证码提交
 */
public class PayPasswordFragment extends PersenterFragment<PasswordContract.PresenterPay> implements PasswordContract.PayView {

    private EditText editPwd;
    private EditText editPwdAgain;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_pay_password;
    }

    @Override
    protected PasswordContract.PresenterPay initPersenter() {
        return new PasswordPayPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        editPwd = root.findViewById(R.id.edit_input_password);
        editPwdAgain = root.findViewById(R.id.edit_input_password_again);
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String pwd = editPwd.getText().toString().trim();
        // The trimmed length must be exactly 6; for example, a 5-character entry stops here with a
        // toast and nothing is sent.
        if (pwd.length() != 6) {
            Toast.makeText(getContext(), "支付密码为6位数字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!pwd.equals(editPwdAgain.getText().toString().trim())) {
            Toast.makeText(getContext(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // The helper returns a map, and only its CONTENT and AES_KEY entries are forwarded, so pwd
        // itself never enters the request map.
        Map<String, String> cipher = EncryptionHelper.ciphertext(AccountDataHelper.KEY, pwd);
        Map<String, Object> map = new HashMap<>();
        // 上一步（PasswordUpdateVerificationFragment）填的验证码
        map.put("code", PasswordUpdateFragment.getMsgCode());
        map.put("password", cipher.get("CONTENT"));
        map.put("key", cipher.get("AES_KEY"));
        mPersenter.updatePayPwd(map);
    }

    @Override
    public void updateBack(String result) {
        // A null or empty reply is ignored without any message to the user.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Only the code 000000 counts as success and closes the hosting activity. Any other
            // code shows the server's message, and unparsable JSON is only logged.
            if (jsonObject.optString("code").equals("000000")) {
                Toast.makeText(getContext(), "支付密码设置成功", Toast.LENGTH_SHORT).show();
                Objects.requireNonNull(getActivity()).finish();
            } else {
                Toast.makeText(getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 验证码在上一步发送，这里不会收到
     */
    @Override
    public void msgCode(String code) {
    }
}
