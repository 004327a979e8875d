/*
 * Password login screen that also links to staff login, SMS login, password reset and a WeChat
 * sign-in path. Watchers on the phone and password fields toggle their clear icons, so after any
 * change at most one icon shows, and re-check the submit button. Submit validates again and hands
 * phone and password to LoginPresenter, which reports back through loginSuccess, loginErroe or
 * onCheckWecaht. The WeChat path sets a flag, so onResume passes Account.WeChatCode to the
 * presenter once it is non-empty.
 */
package com.taldato.fuhuobao.fragment.account.login;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.ForgetPasswordActivity;
import com.taldato.fuhuobao.activitys.account.LoginBySmsActivity;
import com.taldato.fuhuobao.activitys.account.LoginStaffActivity;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.helper.eventbus.MainView;
import com.calrino.factory.Factory;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.account.register.LoginContract;
import com.calrino.factory.presenter.account.register.LoginPresenter;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends PersenterFragment<LoginContract.Persenter> implements LoginContract.View {
    @BindView(R.id.cb_is_show_pwd)
    CheckBox cb_is_show_pwd;
    @BindView(R.id.edit_input_phone)
    EditText editTextPhone;
    @BindView(R.id.edit_input_password)
    EditText editTextPwd;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.im_clean01)
    ImageView im_clean01;
    @BindView(R.id.im_clean02)
    ImageView im_clean02;
    @BindView(R.id.im_weixin)
    ImageView im_weixn;
    @BindView(R.id.im_qq)
    ImageView im_qq;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        initView();
        isEbleBtn();
    }

    private void initView() {
        editTextPhone.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Typing in one field hides the other field's clear icon, so only the field being
                // edited offers clearing.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    im_clean01.setVisibility(View.VISIBLE);
                    im_clean02.setVisibility(View.GONE);
                } else {
                    im_clean01.setVisibility(View.GONE);
                }
                isEbleBtn();
            }
        });
        editTextPwd.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    im_clean02.setVisibility(View.VISIBLE);
                    im_clean01.setVisibility(View.GONE);
                } else {
                    im_clean02.setVisibility(View.GONE);
                }
                isEbleBtn();
            }
        });
        /**
         * 显示与隐藏密码的切换
         */
        cb_is_show_pwd.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                // The visible-password variation shows the text; the else branch restores the
                // masked class and variation together.
                editTextPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editTextPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Moves the cursor to the end after the type change, e.g. setSelection(8) for an
            // eight-character password; an empty field is skipped.
            String s = editTextPwd.getText().toString();
            if (!TextUtils.isEmpty(s)) {
                int length = s.length();
                editTextPwd.setSelection(length);
            }
        });

        // Clearing either field disables submit at once; the watcher fired by setText also re-runs
        // isEbleBtn.
        im_clean01.setOnClickListener(view -> {
            editTextPhone.setText("");
            btn_submit.setEnabled(false);
        });
        im_clean02.setOnClickListener(view -> {
            editTextPwd.setText("");
            btn_submit.setEnabled(false);
        });

        btn_submit.setOnClickListener(view -> {
            String phone = editTextPhone.getText().toString().trim();
            String password = editTextPwd.getText().toString().trim();
            // Stricter than isEbleBtn: the phone must be exactly 11 characters and the trimmed
            // password non-empty, so a 12-character phone enables the button but is rejected here
            // with a toast.
            if (TextUtils.isEmpty(phone) || editTextPhone.length() != 11 || TextUtils.isEmpty(password)) {
                Toast.makeText(getContext(), "手机号或密码输入有误！", Toast.LENGTH_SHORT).show();
            } else {
                mPersenter.login(phone, password);
            }
        });
    }

    /*
     * 检查输入框 判断按钮
     * */
    private void isEbleBtn() {
        // Uses untrimmed lengths: phone 11 with password 6 enables submit, while phone 11 with
        // password 5 disables it.
        int length = editTextPhone.getText().toString().length();
        int length1 = editTextPwd.getText().toString().length();
        if (length > 10 && length1 >= 6) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }

    @Override
    protected LoginContract.Persenter initPersenter() {
        // The presenter receives this view and answers through loginSuccess, loginErroe and
        // onCheckWecaht.
        return new LoginPresenter(this);
    }

    @Override
    public void loginSuccess() {
        //更新main页面
        EventBus.getDefault().post(new MainView(true));
        // The login screen is not closed here; success only posts the event and shows the toast.
        Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loginErroe(String string) {
        Toast.makeText(getContext(), "信息：" + string, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCheckWecaht(String str) {
        // Empty responses return before anything is logged; malformed JSON is printed and then
        // still logged below.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject(str);
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            // optString gives an empty string for a missing code, which counts as failure and
            // shows the server's message; success shows nothing here.
            if (!code.equals("000000")) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Factory.LogE("wx0000", str);
    }

    /*
     * 员工登录
     * */
    @OnClick(R.id.tv_staff_login)
    void onClicks() {
        // requireNonNull throws if the fragment is no longer attached to a context.
        LoginStaffActivity.show(Objects.requireNonNull(getContext()));
    }

    /*
     * 短信登录
     * */
    @OnClick(R.id.im_obtain_verification)
    void onLoginMsg() {
        startActivity(new Intent(getContext(), LoginBySmsActivity.class));
        // The hosting activity finishes after starting SMS login, so back does not return to this
        // screen.
        Objects.requireNonNull(getActivity()).finish();
    }

    /*
     * 忘记密码
     * */
    @OnClick(R.id.tv_forget_pwd)
    void forgetPwd() {
        ForgetPasswordActivity.show(Objects.requireNonNull(getContext()));
    }

    /*
     * wecaht登录
     * */
    @OnClick(R.id.im_weixin)
    void loginByWechat() {
        // Sets the flag that onResume checks; the request is built with the userinfo scope and a
        // fixed state string.
        toWeCaht = true;
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
    }

    /**
     * Set by loginByWechat and cleared in onResume only after a code has been found, so each
     * resume without a code keeps waiting.
     */
    boolean toWeCaht = false;

    @Override
    public void onResume() {
        super.onResume();
        if (toWeCaht) {
            if (!TextUtils.isEmpty(Account.WeChatCode)) {
                // The flag is reset only after chechWechat is called, so one code is sent once per
                // WeChat attempt.
                mPersenter.chechWechat(Account.WeChatCode);
                toWeCaht = false;
            }
        }
    }
}
