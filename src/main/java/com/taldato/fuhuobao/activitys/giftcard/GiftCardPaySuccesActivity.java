/*
 * Shows the purchase-success screen for a gift card by reusing the operation-result layout,
 * overwriting its title text and relabelling one button as a link to the user's gift cards. Each
 * of the two buttons starts another screen and then finishes this one.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.calrino.common.app.AppActivity;

/**
 * 礼品卡购买成功，与操作结果页同一布局
 */
public class GiftCardPaySuccesActivity extends AppActivity {

    public static void show(Context context, String json) {
        Intent intent = new Intent(context, GiftCardPaySuccesActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_result_layout;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.tv_result)).setText("购买成功");
        TextView tvMine = findViewById(R.id.tv_make);
        tvMine.setText("我的礼品卡");
        // Finishing after starting the next screen keeps this result page off the back stack.
        tvMine.setOnClickListener(v -> {
            GiftCardMineMerchantsActivity.show(this, "");
            finish();
        });
        findViewById(R.id.tv_home).setOnClickListener(v -> {
            MainActivity.show(this, true);
            finish();
        });
    }
}
