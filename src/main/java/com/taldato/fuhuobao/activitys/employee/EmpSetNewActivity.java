/*
 * Add-employee screen. show() passes a phone number and an id through the Intent, and initData
 * reads them back. On submit, exture checks the name, the password and the permission boxes,
 * encrypts the password and hands a request map to the presenter's increase. The presenter answers
 * through increaseReback, which parses the reply as JSON and closes the screen on success.
 * EmpSetNewActivity_ViewBinding fills the @BindView fields and routes the back and submit clicks
 * to onClicks.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.Factory;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.presenter.employee.SetNewEmpContract;
import com.calrino.factory.presenter.employee.SetNewEmpPrresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmpSetNewActivity extends AppActivityPresenter<SetNewEmpContract.Presenter> implements SetNewEmpContract.ViewEmp {
    @BindView(R.id.tv_yg_phone)
    TextView   tvPhone;
    @BindView(R.id.et_yg_name)
    EditText editTextName;
    @BindView(R.id.et_yg_pwd)
    EditText editPwd;

    @BindView(R.id.cb_dd_gl)
    CheckBox cbDdGl;
    @BindView(R.id.cb_sp_gl)
    CheckBox cbSpGl;
    @BindView(R.id.cb_gm_sp)
    CheckBox cbGmSp;
    @BindView(R.id.cb_fb_zx)
    CheckBox cbFbZx;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    private String phone;
    private int ygId;
    /**
     * show() and initData must use these same extra keys, or the values arrive as null and 0.
     */
    public static String PHONE_INT="PHONE_INT";
    public static String ID_INT="ID_INT";
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_emp_set_new;
    }
    public static void show(Context cntext, String phone,int ygId) {
        Intent intent = new Intent(cntext, EmpSetNewActivity.class);
        intent.putExtra(PHONE_INT, phone);
        intent.putExtra(ID_INT, ygId);
        cntext.startActivity(intent);
    }
    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        Intent intent = getIntent();
        phone= intent.getStringExtra(PHONE_INT);
        // If no id extra was passed, ygId becomes 0.
        ygId = intent.getIntExtra(ID_INT,0);
        tvPhone.setText(phone);
    }
    @OnClick({R.id.im_top_bar_start,R.id.btn_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:// 退出页面
                finish();
                break;
            case R.id.btn_submit://添加
                exture();
                break;
                 default:
        }
    }
    /**
     * The checks run in order: name, then password, then permissions. Each failure shows a toast
     * and returns before any request is built. For example, a name of 12 characters passes while
     * 13 is rejected. A password of 5 characters is rejected, 6 through 18 pass, and 19 is
     * rejected.
     */
    private void exture() {

        String pwd = editPwd.getText().toString();
        String nameEmp = editTextName.getText().toString();
        if (TextUtils.isEmpty(nameEmp) || nameEmp.length() > 12) {
            Toast.makeText(this, "员工姓名不能为空，不要超过12位", Toast.LENGTH_SHORT).show();
            return;
        }
        //密码长度是否在6到18位之间
        if (TextUtils.isEmpty(pwd) ||pwd.length() < 6|| pwd.length() > 18) {
            Toast.makeText(this, "密码应在6——18之间", Toast.LENGTH_SHORT).show();
            return;
        }
        boolean checked0 = cbDdGl.isChecked();
        boolean checked1 = cbFbZx.isChecked();
        boolean checked2 = cbGmSp.isChecked();
        boolean checked3 = cbSpGl.isChecked();
        // At least one permission box must be ticked, which also keeps the joined permission
        // string from ever being empty.
        if (!checked0&&!checked1&&!checked2&&!checked3 ) {
            Toast.makeText(this, "至少选择一个权限", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder permissions=new StringBuilder();
        List<String> strings=new ArrayList<String>();
        // Codes go into the list in this fixed order whatever order the boxes were ticked in. For
        // example, ticking cbSpGl and cbDdGl yields "B001,A001".
        if (checked0){
            strings.add("B001");
        }
        if (checked1){
            strings.add("D001");
        }
        if (checked2){
            strings.add("C001");
        }
        if (checked3){
            strings.add("A001");
        }
        // The first code starts a fresh builder and each later code is preceded by a comma, so
        // three ticked boxes give something like "B001,D001,A001".
        for (int i = 0; i < strings.size(); i++) {
            if (i==0){
                permissions=new StringBuilder(strings.get(i));
            }else {
                permissions.append(",");
                permissions.append(strings.get(i));
            }
        }

       // Instead of the raw password, the request carries the map's "CONTENT" entry as "password"
       // and its "AES_KEY" entry as "key". If either entry is absent, get returns null and null is
       // what gets sent.
       Map<String, String> stringStringMap = EncryptionHelper.ciphertext(AccountDataHelper.KEY, pwd);
        String key = stringStringMap.get("AES_KEY");
        String password = stringStringMap.get("CONTENT");
        Map<String, Object> map=new HashMap<>();
        map.put("phone",phone);
        map.put("name",nameEmp);
        map.put("permissions",permissions.toString());
        map.put("password",password);
        map.put("key",key);
        // 日志中不输出密码和密钥
        Factory.LogE("pms_yg","phone=" + phone + ", name=" + nameEmp + ", permissions=" + permissions);
        // mPersenter comes from initPersenter, and the reply comes back through increaseReback.
        mPersenter.increase(map);
    }
    @Override
    protected SetNewEmpContract.Presenter initPersenter() {
        return new SetNewEmpPrresenter(this);
    }

    @Override
    public void increaseReback(String data) {

        Factory.LogE("ssss",data);
        if (!TextUtils.isEmpty(data)){
            try {
                JSONObject json=new JSONObject(data);
                String code = json.optString("code");
                // Only the code "000000" counts as success, shows the toast and closes the screen.
                if (code.equals("000000")){
                    Toast.makeText(this,"添加成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(this,json.optString("message"),Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPersenter.destory();
        super.onDestroy();
    }



}
