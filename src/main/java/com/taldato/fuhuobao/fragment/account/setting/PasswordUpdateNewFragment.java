/*
 * Form for setting a new password after SMS verification. It shows the masked account phone,
 * toggles visibility of the new and old password fields, and runs a 60-second countdown on the SMS
 * link; requests go through a PasswordLoginPresenter. On submit, the new password is encrypted
 * with EncryptionHelper under AccountDataHelper.KEY, and the ciphertext, the returned AES key and
 * the typed SMS code are sent via updatePayPwd. The presenter answers through updateBack and
 * msgCode, each of which parses a JSON body and reads its code field. A successful update finishes
 * the activity and logs the account out.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.OrderCodeHelper;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.common.utils.tools.TimeUtils;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.account.setting.PasswordContract;
import com.calrino.factory.presenter.account.setting.PasswordLoginPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordUpdateNewFragment extends PersenterFragment<PasswordContract.PresenterPay> implements PasswordContract.PayView {
    @BindView(R.id.edit_input_password)
    EditText mEditText;
    @BindView(R.id.cb_is_show_pwd)
    CheckBox checkBox;
    @BindView(R.id.btn_submit)
    Button mButton;
    @BindView(R.id.tv_get_sms_code)
    TextView tvSms;
    @BindView(R.id.edit_code)
    EditText mEditTextCode;
    @BindView(R.id.edit_input_phone)
    TextView tvPhone;
    @BindView(R.id.edit_input_password_old)
    EditText oldEdit;
    @BindView(R.id.cb_is_show_old)
    CheckBox checkBoxOld;

    /**
     * Created in initWidget and started on every SMS request from this page.
     */
    private TimeUtils timeUtils;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        String phoneNum = Account.getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            tvPhone.setText(OrderCodeHelper.hidePhone(phoneNum));
        }

        // Enables submit once the trimmed new password has at least 6 characters, e.g. "abc123"
        // enables it and "abc12" disables it; the click handler checks the same limit again.
        mEditText.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString().trim();
                if (!TextUtils.isEmpty(pwd) && pwd.length() >= 6) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // After the type change, the caret is put after the last character so typing
                    // continues at the end of any existing text.
                    mEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                String text = mEditText.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    int length = text.length();
                    mEditText.setSelection(length);
                }
            }
        });

        // 原 密码显示
        checkBoxOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same visibility toggle and caret handling as above, applied to the old-password
                // field.
                if (isChecked) {
                    oldEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    oldEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                String text = oldEdit.getText().toString();
                if (!TextUtils.isEmpty(text)) {
                    int length = text.length();
                    oldEdit.setSelection(length);
                }
            }
        });

        // Countdown of 60000 ms in 1000 ms steps bound to tvSms, with "重新获取" passed as its label
        // text.
        timeUtils = new TimeUtils(60000, 1000, tvSms, "重新获取");
    }

    @OnClick({R.id.btn_submit, R.id.tv_get_sms_code})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Key handed to EncryptionHelper together with the password; its value is not read
                // in this class.
                String code = AccountDataHelper.KEY;
                String pwd = mEditText.getText().toString().trim();
                // Same 6-character minimum as the watcher; a toast and early return stop the
                // request.
                if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
                    Toast.makeText(getContext(), "密码应大于6位", Toast.LENGTH_SHORT).show();
                    return;
                }

                String msgCode = mEditTextCode.getText().toString().trim();
                // Codes shorter than 4 characters are rejected; longer ones are sent as typed.
                if (TextUtils.isEmpty(msgCode) || msgCode.length() < 4) {
                    Toast.makeText(getContext(), "验证码错误", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The result is read by key: CONTENT is sent as the password and AES_KEY as the
                // key; a missing entry puts null into the request.
                Map<String, String> map = EncryptionHelper.ciphertext(code, pwd);
                String content = map.get("CONTENT");
                String aesKey = map.get("AES_KEY");

                Map<String, Object> map2 = new HashMap<>();
                map2.put("code", msgCode);
                map2.put("password", content);
                map2.put("key", aesKey);
                // The reply to this request arrives in updateBack.
                mPersenter.updatePayPwd(map2);
                break;

            case R.id.tv_get_sms_code:
                // The countdown starts before the request is sent, so it runs whatever the reply
                // turns out to be.
                timeUtils.start();

                Map<String, String> map1 = new HashMap<>(2);
                map1.put("phone", Account.getPhone());
                // Sends type "1", whereas the verification page sends "2" or "3".
                map1.put("type", "1");
                mPersenter.sendMsgCode(map1);
                break;
            default:
                break;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_password_update_new;
    }

    @Override
    protected PasswordContract.PresenterPay initPersenter() {
        return new PasswordLoginPresenter(this);
    }

    /**
     * 修改返回
     *  回调
     * @param responseInfo
     */
    @Override
    public void updateBack(String responseInfo) {
        // A null reply is ignored silently; an unparsable one only prints its stack trace.
        if (responseInfo == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(responseInfo);
            String code = jsonObject.optString("code");

            // On "000000" the activity is finished first and then Account.logout runs with the
            // context; requireNonNull throws if either is null at that moment.
            if (code.equals("000000")) {
                Toast.makeText(getContext(), "修改成功,请重新登录", Toast.LENGTH_SHORT).show();
                Objects.requireNonNull(getActivity()).finish();
                Account.logout(Objects.requireNonNull(getContext()));
            } else {
                // Any other code shows the message field, which optString turns into an empty
                // string when it is absent.
                String msg = jsonObject.optString("message");
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void msgCode(String responseInfo) {
        // Null or empty replies are skipped; the success toast on "000000" and the message
        // fallback follow the same pattern as updateBack.
        if (!TextUtils.isEmpty(responseInfo)) {
            try {
                JSONObject jsonObject = new JSONObject(responseInfo);
                String code = jsonObject.optString("code");
                if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                    Toast.makeText(getContext(), "请查收短信", Toast.LENGTH_SHORT).show();
                } else {
                    String msg = jsonObject.optString("message");
                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
