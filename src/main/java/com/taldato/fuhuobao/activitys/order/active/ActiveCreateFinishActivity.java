/*
 * Shows the confirmation screen after an activity is created, with a "完成" button in the top bar
 * and a share button. show() puts the activity id and the user id into the launch intent, and
 * initData() reads them back. The close icon, the top-bar button and the tv_zbfx view each just
 * finish the screen. The share button builds a login link from the user id and passes it to
 * ShareHelper.
 */
package com.taldato.fuhuobao.activitys.order.active;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.calrino.common.app.AppActivity;

/**
 * 创建活动成功后
 */
public class ActiveCreateFinishActivity extends AppActivity {

    //最终数据
    private int id;
    /**
     * The user id is read from the "userId" extra. It becomes the id query parameter of the shared
     * link.
     */
    private int userId;

    @BindView(R.id.txt_top_bar_right)
    TextView rvWc;

    @BindView(R.id.root_top_bar)
    View rootTopBar;


    /**
     * The extra keys "id" and "userId" must match the keys that initData() reads.
     */
    public static void show(Context context, int id, int userId) {
        Intent intent = new Intent(context, ActiveCreateFinishActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_active_create_finish;
    }

    @Override
    protected void initData() {
        super.initData();
        // Pads the top bar by the status bar height so it is not drawn under the status bar.
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        rvWc.setText("完成");
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives 0. With 0, the shared link ends in "?id=0".
            id = intent.getIntExtra("id", 0);
            userId = intent.getIntExtra("userId", 0);
        }
    }

    /**
     * Three of the four bound ids only close the screen. Only btn_share_join does any other work.
     */
    @OnClick({R.id.txt_top_bar_right, R.id.im_top_bar_start, R.id.tv_zbfx, R.id.btn_share_join})
    void onClick(View v) {
        switch (v.getId()) {

            case R.id.txt_top_bar_right:
                finish();
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.tv_zbfx:
                finish();
                break;
            case R.id.btn_share_join:
                shareActive(userId);
                break;

        }
    }


    /***
     * 分享
     */
    private void shareActive(int uesrID) {
        // The user id is appended as a string. For example, user id 42 gives a link ending in
        // "login.html?id=42".
        String url = "https://api.shop.example/FuHuoBao/fuhuobaoweb/login.html?id=" + uesrID;
        String title = "限时赠送楼下现金券，无限制使用";
        String content = "赠完就能买东西  随便买，不忽悠！！！";
        new ShareHelper(this).share(url, title, content);
    }

}
