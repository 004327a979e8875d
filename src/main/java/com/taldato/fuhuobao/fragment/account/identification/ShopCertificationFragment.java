/*
 * First page of the enterprise certification flow. It reads the company name and credit code, and
 * when both are filled it tells the host activity through EventBus to show the second page. It
 * then posts the partly filled EnterpriseCertification for the pages after it.
 */
package com.taldato.fuhuobao.fragment.account.identification;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.calrino.common.app.AppFragment;
import com.calrino.common.helper.eventbus.IdenSelectPagetr;
import com.calrino.factory.data.update.EnterpriseCertification;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业认证第一步：企业名称、统一社会信用代码。填好后换到法定代表人那页，并把认证资料传过去
 */
public class ShopCertificationFragment extends AppFragment {

    private EditText editName;
    private EditText editCode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shop_certification;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        ((TextView) root.findViewById(R.id.txt_top_bar_title)).setText("企业认证");
        editName = root.findViewById(R.id.edit_qiye_name);
        editCode = root.findViewById(R.id.edit_qiye_code);
        // 第一页返回即关闭认证
        root.findViewById(R.id.im_top_bar_start).setOnClickListener(v ->
                EventBus.getDefault().post(new IdenSelectPagetr(EnterpriseIdenActivity.CLOSE)));
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> next());
    }

    private void next() {
        // Both values are trimmed, so input made only of spaces counts as empty.
        String name = editName.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(code)) {
            Toast.makeText(getContext(), "请填写企业名称和信用代码", Toast.LENGTH_SHORT).show();
            return;
        }
        EnterpriseCertification bean = new EnterpriseCertification();
        bean.setEnterpriseName(name);
        bean.setCreditCode(code);
        // 先换页再发资料，与法定代表人页的做法一致
        EventBus.getDefault().post(new IdenSelectPagetr(EnterpriseIdenActivity.PAGE_SECOND));
        EventBus.getDefault().post(bean);
    }
}
