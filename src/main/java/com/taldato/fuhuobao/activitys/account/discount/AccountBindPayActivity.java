/*
 * Account screen for binding Alipay: tapping the bind row opens a password-check dialog whose
 * confirm label is highlighted once more than five trimmed characters are typed. A Handler accepts
 * SDK_AUTH_FLAG messages carrying a result map and wraps it in AuthResult. initWidget sizes the
 * top bar, and getContentLayoutId supplies the layout.
 */
package com.taldato.fuhuobao.activitys.account.discount;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.taldato.fuhuobao.tools.alipay.AuthResult;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivity;

import java.util.Map;

public class AccountBindPayActivity extends AppActivity {

    //支付宝授权结果消息
    private static final int SDK_AUTH_FLAG = 1;

    @BindView(R.id.tv_alipay_name)
    TextView rvAlpayName;

    @BindView(R.id.tv_red_t_h)
    TextView rvAlpayth;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * The callback returns false, so Handler.handleMessage also runs for each message; what values
     * other than SDK_AUTH_FLAG are ignored.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    // msg.obj has to be a Map; any other type fails the cast with
                    // ClassCastException.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    authResult.getResultStatus();
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    });
    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
    }

    /**
     * Only the bind row is registered, so the switch has one case; the view comes from the
     * binding's click listener.
     */
    @OnClick({R.id.layout_bind_alipay})
    void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bind_alipay:
                showCheckLoginPew(0);
                break;
        }
    }

    /**
     * convertView runs when the dialog's view is created and wires cancel to dismiss, the confirm
     * check and the watcher on the password field.
     */
    private void showCheckLoginPew(int type) {
        // The activity behind is dimmed to half and the dialog gets a fixed 295 by 195 size; show
        // attaches it through this activity's fragment manager.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_pwd_check_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView tvCancel =  holder.getView(R.id.tv_dialog_cancel);
                        TextView tvConfirm = holder.getView(R.id.tv_dialog_confirm);
                        TextView tvContent = holder.getView(R.id.tv_dialog_content);
                        EditText pwdEdit = holder.getView(R.id.dialog_pwd);
                        tvCancel.setTextColor(ContextCompat.getColor(AccountBindPayActivity.this, R.color.color_56E4FF));
                        tvContent.setText(R.string.ospay_password_verification_content);
                        tvCancel.setOnClickListener(v -> dialog.dismiss());
                        // Confirm reads the trimmed input and applies the same
                        // more-than-5-characters rule as the watcher below.
                        tvConfirm.setOnClickListener(v -> {
                            String s = pwdEdit.getText().toString().trim();
                            if(!TextUtils.isEmpty(s)&&s.length()>5){
                            }
                        });
                        pwdEdit.addTextChangedListener(new TextWatcherHelper() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                super.afterTextChanged(s);
                                String s1 = s.toString().trim();
                                // Five characters keep the default color and six switch to the
                                // highlight; trimming means surrounding spaces do not count.
                                if(!TextUtils.isEmpty(s1)&&s1.length()>5){
                                    tvConfirm.setTextColor(ContextCompat.getColor(AccountBindPayActivity.this, R.color.color_56E4FF));
                                }else {
                                    tvConfirm.setTextColor(ContextCompat.getColor(AccountBindPayActivity.this, R.color.txt_default_color));
                                }
                            }
                        });

                    }
                })
                .setDimAmount(0.5f)
                .setWidth(295)
                .setHeight(195)
                .show(getSupportFragmentManager());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_account_bind_pay;
    }
}
