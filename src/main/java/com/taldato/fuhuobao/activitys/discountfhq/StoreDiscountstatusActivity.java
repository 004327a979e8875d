/*
 * Confirms a published cash-out. It shows the remaining voucher count and the avatar passed in by
 * show. Its button hands ShareHelper a share link built from the user id in the intent, together
 * with a fixed title and text. Unlike the store QR screen, the link uses the id passed through the
 * intent, not the id held by Account.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.calrino.common.app.AppActivity;

/**
 * 折现发布成功：剩余付货券，可分享活动
 */
public class StoreDiscountstatusActivity extends AppActivity {

    /**
     * Private extra keys; the avatar reuses the key defined by EntryDiscountActivity.
     */
    private static final String SURPLUS = "SURPLUS";
    private static final String USER_ID = "USER_ID";

    /**
     * @param surplus 发布后剩余的付货券
     * @param userId  分享链接里的用户 id
     */
    public static void show(Context context, String face, int surplus, int userId) {
        Intent intent = new Intent(context, StoreDiscountstatusActivity.class);
        intent.putExtra(EntryDiscountActivity.FHQ_COUNT_FACE, face);
        intent.putExtra(SURPLUS, surplus);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_discountstatus;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("发布成功");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        Intent intent = getIntent();
        String face = intent.getStringExtra(EntryDiscountActivity.FHQ_COUNT_FACE);
        // Missing extras fall back to 0, both for the user id in the share link and for the
        // displayed surplus.
        int userId = intent.getIntExtra(USER_ID, 0);
        ((TextView) findViewById(R.id.txt_zx_have)).setText(String.valueOf(intent.getIntExtra(SURPLUS, 0)));
        // Same image host path and width style as the store QR screen, keyed by the avatar extra.
        Glide.with(this)
                .load("http://images.example/" + face + "?x-oss-process=style/img_wide310")
                .into((ImageView) findViewById(R.id.im_face));
        // 分享文案与活动列表里的分享一致
        findViewById(R.id.btn_submit).setOnClickListener(v ->
                new ShareHelper(this).share("https://share.example/web/login.html?id=" + userId,
                        "限时赠送楼下现金券，无限制使用", "赠完就能买东西  随便买，不忽悠！！！"));
    }
}
