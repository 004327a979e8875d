/*
 * Hosts one of two store-editing fragments, chosen by an int extra. show stores the view type
 * under VIEW_STORE and starts the activity. initWidget reads the type back and pads the top bar
 * for the status bar, then initView sets the title and puts the matching fragment into the content
 * frame. STORE_NAME selects the name fragment and STORE_ADDRESS the address fragment. A missing
 * extra (default 0) or any other value matches neither case, which leaves the title unset and the
 * frame empty; the start icon closes the screen.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.setting.StoreAddressUpdateFragment;
import com.taldato.fuhuobao.fragment.account.setting.StoreNameUpdateFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class StoreInfoUpdateActivity extends AppActivity {
    @BindView(R.id.txt_top_bar_title)
    TextView txtTitle;

    @BindView(R.id.root_top_bar)
    View rootTopBar;

    public static final String VIEW_STORE = "VIEW_STORE";
    //商店名称
    public static final int STORE_NAME = 1;
    //商店地址
    public static final int STORE_ADDRESS = 2;

    /**
     * The requested view type, set only from the intent in initWidget and read by initView.
     */
    private int nowView;

    public static void show(Context context, int viewType) {
        Intent intent = new Intent(context, StoreInfoUpdateActivity.class);
        intent.putExtra(VIEW_STORE, viewType);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_info_update;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);

        // 0 is the fallback when the extra is absent, and it matches no case in initView.
        nowView = getIntent().getIntExtra(VIEW_STORE, 0);
        initView();
    }

    private void initView() {
        switch (nowView) {
            case STORE_NAME:
                txtTitle.setText("修改店铺名称");
                // replace removes any fragment already in the content frame before adding the new
                // one, so the frame holds at most one editor.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_frame_content, new StoreNameUpdateFragment())
                        .commit();
                break;
            case STORE_ADDRESS:
                txtTitle.setText("修改店铺地址");
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_frame_content, new StoreAddressUpdateFragment())
                        .commit();

                break;
        }
    }

    @OnClick(R.id.im_top_bar_start)
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }
}
