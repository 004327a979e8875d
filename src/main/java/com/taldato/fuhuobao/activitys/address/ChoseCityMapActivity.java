/*
 * Shows the city currently held by Account and lets the user type another one. The submit button
 * trims the input and refuses it with a toast when nothing is left; otherwise it stores the city
 * through Account.setCity and closes the screen. The displayed city is read once while the widgets
 * are set up, so it does not change while the screen stays open.
 */
package com.taldato.fuhuobao.activitys.address;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.factory.model.Account;

/**
 * 选择城市：显示当前定位的城市，可输入别的城市，确定后存为当前城市
 */
public class ChoseCityMapActivity extends AppActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, ChoseCityMapActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_city_map;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("选择城市");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_map_city)).setText(Account.getCity());
        EditText editCity = findViewById(R.id.edit_map_search);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and is refused.
            String city = editCity.getText().toString().trim();
            if (TextUtils.isEmpty(city)) {
                Toast.makeText(this, "请输入城市", Toast.LENGTH_SHORT).show();
                return;
            }
            Account.setCity(city);
            finish();
        });
    }
}
