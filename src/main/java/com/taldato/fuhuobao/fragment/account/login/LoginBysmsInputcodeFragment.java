/*
 * Second step of SMS login: shows the phone number received from the first step and logs in once a
 * four-character code is entered. The fragment registers on EventBus in initWidget and unregisters
 * in onDestroy. Each LoginCode event sets both the displayed number and the phone field used by
 * the request. A complete entry calls onLogin, which sends the channel id, code, device and phone
 * to loginByMsg with this fragment as callback. A success response stores the session and user
 * type through Account and finishes the activity; other responses show the server's message.
 */
package com.taldato.fuhuobao.fragment.account.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.lubin.widget.inputbox.InputBoxLayout;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.common.helper.eventbus.LoginCode;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginBysmsInputcodeFragment extends AppFragment implements DataSource.CallBack<StringDataBean> {

    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.lubin_box)
    InputBoxLayout boxLayout;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login_bysms_inputcode;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The event is sent with post rather than postSticky, so this subscriber must be
        // registered before the first step posts LoginCode or it misses the phone.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhone(LoginCode loginCode) {
        // Delivered on the main thread because it updates tv_phone; a null event leaves both the
        // view and phone unchanged.
        if (loginCode != null) {
            tv_phone.setText(loginCode.getPhone());
            phone = loginCode.getPhone();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        boxLayout.setOnBoxListener(new InputBoxLayout.OnBoxListener() {
            @Override
            public void onIsOrNotComplete(boolean complite, String inputMessage) {
                // Needs a complete entry of exactly four characters; a complete entry of any other
                // length does not trigger login.
                if (complite && !TextUtils.isEmpty(inputMessage) && inputMessage.length() == 4 ) {
                    onLogin(inputMessage);
                }
            }
        });
    }

    /**
     * Phone from the last LoginCode event; it is what onLogin sends and what Account.login stores,
     * and it stays null if no event arrived.
     */
    private String phone;

    private void onLogin(String codes) {
        String phone = tv_phone.getText().toString();
        Map<String, Object> map = new HashMap<>();
        map.put("channelId", Account.getPullId());
        map.put("code", codes);
        map.put("device", "android");
        map.put("phone", this.phone);
        AccountDataHelper.loginByMsg(map, this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        // Any failure reported by loginByMsg shows the same generic network-error toast.
        Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(StringDataBean stringDataBean) {
        if (stringDataBean != null) {
            String jaon = (String) stringDataBean.getJaon();
            if (TextUtils.isEmpty(jaon))
                return;
            JSONObject jsonObject=null;
            try {
                jsonObject=new JSONObject(jaon);
                String code = jsonObject.optString("code");
                if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                    // A success response without a data object does nothing: no login, no toast,
                    // and the activity stays open.
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        String sessionId = data.optString("sessionId");
                        JSONObject user = data.optJSONObject("user");
                        // userTypeId stays 0 when user is missing, and optInt also gives 0 when
                        // the key is absent.
                        int userTypeId = 0;
                        if (user != null) {
                            userTypeId = user.optInt("userTypeId");
                        }
                        // The account is stored and marked as changed before the activity is
                        // finished, so whatever follows sees the new session.
                        Account.login(sessionId, userTypeId, phone, false, null);
                        Account.setIsChanged(true);
                        // Skipped if the fragment is already detached from its activity.
                        if (getActivity() != null) {
                            Toast.makeText(getContext(), "登录成功", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    }

                } else {
                    String message = jsonObject.optString("message");
                    Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                }
                // The status is logged for every response that parses, success or not.
                Factory.LogE("msg",code);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
