/*
 * Test screen that looks up two input fields and a text view, and on click sends a fixed list of
 * three strings through TestNetHelper, then encrypts a fixed text with EncryptionHelper under
 * AccountDataHelper.KEY.
 */
package com.taldato.fuhuobao.tools;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.dialog.UploadProgressDialog;
import com.calrino.common.app.AppActivity;
import com.calrino.common.utils.key.EncryptionHelper;
import com.calrino.factory.net.TestNetHelper;
import com.calrino.factory.net.account.AccountDataHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 测试页面
 */
public class HelpertestActivity extends AppActivity {

    private EditText key;
    private EditText pwd;
    private TextView tv;
    private UploadProgressDialog dialog;

    @Override
    protected void initData() {
        super.initData();

        key=findViewById(R.id.key);
        pwd=findViewById(R.id.pwd);
        tv=findViewById(R.id.tv);


        // The progress dialog is built and given an image count of 1 during setup.
        dialog=new UploadProgressDialog();
        dialog.setimgCont(1);


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_helpertest;
    }

    /**
     * Public with a single View parameter, the signature a layout onClick attribute requires.
     */
    public void onClicks(View view) {

        List<String> stringList=new ArrayList<>();
        stringList.add("asdfadsf");
        stringList.add("asdfadsf");
        stringList.add("asdfadsf");

        TestNetHelper.test(stringList);

        //获取公钥密文
        Map<String, String> map= EncryptionHelper.ciphertext(AccountDataHelper.KEY, "这是密码112233");
        String aesKey = map.get("AES_KEY");
        String content = map.get("CONTENT");
    }
}
