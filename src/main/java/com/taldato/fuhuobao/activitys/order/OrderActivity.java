/*
 * Hosts an order list screen whose top bar shows a fixed title and whose content area holds one of
 * two order fragments. show() stores a view type in the launching intent. initWidget() reads it
 * back and places OrderBuyFragment for TYPE_VIEW_GR, or OrderBusinessFragment for any other value.
 * The back icon finishes the activity. The ORDER_STATUS key and status codes are shared constants;
 * OrderSingleActivity uses ORDER_STATUS as a fragment argument key.
 */
package com.taldato.fuhuobao.activitys.order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.order.OrderBusinessFragment;
import com.taldato.fuhuobao.fragment.order.OrderBuyFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class OrderActivity extends AppActivity {
    /**
     * Intent extra key that initWidget reads to pick the fragment; expected values are
     * TYPE_VIEW_GR and TYPE_VIEW_SJ.
     */
    public static final String TYPE_VIEW = "TYPE_VIEW";
    public static final int TYPE_VIEW_GR = 1;
    public static final int TYPE_VIEW_SJ = 2;

    /**
     * Bundle key under which an order status code (0 to 7 below) is handed to order fragments.
     */
    public static final String ORDER_STATUS = "ORDER_STATUS";
    public static final int STATUS_NEED_SEND = 0;
    public static final int STATUS_ALREADY = 1;
    public static final int STATUS_DOWN = 2;
    public static final int STATUS_CANCEL = 3;
    public static final int STATUS_DELETE = 4;
    public static final int STATUS_NEAD_PAY = 5;
    public static final int STATUS_IN_PAY = 6;
    public static final int STATUS_FAILD_PAY = 7;

    @BindView(R.id.im_top_bar_start)
    ImageView imBarBack;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTitle;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * The int type passed here is the only input that decides which fragment initWidget shows.
     */
    public static void show(Context context, int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra(TYPE_VIEW, type);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // A missing extra reads as 0, which matches neither type and so falls to the else branch
        // (business fragment).
        int type = getIntent().getIntExtra(TYPE_VIEW, 0);
        txtTitle.setText(getResources().getString(R.string.title_order_txt));
        if (type == TYPE_VIEW_GR) {
            // replace() leaves at most one fragment in layout_frame_content even if this runs
            // again.
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame_content, new OrderBuyFragment()).commit();
        } else if (type == TYPE_VIEW_SJ) {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame_content, new OrderBusinessFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame_content, new OrderBusinessFragment()).commit();
        }
    }

    @OnClick({R.id.im_top_bar_start})
    void onClicks(View v) {
        // The id check keeps the method safe to reuse if more view ids are added to the @OnClick
        // list.
        if (v.getId() == R.id.im_top_bar_start) {
            finish();
        }
    }
}
