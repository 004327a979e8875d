/*
 * First page of the password-change pager. It shows the masked phone, requests an SMS code through
 * PasswordMagcodePresenter, and hands a typed 4-character code to whoever registered via
 * setOncodeSubmit. The VIEW_TYPE argument, read in initWidget, selects the SMS type value sent
 * with the request. The presenter's reply arrives in msgCode, which shows a toast chosen by the
 * JSON code field.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.tools.TimeUtils;
import com.calrino.factory.Factory;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.account.setting.PasswordMagcodeContract;
import com.calrino.factory.presenter.account.setting.PasswordMagcodePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordUpdateVerificationFragment extends PersenterFragment<PasswordMagcodeContract.Presenter> implements PasswordMagcodeContract.ViewMsg {
    @BindView(R.id.tv_get_sms_code)
    TextView tvSms;
    @BindView(R.id.edit_code)
    EditText mEditText;
    @BindView(R.id.btn_submit)
    Button mButton;
    @BindView(R.id.edit_input_phone)
    TextView tvPhone;
    private OncodeSubmit oncodeSubmit;
    private TimeUtils timeUtils;
    /**
     * Holds -1 until initWidget copies VIEW_TYPE in; while it matches neither constant, the
     * request carries no type entry.
     */
    private int type = -1;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        type = getArguments().getInt(PasswordUpdateFragment.VIEW_TYPE);

        String phoneNum = Account.getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            // Keeps indexes 0 to 2 and everything from index 7 on, e.g. 13800001234 is shown as
            // 138****1234.
            String phone = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7, phoneNum.length());
            tvPhone.setText(phone);
        }

        // 60000 ms countdown in 1000 ms steps on the SMS link, started on each request.
        timeUtils = new TimeUtils(60000, 1000, tvSms, "重新获取");

        mEditText.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                // Enables submit for more than 3 trimmed characters, while the click handler
                // passes on only exactly 4.
                if (!TextUtils.isEmpty(code) && code.length() > 3) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.tv_get_sms_code, R.id.btn_submit})
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_get_sms_code:
                // The countdown starts before sending, regardless of the reply.
                timeUtils.start();
                Map<String, String> map = new HashMap<>(2);
                map.put("phone", Account.getPhone());
                // VIEW_LOGIN sends type "2" and VIEW_PTY sends "3"; any other value sends only the
                // phone.
                if (this.type == PasswordUpdateFragment.VIEW_LOGIN) {
                    map.put("type", "2");
                } else if (this.type == PasswordUpdateFragment.VIEW_PTY) {
                    map.put("type", "3");
                }
                Factory.LogE("msgCode", map.toString());
                mPersenter.sendMsgCode(map);
                break;
            case R.id.btn_submit:
                String code = mEditText.getText().toString().trim();
                // Only a 4-character code is passed on; otherwise, or when no listener is set, the
                // click does nothing.
                if (!TextUtils.isEmpty(code) && code.length() == 4) {
                    if (oncodeSubmit != null) {
                        oncodeSubmit.magCode(code);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * PasswordUpdateFragment registers here in its initData, after it has created this instance.
     */
    public void setOncodeSubmit(OncodeSubmit submit) {
        this.oncodeSubmit = submit;
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_password_update_verification;
    }

    @Override
    protected PasswordMagcodeContract.Presenter initPersenter() {
        return new PasswordMagcodePresenter(this);
    }


    /**
     * Callback through which magCode receives the submitted code.
     */
    interface OncodeSubmit {
        void magCode(String code);
    }

    @Override
    public void msgCode(String responseInfo) {
        Factory.LogE("msgCode", responseInfo);
        // Null or empty replies are skipped; unparsable JSON only prints a stack trace.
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
