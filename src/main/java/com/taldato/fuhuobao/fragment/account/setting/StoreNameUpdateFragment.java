/*
 * Reads a shop name, rejects blank input, and sends it to StoreHomeHelper.updateStoreInfo under
 * the shopName key. The nested UpdateBack callback turns the server reply into a toast and, on
 * success, closes the hosting activity. StoreAddressUpdateFragment passes its own instance into
 * the same callback class.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.shop.StoreHomeHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改店铺名称
 */
public class StoreNameUpdateFragment extends AppFragment {

    private EditText editName;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store_name_update;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        editName = root.findViewById(R.id.edit_shop_name);
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String name = editName.getText().toString().trim();
        // Input is trimmed first, so a name made only of spaces counts as empty.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), "请输入店铺名称", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("shopName", name);
        StoreHomeHelper.updateStoreInfo(map, new UpdateBack(this));
    }

    /**
     * 店铺名称、地址共用的提交结果：成功关闭页面，失败提示服务端的 message
     */
    static class UpdateBack implements DataSource.CallBack<StringDataBean> {
        /**
         * Supplies the context for toasts and the activity to finish; the callback holds it until
         * the request answers.
         */
        private final AppFragment fragment;

        UpdateBack(AppFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDataLoaded(StringDataBean bean) {
            try {
                // The payload from getJaon is cast to String and parsed. Only the code 000000
                // means success, and a parse failure is just logged.
                JSONObject jsonObject = new JSONObject((String) bean.getJaon());
                if (jsonObject.optString("code").equals("000000")) {
                    Toast.makeText(fragment.getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                    Objects.requireNonNull(fragment.getActivity()).finish();
                } else {
                    Toast.makeText(fragment.getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDataNotAvailable(int strRes) {
            // The strRes argument is ignored, so this method shows the same fixed text for every
            // failure.
            Toast.makeText(fragment.getContext(), "网络错误，稍后重试", Toast.LENGTH_SHORT).show();
        }
    }
}
