/*
 * Collects a verification code sent to a phone number and, once the server accepts it, opens
 * SetPwdActivity. The show method packs id, phone and type into the Intent, and initWidget reads
 * them back. initWidget also picks the prompt text by type and registers a listener that submits
 * the code as soon as the input box reports completion. The presenter answers through
 * judgeMsgCodeData with the raw JSON reply, or through showError, and both close the shared
 * loading dialog. The type value (0 or any other) decides which request fields are sent and which
 * id is passed on.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lubin.widget.inputbox.InputBoxLayout;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.DisplayUtil;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.presenter.employee.IInputMsgCodeContract;
import com.calrino.factory.presenter.employee.InputMsgCodePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 员工中心-输入验证码页面
 */

public class InputMsgCodeActivity extends AppActivityPresenter<IInputMsgCodeContract.Persenter> implements IInputMsgCodeContract.InputMsgCodeView {

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.tv_sendtype)
    TextView tvSendtype;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    InputBoxLayout etCode;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Created lazily by showDialogLoading and reused for every submission, so repeated attempts
     * show the same dialog instance.
     */
    private AppDialogLoading dialogLoading;
    private String phone;
    private String id;
    /**
     * 0 selects the authorised-phone branch; any other value selects the main-account branch, both
     * in the prompt text and in what is sent and forwarded.
     */
    private int type;
    /**
     * Rebuilt on every showFinishDialog call; the wait button cancels whichever instance this
     * field holds at that moment.
     */
    AlertDialog finishDialog=null;//取消输入提示dialog
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * The extra keys written here must match those read in initWidget; a missing type is read back
     * as 0 there.
     */
    public static void show(Context context,String id,String phone,int type){
        Intent intent = new Intent(context,InputMsgCodeActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("phone",phone);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        // The id extra is used only for non-zero types, where it is forwarded unchanged to
        // SetPwdActivity; for type 0 the id comes from the verification reply instead.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type",0);
        if (type==0){
            tvSendtype.setText("我们已向被授权手机号");
        }else{
            tvSendtype.setText("我们已给主账户");
        }
        txtTopBarTitle.setText(R.string.title_mine_employee_code);
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
        etCode.setOnBoxListener(new InputBoxLayout.OnBoxListener() {
            @Override
            public void onIsOrNotComplete(boolean isOrNotCompleted, String Content) {
                // Nothing happens while the box is incomplete; once complete, the loading dialog
                // is shown before the request so that judgeMsgCodeData or showError can dismiss
                // it.
                if(isOrNotCompleted){
                    showDialogLoading();
                    Map<String,String> params = new HashMap<>();
                    // Type 0 sends both phone and code; other types send only the code, e.g. type
                    // 1 with code X sends just {verificationCode=X}.
                    if(type==0){
                        params.put("phone",phone);
                        params.put("verificationCode",Content);
                    }else {
                        params.put("verificationCode",Content);
                    }
                    mPersenter.judgeMsgCode(type,params);
                }
            }
        });
    }

    @Override
    protected IInputMsgCodeContract.Persenter initPersenter() {
        return new InputMsgCodePresenter(this);
    }



    /**
     * Lazily creates one loading dialog and shows it through the support fragment manager,
     * applying styleWeight on each show.
     */
    private void showDialogLoading(){
        if(dialogLoading==null){
            dialogLoading = AppDialogLoading.newInstance();
        }
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), EmpnoActivity.class.getSimpleName());
    }

    /**
     * Does nothing if showDialogLoading never ran, since both presenter callbacks call this
     * unconditionally.
     */
    private void dialogDismiss(){
        if (dialogLoading!=null)
            dialogLoading.dismiss();
    }

    //验证码校验回调
    @Override
    public void judgeMsgCodeData(String json) {
        Log.i("InputMsgCodeActivity","json:"+json);
        dialogDismiss();
        try {
            JSONObject object = new JSONObject(json);
            String code = object.optString("code");
            // Only an exact "000000" code counts as success; a missing code becomes an empty
            // string from optString and falls to the failure toast with the reply's message.
            if (!TextUtils.isEmpty(code) && code.equals("000000")){
                Toast.makeText(this,"验证码校验成功",Toast.LENGTH_SHORT).show();
                if (type ==0){
                    // getJSONObject throws if data is absent, which lands in the catch block and
                    // shows the parse-failure toast instead of navigating.
                    JSONObject data = object.getJSONObject("data");
                    String setPwdId = data.optString("id");
                    // For type 0 the id forwarded is the one returned in data.id, not the id this
                    // screen was started with.
                    SetPwdActivity.show(this,setPwdId,phone,type);
                }else {
                    SetPwdActivity.show(this,id,phone,type);
                }
                // Finishing after starting SetPwdActivity removes this screen, so going back from
                // the password screen does not return here.
                finish();
            }else{
                Toast.makeText(this,"验证码校验失败："+object.optString("message"),Toast.LENGTH_SHORT).show();
            }
        }catch (JSONException e){
            e.printStackTrace();
            Toast.makeText(this,"数据解析失败",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(int errorCode) {
        super.showError(errorCode);
        dialogDismiss();
        Toast.makeText(this,"网络错误",Toast.LENGTH_SHORT).show();
    }




    /**
     * The top-bar back icon does not finish directly; it asks for confirmation through
     * showFinishDialog.
     */
    @OnClick(R.id.im_top_bar_start)
    void onClicks(View view){
        // This local id shadows the String field id.
        int id = view.getId();
        switch (id){

            case R.id.im_top_bar_start:
                showFinishDialog();
                break;
        }
    }

    /**
     * 取消编辑提示
     */
    public void showFinishDialog() {
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_inputmsgcode_finish_layout, null);
        Button btnBack = (Button) view.findViewById(R.id.btn_back);
        Button btnWait = (Button) view.findViewById(R.id.btn_wait);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishDialog!=null)
                    finishDialog.cancel();
            }
        });
        finishDialog = new AlertDialog.Builder(this)
                .setView(view)
                .create();
        // Showing is skipped while the activity is finishing; window attributes are changed only
        // after show, so they apply to the displayed dialog.
        if (!this.isFinishing()){
            finishDialog.show();
            finishDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = finishDialog.getWindow().getAttributes();
            // Width is fixed at 265dp, converted to pixels by DisplayUtil.dip2px; height keeps its
            // default.
            params.width = DisplayUtil.dip2px(this,265);
            finishDialog.getWindow().setAttributes(params);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_inputmsgcode;
    }
}
