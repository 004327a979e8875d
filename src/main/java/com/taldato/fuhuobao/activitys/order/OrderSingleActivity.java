/*
 * Shows one order list filtered by status and type, with a caller-supplied title in the top bar.
 * show() packs title, status and type into intent extras. initData() unpacks them and copies
 * status and type into the arguments of a new OrderItemAllFragment. It then sets the title and
 * places the fragment in layout_content. The back icon finishes the activity.
 */
package com.taldato.fuhuobao.activitys.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.order.subitem.OrderItemAllFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class OrderSingleActivity extends AppActivity {


    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * The extra keys "title", "status" and "type" must match the ones read in initData.
     */
    public static void show(Context context, String title, int status, int type) {
        Intent intent = new Intent(context, OrderSingleActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("status", status);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order_single;
    }

    @Override
    protected void initData() {
        super.initData();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        int type = intent.getIntExtra("type", 0);
        // Missing int extras read as 0; for status that equals OrderActivity.STATUS_NEED_SEND.
        int status = intent.getIntExtra("status", 0);
        Bundle bundle = new Bundle();
        // The status is stored under OrderActivity.ORDER_STATUS and the type under "ORDER_TYPE";
        // the fragment must read these same keys.
        bundle.putInt(OrderActivity.ORDER_STATUS, status);
        bundle.putInt("ORDER_TYPE", type);
        OrderItemAllFragment fragment = new OrderItemAllFragment();
        // Arguments are attached before the transaction is committed, so the fragment has them
        // when it is created.
        fragment.setArguments(bundle);
        tvTitle.setText(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, fragment).commit();
    }

    @OnClick(R.id.im_top_bar_start)
    void onClicks() {
        finish();
    }

}
