/*
 * Lets the user pick a shop location on a map screen, keeps the returned coordinates and address,
 * and submits them as a store-info update. The address text view both starts the map pick and
 * holds the chosen address, which submit later reads back. The server reply goes to
 * StoreNameUpdateFragment's shared UpdateBack, so success closes the activity.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.address.ChoseAreaMapActivity;
import com.calrino.common.app.AppFragment;
import com.calrino.factory.net.shop.StoreHomeHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改店铺地址：在地图上选点
 */
public class StoreAddressUpdateFragment extends AppFragment {

    /**
     * 地图选点的请求码，ChoseAreaMapActivity 原样作为结果码返回
     */
    private static final int CHOSE_ADDRESS = 1;

    private TextView tvAddress;
    /**
     * Both stay 0 until a matching map result arrives; submit sends whatever they hold.
     */
    private double lat;
    private double lng;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store_address_update;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        tvAddress = root.findViewById(R.id.tv_shop_address);
        tvAddress.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), ChoseAreaMapActivity.class);
            intent.putExtra(ChoseAreaMapActivity.START_ACTIVITY, CHOSE_ADDRESS);
            startActivityForResult(intent, CHOSE_ADDRESS);
        });
        root.findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal 1, so a cancelled pick or an unrelated result leaves the previous
        // choice untouched.
        if (requestCode == CHOSE_ADDRESS && resultCode == CHOSE_ADDRESS && data != null) {
            lat = data.getDoubleExtra("lat", 0);
            // The longitude extra is keyed lon but is stored and sent as lng; a missing extra
            // yields 0.
            lng = data.getDoubleExtra("lon", 0);
            tvAddress.setText(data.getStringExtra("address"));
        }
    }

    private void submit() {
        String address = tvAddress.getText().toString().trim();
        // The check looks only at the address text, not at whether lat and lng were ever set.
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(getContext(), "请选择店铺地址", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("address", address);
        map.put("lat", lat);
        map.put("lng", lng);
        StoreHomeHelper.updateStoreInfo(map, new StoreNameUpdateFragment.UpdateBack(this));
    }
}
