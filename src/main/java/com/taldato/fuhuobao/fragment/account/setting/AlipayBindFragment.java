/*
 * Lets the user enter a withdrawal account and submits it through BindAlipayPresenter, which
 * reports back through bindAlipay. The submit button stays disabled until the input holds
 * non-blank text, and the click handler checks again before it calls the presenter. The reply is
 * parsed as JSON: code "000000" shows a success toast and closes the host activity, and any other
 * code shows the reply's message.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.calrino.common.app.PersenterFragment;
import com.calrino.factory.Factory;
import com.calrino.factory.presenter.account.setting.BindAlipayContracrt;
import com.calrino.factory.presenter.account.setting.BindAlipayPresenter;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置提现账号
 */
public class AlipayBindFragment extends PersenterFragment<BindAlipayContracrt.Presneter> implements BindAlipayContracrt.BindView {


    @BindView(R.id.edit_input_password)
    EditText editAlipay;
    @BindView(R.id.btn_submit)
    Button btn;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_alipay_bind;
    }

    @Override
    protected void initData() {
        super.initData();
        // The button starts disabled because the text watcher only runs once the text changes.
        btn.setEnabled(false);

        editAlipay.addTextChangedListener(new TextWatcherHelper(){
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);

                // The text is trimmed, so input made only of spaces keeps the button disabled.
                String editStr = s.toString().trim();
                if (!TextUtils.isEmpty(editStr)&&editStr.length()>0){
                    btn.setEnabled(true);

                }else {
                    btn.setEnabled(false);
                }
            }
        });
        btn.setOnClickListener(v->{
            String str = editAlipay.getText().toString().trim();
            if (TextUtils.isEmpty(str)&&str.length()==0){
                Toast.makeText(getContext(),"请检验填写账号",Toast.LENGTH_SHORT).show();
                return;
            }
            mPersenter.bindAlipay(str);
        });

    }


    @Override
    protected BindAlipayContracrt.Presneter initPersenter() {
        return new BindAlipayPresenter(this);
    }

    @Override
    public void bindAlipay(String alipay) {
        // A null or empty reply shows a retry toast and stops before parsing.
        if (TextUtils.isEmpty(alipay)){
            Toast.makeText(getContext(),"请稍后重试",Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(alipay);
            // optString returns an empty string for a missing field, so a reply without a code
            // takes the message branch.
            if (jsonObject.optString("code").equals("000000")){
                Toast.makeText(getContext(),"绑定成功",Toast.LENGTH_SHORT).show();
                Objects.requireNonNull(getActivity()).finish();
            }else {
                String optString = jsonObject.optString("message");
                Toast.makeText(getContext(),optString,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON only prints the stack trace with no toast, and the
            // raw reply is still logged below.
            e.printStackTrace();
        }
        Factory.LogE("alipay",alipay);
    }
}
