/*
 * Staff sign-in screen: it collects a phone number and password, keeps the submit button enabled
 * only while both fields are long enough, and lets a checkbox reveal the password. On submit,
 * onLogin trims both values, encrypts the password through EncryptionHelper with
 * AccountDataHelper.KEY and passes the resulting key, ciphertext and phone to login. login sends
 * them with AccountDataHelper.loginByStaff and parses the JSON reply. On the matching code it
 * stores the session through Account.login, posts a MainView event and closes the screen;
 * otherwise it shows a toast.
 */
package com.taldato.fuhuobao.activitys.account;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.calrino.common.app.AppActivity;
import com.calrino.common.helper.eventbus.MainView;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginStaffActivity extends AppActivity {
    /**
     * Entry point for other screens; the intent carries no extras.
     */
    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginStaffActivity.class));
    }
    @BindView(R.id.edit_input_phone)
    EditText editTextPhone;
    @BindView(R.id.edit_input_password)
    EditText editTextPwd;

    @BindView(R.id.cb_is_show_pwd)
    CheckBox cb_is_show_pwd;


    @BindView(R.id.btn_submit)
    Button btn_submit;

    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @Override
    protected void initWidget() {
        super.initWidget();

        StatusBarUtil.setStatusBarHeight(this,rootTopBar);

        // Checked shows the password as plain text and unchecked masks it again; after either
        // change the cursor is put back at the end of the text.
        cb_is_show_pwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                editTextPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }else {
                editTextPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            //光标移到末尾
            String str = editTextPwd.getText().toString();
            // Empty text is skipped; for "abc" the cursor goes to index 3.
            if (!TextUtils.isEmpty(str)){
                int length = str.length();
                editTextPwd.setSelection(length);
            }
        });


        // Sets the starting button state before any typing, so a blank form opens disabled; both
        // watchers below re-run the same check after every edit of either field.
        isEbleBtn();
        editTextPhone.addTextChangedListener(new TextWatcherHelper(){
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(s.toString().trim());
                isEbleBtn();
            }
        });

        editTextPwd.addTextChangedListener(new TextWatcherHelper(){
            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmpty = TextUtils.isEmpty(s.toString().trim());
                isEbleBtn();
            }
        });

    }

    /**
     * Enables submit only when the phone field holds more than 10 characters and the password at
     * least 6, both counted untrimmed: 11 and 6 enable it, while 10 and 6, or 11 and 5, do not.
     * Spaces count here but are trimmed away in onLogin.
     */
    private void isEbleBtn() {
        int length = editTextPhone.getText().toString().length();
        int length1 = editTextPwd.getText().toString().length();
        if (length>10&&length1>=6){
            btn_submit.setEnabled(true);
        }else {
            btn_submit.setEnabled(false);
        }
    }

    /**
     * The top-bar back icon closes the screen without setting a result.
     */
    @OnClick(R.id.im_top_bar_start)
    void onClicks() {
        finish();
    }
    @OnClick(R.id.btn_submit)
    void onLogin() {

        String phone = editTextPhone.getText().toString().trim();
        String pwd = editTextPwd.getText().toString().trim();
        // The button check counts spaces, so a field of only spaces can still reach this point;
        // after trimming it is empty and no request is sent.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
            Toast.makeText(this, "账号或密码不完整", Toast.LENGTH_SHORT).show();
            return;
        }

        // Only the helper's output is sent for the password: the AES_KEY and CONTENT entries of
        // the returned map become the request's key and password fields, while the phone goes as
        // trimmed text.
        Map<String, String> ciphertext = EncryptionHelper.ciphertext(AccountDataHelper.KEY, pwd);
        String AES_KEY = ciphertext.get("AES_KEY");
        String CONTENT = ciphertext.get("CONTENT");

        Map<String, Object> map = new HashMap<>();
        map.get("AES_KEY");
        map.put("key", AES_KEY);
        map.put("password", CONTENT);
        map.put("phone", phone);

        login(map);

    }

    /**
     * The outcome arrives through the callback below rather than as a return value.
     */
    private void login(Map<String, Object> params) {
        AccountDataHelper.loginByStaff(params, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                // Every failure shows the same fixed network-error toast; strRes is not read.
                Toast.makeText(LoginStaffActivity.this, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String data) {
                // A zero-length body returns before any JSON parsing.
                if (TextUtils.isEmpty(data) && data.length() == 0) {
                    Toast.makeText(LoginStaffActivity.this, "", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {

                    JSONObject jsonObject = new JSONObject(data);

                    // optString gives an empty string when code is absent, so a reply with no code
                    // takes the else branch and shows its message.
                    String code = jsonObject.optString("code");
                    // Only the exact code "000000" leads to login; any other value shows the
                    // reply's message field, which is empty if that field is absent.
                    if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                        JSONObject loginInfo = jsonObject.optJSONObject("data");
                        if (loginInfo != null) {
                            String sessionId = loginInfo.optString("sessionId");
                            String permissions = loginInfo.optString("permissions");


                            // The phone is re-read and trimmed from the field when the reply
                            // arrives, not taken from the sent parameters; sessionId and
                            // permissions are empty strings when missing from data.
                            Account.login(
                                    sessionId,
                                    2,
                                    editTextPhone.getText().toString().trim(),
                                    true,permissions
                            );

                            // MainView subscribers are notified before this screen finishes.
                            EventBus.getDefault().post(new MainView(true));

                            finish();
                        } else {
                            // A matching code without a data object shows a retry toast and keeps
                            // the screen open.
                            Toast.makeText(LoginStaffActivity.this, "请稍后重试", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        String message = jsonObject.optString("message");
                        Toast.makeText(LoginStaffActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only logged; the user sees no message and stays on this
                    // screen.
                    e.printStackTrace();
                }
            }
        });
    }



    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login_staff;
    }
}
