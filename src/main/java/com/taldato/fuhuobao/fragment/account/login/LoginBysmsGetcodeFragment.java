/*
 * Collects a phone number for SMS login and, after the user passes an image-code check in a
 * dialog, asks the server to send an SMS code. Typing in the phone field toggles the clear icon
 * and enables submit once the text is longer than ten characters. Submit opens a dialog whose
 * image code is drawn by RandomCodeTools and kept in the code field, which onCodeReturn can
 * replace later. When the typed image code matches, the host's OntargeView callback runs and the
 * send request goes out. A response with status 000000 posts a LoginCode event carrying the phone,
 * so a subscribed screen can take over.
 */
package com.taldato.fuhuobao.fragment.account.login;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppFragment;
import com.calrino.common.helper.eventbus.LoginCode;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.tools.RandomCodeTools;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginBysmsGetcodeFragment extends AppFragment implements View.OnClickListener, RandomCodeTools.OnCodeChange {
    /*
     * 发送验证码
     * */
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.edit_input_phone)
    EditText editTextPhone;
    @BindView(R.id.im_clean01)
    ImageView im_clean01;

    /**
     * Only btn_submit is bound to this handler, so the switch has a single case; the binding class
     * wraps it in a debouncing listener, which filters rapid repeat taps before they open more
     * dialogs.
     */
    @OnClick(R.id.btn_submit)
    void clickLisenter(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                showDialogSms();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_login_bysms_getcode;
    }

    @Override
    protected void initData() {
        super.initData();
        // isEbleBtn runs once after the watcher is attached, so the button state matches the
        // field's starting text before any typing.
        initViews();
        isEbleBtn();
    }

    private void initViews() {
        im_clean01.setOnClickListener(this);
        editTextPhone.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable editable) {
                // The trim applies only to the clear-icon check; isEbleBtn counts the raw length,
                // so eleven spaces enable submit while the clear icon stays hidden.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    im_clean01.setVisibility(View.VISIBLE);
                } else {
                    im_clean01.setVisibility(View.GONE);
                }
                isEbleBtn();
            }
        });
    }

    /*
     * 清空号码
     * */
    @Override
    public void onClick(View view) {
        // Only the clear icon is registered here; setText("") also fires the watcher, which hides
        // the icon and runs isEbleBtn as well.
        switch (view.getId()) {
            case R.id.im_clean01:
                editTextPhone.setText("");
                btn_submit.setEnabled(false);
                break;
        }
    }

    /*
     * 注册协议
     * */
    @OnClick(R.id.zc_xy_msg)
    void zcXy(){
        // Opens the registration agreement page in WebActivity, with the agreement title shown.
        WebActivity.show(getContext(),"http://agreement.example/registrationAgreement.html","注册协议");
    }

    /*
     * 弹出架
     * */
    private void showDialogSms() {
        // The convert listener runs when the dialog builds its view, and that is when
        // setDialogLisenter wires the image, input and submit button; the width, height and dim
        // values go straight to NiceDialog.
        NiceDialog.init()
                .setLayoutId(R.layout.activity_dialog_sms_layout)
                .setConvertListener(new ViewConvertListener() {//这里可以为控件添加点击监听事件，setOnclick....
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                        //如果动态要改变值，最好将holder和dialog保存为全局变量，方便其它地方使用。
                        setDialogLisenter(holder, baseNiceDialog);
                    }
                })
                .setDimAmount(0.3f)
                .setHeight(186)
                .setWidth(265)
                .show(getFragmentManager());
    }

    /*
     * 处理dialog的点击事件
     * */
    private RandomCodeTools mImCodeTools;
    /**
     * Expected image code; set when the dialog is built and overwritten by onCodeReturn whenever
     * RandomCodeTools reports a new code, so submit compares against the most recently reported
     * value.
     */
    private String code;
    /**
     * Each dialog opening builds a new four-character RandomCodeTools for that dialog's ImageView
     * and replaces the one held in mImCodeTools.
     */
    private void setDialogLisenter(ViewHolder holder, BaseNiceDialog baseNiceDialog) {
        //1ImageView
        ImageView codeImage = holder.getView(R.id.im_code);
        //2EditView
        EditText editText = holder.getView(R.id.edit_input_im_code);
        //3Button
        Button submit = holder.getView(R.id.btn_submit);

        // 1. 上下文 2. ImageView控件 3. 验证码字符数 4. 验证码字符样式 5. 字的大小 6. 回调
        mImCodeTools = new RandomCodeTools(getContext(), codeImage, 4, 1, 13, this);
        mImCodeTools.createCodeImage();
        //根据规则生成的混合码
        code = mImCodeTools.getCode();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = editText.getText().toString();
                // An empty entry or an empty expected code only shows the input prompt; a wrong
                // entry shows the error message and leaves the dialog open for another try.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(code)) {
                    // The comparison ignores case, so typing "ab3d" matches an image code of
                    // "AB3D".
                    if (s.equalsIgnoreCase(code)) {
                        // Runs before the request is sent and has no null check, so setTagView
                        // must have been called before a correct code is submitted.
                        ontargeView.targViews();
                        //网络请求
                        String phone = editTextPhone.getText().toString();
                        Map<String, String> map = new HashMap<>();
                        map.put("phone", phone);
                        map.put("type", "4");
                        AccountDataHelper.sendCode(map, new DataSource.CallBack<StringDataBean>() {
                            @Override
                            public void onDataNotAvailable(int strRes) {
                            }
                            @Override
                            public void onDataLoaded(StringDataBean bean) {
                                if (bean != null) {
                                    // The payload is cast to String and parsed as JSON; an empty
                                    // payload ends handling with no message to the user.
                                    String jaon = (String) bean.getJaon();
                                    if (TextUtils.isEmpty(jaon))
                                        return;
                                    JSONObject jsonObject;
                                    try {
                                        jsonObject = new JSONObject(jaon);
                                        // This local shadows the image-code field and holds the
                                        // server's status instead.
                                        String code = jsonObject.optString("code");
                                        // Only status 000000 counts as sent: it posts LoginCode
                                        // with the current phone text and tells the user to check
                                        // their SMS; any other status shows the server's message.
                                        if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                                            EventBus.getDefault().post(new LoginCode(editTextPhone.getText().toString()));
                                            Toast.makeText(getContext(), "请查收短信", Toast.LENGTH_SHORT).show();
                                        } else {
                                            String message = jsonObject.optString("message");
                                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (JSONException e) {
                                        // Malformed JSON is only printed; the user sees nothing.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                        // The dialog closes as soon as the request is issued, whatever the
                        // response turns out to be.
                        baseNiceDialog.dismiss();
                    } else {
                        Toast.makeText(getContext(), getString(R.string.title_account_im_code_error), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.title_account_input_code), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onCodeReturn(String code) {
        // Receives each new code from RandomCodeTools, keeping the submit check in step with the
        // image.
        this.code = code;
    }


    /*
     * 检查输入框 判断按钮
     * */
    private void isEbleBtn() {
        String s = editTextPhone.getText().toString();
        // Longer than ten, i.e. eleven or more characters, enables submit; the content is not
        // checked, so eleven letters also enable it.
        if (s.length() > 10) {
            btn_submit.setEnabled(true);
        } else {
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Host callback run when the image code matches; it is set through setTagView.
     */
    private OntargeView ontargeView;

    public void setTagView(OntargeView ontargeView) {
        this.ontargeView = ontargeView;
    }

    public interface OntargeView {
        void targViews();
    }
}
