/*
 * Shows a simple screen whose top bar is padded for the status bar in initWidget and titled in
 * initData. It has two click targets: the back icon closes the screen, and the publish button
 * opens UploadGoodsActivity in TP_FB mode with a null third argument.
 */
package com.taldato.fuhuobao.activitys.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.UploadGoodsActivity;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class AllreadyActivity extends AppActivity {

    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;


    @BindView(R.id.root_top_bar)
    View rootTopBar;


    /**
     * Starts the screen from any Context and passes no extras, since the screen reads none.
     */
    public static void show(Context context){
        context.startActivity(new Intent(context,AllreadyActivity.class));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_allready;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Adjusts rootTopBar for the status bar height so the title bar is not drawn under it.
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText(R.string.txt_home_kd);
    }


    @OnClick({R.id.im_top_bar_start,R.id.btn_fabu})
    void onClicks(View view){
        switch (view.getId()){
            case R.id.im_top_bar_start:
                finish();
                break;
            // This screen stays open after the publish screen opens, so back from there returns
            // here.
            case R.id.btn_fabu:
                //跳转货源发布界面
                UploadGoodsActivity.show(this, UploadGoodsActivity.TP_FB,null);
                break;
            default:
                break;
        }
    }
}
