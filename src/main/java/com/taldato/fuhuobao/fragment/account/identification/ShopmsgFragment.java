/*
 * Last page of the enterprise certification flow. It stores the EnterpriseCertification posted by
 * an earlier page and lets the user pick an address on a map through ChoseAreaMapActivity. On
 * submit it merges the stored fields with shop name, address, coordinates and phone into one map
 * for ShopMsgPresenter.updateShop. The presenter replies through updateBack, which on success
 * posts CLOSE to end the flow.
 */
package com.taldato.fuhuobao.fragment.account.identification;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.taldato.fuhuobao.activitys.address.ChoseAreaMapActivity;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.helper.eventbus.IdenSelectPagetr;
import com.calrino.factory.data.update.EnterpriseCertification;
import com.calrino.factory.presenter.account.ShopMsgContract;
import com.calrino.factory.presenter.account.ShopMsgPresenter;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 企业认证最后一步：店铺名称、地址（地图选点）、电话，连同前两步的资料一起提交
 */
public class ShopmsgFragment extends PersenterFragment<ShopMsgContract.Persenter> implements ShopMsgContract.ShopView {

    /**
     * 地图选点的请求码，ChoseAreaMapActivity 原样作为结果码返回
     */
    private static final int CHOSE_ADDRESS = 1;

    private EditText editShopName;
    private EditText editPhone;
    private TextView tvAddress;
    /**
     * Both stay 0.0 until a map result arrives.
     */
    private double lat;
    private double lng;
    /**
     * 前两步填好的认证资料，由法定代表人那页发过来
     */
    private EnterpriseCertification bean;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_shopmsg;
    }

    @Override
    protected ShopMsgContract.Persenter initPersenter() {
        return new ShopMsgPresenter(this);
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registered here and unregistered in onDestroyView, so the bean can arrive only while the
        // view exists.
        EventBus.getDefault().register(this);
        ((TextView) root.findViewById(R.id.txt_top_bar_title)).setText("店铺信息");
        editShopName = root.findViewById(R.id.edit_shop_name);
        editPhone = root.findViewById(R.id.edit_input_phone);
        tvAddress = root.findViewById(R.id.tv_shop_address);
        root.findViewById(R.id.im_top_bar_start).setOnClickListener(v ->
                EventBus.getDefault().post(new IdenSelectPagetr(EnterpriseIdenActivity.PAGE_SECOND)));
        tvAddress.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ChoseAreaMapActivity.class);
            intent.putExtra(ChoseAreaMapActivity.START_ACTIVITY, CHOSE_ADDRESS);
            startActivityForResult(intent, CHOSE_ADDRESS);
        });
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void rz(EnterpriseCertification bean) {
        // Each post replaces the previous bean, so the last data sent from the earlier pages wins.
        this.bean = bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three conditions must hold. A cancelled picker returns a different result code and
        // leaves the address as it was.
        if (requestCode == CHOSE_ADDRESS && resultCode == CHOSE_ADDRESS && data != null) {
            // An absent extra falls back to 0, and the picker uses the key "lon" for longitude.
            lat = data.getDoubleExtra("lat", 0);
            lng = data.getDoubleExtra("lon", 0);
            tvAddress.setText(data.getStringExtra("address"));
        }
    }

    private void submit() {
        String shopName = editShopName.getText().toString().trim();
        // The address is read back from the view text, so whatever the picker wrote there is what
        // gets submitted.
        String address = tvAddress.getText().toString().trim();
        String phone = editPhone.getText().toString().trim();
        // Checked before the fields, so a user who skipped the earlier pages sees this message
        // first.
        if (bean == null) {
            Toast.makeText(getContext(), "请先填写企业和法定代表人信息", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(address) || TextUtils.isEmpty(phone)) {
            Toast.makeText(getContext(), "请填写完整店铺信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // 前两步的字段原样带上
        Map<String, Object> map = new Gson().fromJson(new Gson().toJson(bean), new TypeToken<Map<String, Object>>() {
        }.getType());
        // put overwrites any key of the same name carried over from the bean.
        map.put("shopName", shopName);
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        map.put("phone", phone);
        mPersenter.updateShop(map);
    }

    @Override
    public void updateBack(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Only the code "000000" counts as success. Anything else, including a reply without a
            // code, shows the server message and keeps the page open.
            if (jsonObject.optString("code").equals("000000")) {
                Toast.makeText(getContext(), "提交成功，请等待审核", Toast.LENGTH_SHORT).show();
                EventBus.getDefault().post(new IdenSelectPagetr(EnterpriseIdenActivity.CLOSE));
            } else {
                Toast.makeText(getContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Unparsable replies are only logged, so the user gets no feedback.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
