/*
 * Shows the shop's avatar, its voucher count and a QR code for the share login page, which carries
 * the current user id taken from Account. The count and avatar come from the extras set by show.
 * The QR bitmap is built synchronously while the widgets are set up, at 800 by 800, with opaque
 * black and opaque white passed as its two colour arguments.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.marketing.RedPackageSettingActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.factory.model.Account;

/**
 * 门店码折现：显示本店的折现二维码，顾客扫码参与
 */
public class StoreDiscountQRActivity extends AppActivity {

    public static void show(Context context, int discountCount, String face) {
        Intent intent = new Intent(context, StoreDiscountQRActivity.class);
        intent.putExtra(EntryDiscountActivity.FHQ_COUNT, discountCount);
        intent.putExtra(EntryDiscountActivity.FHQ_COUNT_FACE, face);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_discount_qr;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("门店码折现");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        // A missing count is shown as 0.
        int hasFHQ = getIntent().getIntExtra(EntryDiscountActivity.FHQ_COUNT, 0);
        String face = getIntent().getStringExtra(EntryDiscountActivity.FHQ_COUNT_FACE);
        ((TextView) findViewById(R.id.txt_zx_have)).setText(String.valueOf(hasFHQ));
        // The avatar key from the extra is placed into the image host path with a fixed width
        // style. A null key is concatenated as the text "null".
        Glide.with(this)
                .load("http://images.example/" + face + "?x-oss-process=style/img_wide310")
                .into((ImageView) findViewById(R.id.im_face));
        // 与活动分享同一个落地页
        ((ImageView) findViewById(R.id.im_erweima)).setImageBitmap(RedPackageSettingActivity.createQRCodeBitmap(
                "https://share.example/web/login.html?id=" + Account.getUserId(),
                800, 800, "UTF-8", "H", "1", 0xFF000000, 0xFFFFFFFF));
    }
}
