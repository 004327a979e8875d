/*
 * Lets the user enter a mobile number and, once it passes the checks, opens EmpSetNewActivity with
 * that number. A TextWatcher on the input keeps the phone field trimmed and current, and recolours
 * the next button as the number becomes valid or invalid. onClicks reads the same field and
 * repeats the checks, so the grey colour alone does not stop a tap. Presenter results arrive
 * through msgCodeBack or showError, and both close the loading dialog first.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.RuleHelper;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.data.bean.account.UserInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.employee.EmpAddPresenter;
import com.calrino.factory.presenter.employee.IEmpAddContract;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpAddActivity extends AppActivityPresenter<IEmpAddContract.Persenter> implements IEmpAddContract.EmpAppView {

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.edit_empadd)
    EditText editEmpadd;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    private AppDialogLoading dialogLoading;
    /**
     * Trimmed text of the input, written on every edit by the watcher and read by onClicks and
     * msgCodeBack; it is null until the first edit.
     */
    private String phone;

    public static void show(Context context) {
        Intent intent = new Intent(context, EmpAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_empadd;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        txtTopBarTitle.setText(R.string.title_mine_employee_add);
        GradientDrawable background = (GradientDrawable) btnNext.getBackground();
        // The button starts grey because the input is empty when the screen opens.
        background.setColor(Color.parseColor("#cccccc"));

        editEmpadd.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is re-read on each change, so phone always matches the latest text; trim
                // strips only the ends, so inner spaces count toward the length.
                phone = s.toString().trim();
                // All three tests must pass for the active colour: ten digits stay grey, and an
                // eleventh digit turns the button cyan if RuleHelper.isMobile also accepts the
                // number.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && RuleHelper.isMobile(phone)) {
                    GradientDrawable background = (GradientDrawable) btnNext.getBackground();
                    background.setColor(Color.parseColor("#00deff"));
                } else {
                    GradientDrawable background = (GradientDrawable) btnNext.getBackground();
                    background.setColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected IEmpAddContract.Persenter initPersenter() {
        return new EmpAddPresenter(this);
    }


    private void showDialogLoading() {
        if (dialogLoading == null) {
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), EmpnoActivity.class.getSimpleName());
    }

    private void dialogDismiss() {
        if (dialogLoading != null) {
            dialogLoading.dismiss();
        }
    }

    @Override
    public void msgCodeBack(String json) {
        Log.i("EmpAddActivity","json:"+json);
        // The dialog is closed before parsing so it does not stay up when the response is
        // malformed.
        dialogDismiss();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("code");
            // Only the code string 000000 counts as success; any other code shows the server's
            // message field.
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                Toast.makeText(this, "请查收短信验证码", Toast.LENGTH_SHORT).show();
                InputMsgCodeActivity.show(Objects.requireNonNull(this), "", phone, 0);
            } else {
                Toast.makeText(this, "短信获取失败：" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int str) {
        // Every error code is handled the same way: the dialog is closed and a generic network
        // error is shown.
        super.showError(str);
        dialogDismiss();
        Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
    }

    @OnClick({R.id.im_top_bar_start, R.id.btn_next})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.btn_next:
                String userJson = Account.getUserJson();
                Gson gson = new Gson();
                UserInfo userInfo = gson.fromJson(userJson, UserInfo.class);
                String phoneStr = userInfo.getPhone();
                // This is the same test as the watcher's, repeated because the button stays
                // clickable while grey; on success this screen finishes, so back does not return
                // to it.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && RuleHelper.isMobile(phone)) {
                    EmpSetNewActivity.show(this, phone, 0);
                    finish();
                } else if (!TextUtils.isEmpty(phone) && phone.length() < 11) {
                    // This branch is checked before the validity test, so a short number is
                    // reported as incomplete rather than invalid.
                    Toast.makeText(this, "手机号不完整", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    // Reached when phone is empty, or still null because nothing has been typed
                    // yet; TextUtils.isEmpty treats both as empty.
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else if (!TextUtils.isEmpty(phone) && !RuleHelper.isMobile(phone)) {
                    // Reached for a non-empty input that RuleHelper.isMobile rejects, such as 11
                    // characters that fail its rule.
                    Toast.makeText(this, "手机号不合法", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

}
