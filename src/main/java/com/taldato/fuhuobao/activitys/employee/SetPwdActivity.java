/*
 * Lets the user enter a new password twice and submits it, either setting it for the first time
 * (type 0) or changing it (any other type). initWidget reads id, phone and type from the Intent
 * and sets the title by type. It also attaches text watchers that recolour the confirm button
 * whenever both fields hold 6–18 characters and match. Pressing confirm repeats those checks,
 * encrypts the password through EncryptionHelper and sends it with the id to the presenter. The
 * presenter answers through setPwdData or showError, both of which close the loading dialog, and
 * first-time success moves on to EmpGrantActivitiy.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.employee.ISetPwdContract;
import com.calrino.factory.presenter.employee.SetPwdPresenter;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工中心-设置密码页面
 */

public class SetPwdActivity extends AppActivityPresenter<ISetPwdContract.Persenter> implements ISetPwdContract.SetPwdView {

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.edit_setpwd_one)
    EditText editSetpwdOne;
    @BindView(R.id.edit_setpwd_two)
    EditText editSetpwdTwo;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    private AppDialogLoading dialogLoading;
    /**
     * onePwd and twoPwd are updated by the text watchers on every edit and stay null until their
     * field is first changed.
     */
    private String id,onePwd,twoPwd,phone;
    /**
     * Each flag records whether its field currently holds 6 to 18 characters, and is recomputed
     * only when that field changes.
     */
    private boolean oneReady,twoReady;
    /**
     * 0 means first-time setup and anything else a change; it picks the title, the toasts and
     * whether EmpGrantActivitiy follows success.
     */
    private int type;

    public static void show(Context context,String id,String phone,int type){
        Intent intent = new Intent(context,SetPwdActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("phone",phone);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        type = getIntent().getIntExtra("type",0);
        if (type!=0){
            txtTopBarTitle.setText(R.string.title_mine_employee_setpwd_change);
        }else {
            txtTopBarTitle.setText(R.string.title_mine_employee_setpwd);
        }
        id = getIntent().getStringExtra("id");
        phone = getIntent().getStringExtra("phone");
        Drawable bd=btnSure.getBackground();
        // The cast assumes the button background is a GradientDrawable; starting it at #cccccc
        // marks the button as not ready before any text is typed.
        GradientDrawable myGrad=(GradientDrawable)bd;
        myGrad.setColor(Color.parseColor("#cccccc"));
        editSetpwdOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length rule mirrors the one onClicks enforces: 5 characters gives false, 6
                // or 18 gives true, 19 gives false.
                onePwd = s.toString();
                if (onePwd.length()<6||onePwd.length()>18){
                    oneReady = false;
                }else {
                    oneReady = true;
                }
                // The button takes #00deff only when both fields are ready and equal; e.g.
                // "abc123" and "abc124" are both ready but differ, so it stays #cccccc.
                if (oneReady && twoReady && onePwd.equals(twoPwd)){
                    Drawable bd = btnSure.getBackground();
                    GradientDrawable myGrad = (GradientDrawable)bd;
                    myGrad.setColor(Color.parseColor("#00deff"));
                }else {
                    Drawable bd = btnSure.getBackground();
                    GradientDrawable myGrad = (GradientDrawable)bd;
                    myGrad.setColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editSetpwdTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                twoPwd = s.toString();
                if (twoPwd.length()<6||twoPwd.length()>18){
                    twoReady = false;
                }else {
                    twoReady = true;
                }
                // If this field becomes ready before the first one was ever edited, oneReady is
                // false and && stops before onePwd.equals, so the null onePwd is never
                // dereferenced.
                if (oneReady && twoReady && onePwd.equals(twoPwd)){
                    Drawable bd = btnSure.getBackground();
                    GradientDrawable myGrad = (GradientDrawable)bd;
                    myGrad.setColor(Color.parseColor("#00deff"));
                }else {
                    Drawable bd = btnSure.getBackground();
                    GradientDrawable myGrad = (GradientDrawable)bd;
                    myGrad.setColor(Color.parseColor("#cccccc"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }



    @Override
    protected ISetPwdContract.Persenter initPersenter() {
        return new SetPwdPresenter(this);
    }



    private void showDialogLoading(){
        if(dialogLoading==null){
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), EmpnoActivity.class.getSimpleName());
    }
    private void dialogDismiss(){
        if (dialogLoading!=null)
            dialogLoading.dismiss();
    }

    //密码设置提交回调
    @Override
    public void setPwdData(String json) {
        Log.i("SetPwdActivity","json:"+json);
        dialogDismiss();
        try {
            JSONObject object = new JSONObject(json);
            String code = object.optString("code");
            // Only an exact "000000" counts as success; anything else shows a type-specific
            // failure toast carrying the reply's message.
            if (!TextUtils.isEmpty(code) && code.equals("000000")){
                if (type!=0){
                    Toast.makeText(this,"修改成功",Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this,"密码设置成功",Toast.LENGTH_SHORT).show();
                    // On first-time setup success, opens EmpGrantActivitiy with the same id and
                    // phone and type 0, then finishes this screen.
                    EmpGrantActivitiy.show(Objects.requireNonNull(this),id,phone,0);
                }
                finish();
            }else{
                if (type!=0){
                    Toast.makeText(this,"密码修改失败："+object.optString("message"),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(this,"密码设置失败："+object.optString("message"),Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            // Malformed JSON ends here with a parse-failure toast, and the screen stays open.
            e.printStackTrace();
            Toast.makeText(this,"数据解析失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int errorCode) {
        super.showError(errorCode);
        // Closes the loading dialog on request failure so the user can edit the fields and submit
        // again.
        dialogDismiss();
        Toast.makeText(this,"网络错误",Toast.LENGTH_SHORT).show();
    }


    @OnClick({R.id.btn_sure,R.id.im_top_bar_start})
    void onClicks(View view){
        // This local id shadows the String field, which is why the request below uses this.id.
        int id = view.getId();
        switch (id){
            case R.id.btn_sure:
                // TextUtils.isEmpty treats null as empty, which covers a field that was never
                // edited.
                if (TextUtils.isEmpty(onePwd)||TextUtils.isEmpty(twoPwd)){ //判空
                    Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The checks are repeated here because the button colour is only visual; nothing
                // disables the button, so every rule must be applied on click.
                if (onePwd.length()<6 || onePwd.length()>18 ||twoPwd.length()<6 || twoPwd.length()>18){
                    Toast.makeText(this,"请输入6-18位密码",Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onePwd.equals(twoPwd)){
                    showDialogLoading();
                    // Only twoPwd is encrypted, and at this point it equals onePwd; the returned
                    // map's CONTENT entry becomes the password field and its AES_KEY entry the key
                    // field of the request.
                    Map<String,String> params = EncryptionHelper.ciphertext(AccountDataHelper.KEY, twoPwd);
                    String KEY = params.get("AES_KEY");
                    String CONTENT = params.get("CONTENT");
                    Map<String,String> paramsSet = new HashMap<>();
                    paramsSet.put("id",this.id);
                    paramsSet.put("password",CONTENT);
                    paramsSet.put("key",KEY);
                    mPersenter.setPassword(paramsSet);
                }else {
                    Toast.makeText(this,"两次输入的密码不一致",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.im_top_bar_start:
                // Unlike the verification screen, back here finishes at once without a
                // confirmation dialog.
                finish();
                break;
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setpwd;
    }
}
