/*
 * Settings menu in which each row's clicks go to this activity's onClick. Depending on the row, it
 * opens SettingListActivity with a type number, opens StoreInfoUpdateActivity for the store rows,
 * or logs out. The two store rows are shown or hidden once, when the screen is built, from
 * Account's user type and staff flag.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.factory.model.Account;

/**
 * 设置：登录密码、支付密码、提现账户、店铺资料（商家）、关于我们、退出登录
 */
public class SettingActivity extends AppActivity implements View.OnClickListener {

    public static void show(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText(R.string.title_setting_title);
        // One listener serves every row; onClick tells them apart by view id.
        findViewById(R.id.im_top_bar_start).setOnClickListener(this);
        findViewById(R.id.layout_setting_update_pwd).setOnClickListener(this);
        findViewById(R.id.layout_setting_pay_pwd).setOnClickListener(this);
        findViewById(R.id.layout_setting_alipay).setOnClickListener(this);
        findViewById(R.id.layout_setting_store_name).setOnClickListener(this);
        findViewById(R.id.layout_setting_store_address).setOnClickListener(this);
        findViewById(R.id.layout_setting_about).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        // 店铺资料只有商家本人能改
        int storeVisibility = Account.getUserType() == 2 && !Account.isIsStaff() ? View.VISIBLE : View.GONE;
        findViewById(R.id.layout_setting_store_name).setVisibility(storeVisibility);
        findViewById(R.id.layout_setting_store_address).setVisibility(storeVisibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.layout_setting_update_pwd:
                // The numbers 3, 6, 9 and 5 pick the fragment SettingListActivity shows, from its
                // type list.
                SettingListActivity.show(this, 3);
                break;
            case R.id.layout_setting_pay_pwd:
                SettingListActivity.show(this, 6);
                break;
            case R.id.layout_setting_alipay:
                SettingListActivity.show(this, 9);
                break;
            case R.id.layout_setting_store_name:
                // Both store rows open StoreInfoUpdateActivity and differ only in the constant
                // passed.
                StoreInfoUpdateActivity.show(this, StoreInfoUpdateActivity.STORE_NAME);
                break;
            case R.id.layout_setting_store_address:
                StoreInfoUpdateActivity.show(this, StoreInfoUpdateActivity.STORE_ADDRESS);
                break;
            case R.id.layout_setting_about:
                SettingListActivity.show(this, 5);
                break;
            case R.id.btn_logout:
                // Account is logged out before MainActivity is shown, so the main screen starts
                // logged out; this screen then finishes.
                Account.logout(this);
                // 回到首页
                MainActivity.show(this, true);
                finish();
                break;
        }
    }
}
