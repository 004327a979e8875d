/*
 * Hosts the goods-review screen for one ordered item. show passes a screen type and a JSON-encoded
 * order line. initWidget decodes that line and, for TYPE_COMMENT_GOODS, sets up the top bar and
 * puts in a CommentGoodsFragment whose arguments carry the item's id, image URL, title, quantity,
 * total and creation time. In that mode the back icon is hidden, so the way out is the right-hand
 * skip text, which opens a dialog to either finish or stay.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.setting.CommentGoodsFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.common.utils.DisplayUtil;
import com.calrino.factory.data.bean.order.OrderBuyGoodsInfo;

public class CommentActivity extends AppActivity {


    public final static int TYPE_COMMENT_GOODS = 1;

    @BindView(R.id.root_top_bar)
    View rootTopBar; //状态栏
    @BindView(R.id.txt_top_bar_title)
    TextView txtTltile;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTltileRight;
    @BindView(R.id.im_top_bar_start)
    ImageView imBack;

    public final static String TYPE_VIEW = "TYPE_VIEW";
    public static final String ORDER_INFO = "ORDER_INFO";

    /**
     * Overwritten in initWidget by the extra, whose default is 0; with 0 no case in initView
     * matches and the skip text does nothing.
     */
    private int nowView = TYPE_COMMENT_GOODS;
    private String orderInfo;
    /**
     * Kept so the comment button can dismiss it; each showJumpDialog call replaces it.
     */
    AlertDialog jumpDialog = null;


    public static void show(Context context, int type , String content) {
        Intent intent = new Intent(context, CommentActivity.class);
        intent.putExtra(TYPE_VIEW,type);
        intent.putExtra(ORDER_INFO,content);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        nowView = getIntent().getIntExtra(TYPE_VIEW, 0);
        orderInfo = getIntent().getStringExtra(ORDER_INFO);
        // An empty or missing order string, or one that decodes to null, leaves the screen with no
        // title and no fragment.
        if(!TextUtils.isEmpty(orderInfo)) {
            OrderBuyGoodsInfo.DataBean.OrderListBean orderGoodsBean = new Gson().fromJson(orderInfo, OrderBuyGoodsInfo.DataBean.OrderListBean.class);
            if(orderGoodsBean != null){
                initView(orderGoodsBean);
            }
        }
    }

    @OnClick({R.id.im_top_bar_start,R.id.txt_top_bar_right})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.txt_top_bar_right:
                if (nowView == TYPE_COMMENT_GOODS) {
                    showJumpDialog();
                }
                break;
        }
    }

    private void initView(OrderBuyGoodsInfo.DataBean.OrderListBean orderBean){
        switch (nowView){
            case TYPE_COMMENT_GOODS: //评论商品
                txtTltile.setText("商品评论");
                txtTltileRight.setVisibility(View.VISIBLE);
                txtTltileRight.setText(R.string.title_skip_this);
                // The back icon is hidden, so leaving goes through the skip dialog.
                imBack.setVisibility(View.GONE);
                CommentGoodsFragment commentGoodsFragment = new CommentGoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId",orderBean.getGoodsId());
                // The stored image path is wrapped in a fixed host prefix and a processing-style
                // suffix to form the full URL.
                bundle.putString("goodsPic","http://img-bucket.example/" + orderBean.getImgUrl() + "?x-oss-process=style/img_wide310");
                bundle.putString("goodsName",orderBean.getTitle());
                // Quantity and total are passed as strings under the keys the fragment reads;
                // yfInput is always "-".
                bundle.putString("gmNum",String.valueOf(orderBean.getNumber()));
                bundle.putString("zj",String.valueOf(orderBean.getTotalPay()));
                bundle.putString("dTime",orderBean.getCreateTime());
                bundle.putString("yfInput","-");
                commentGoodsFragment.setArguments(bundle);
                // replace keeps a single fragment in the content container.
                getSupportFragmentManager().beginTransaction().replace(R.id.layout_frame_content,commentGoodsFragment).commit();
                break;
        }
    }

    public void showJumpDialog() {
        // Inflated with no parent because the dialog supplies its own window.
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_comment_jump_layout, null);
        Button btnBack = v.findViewById(R.id.btn_back);
        Button btnComment = v.findViewById(R.id.btn_comment);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving without a review closes the whole activity, not just the dialog.
                finish();
            }
        });

        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing to comment only closes the dialog and keeps the review screen.
                if(jumpDialog != null){
                    jumpDialog.cancel();
                }
            }
        });

        jumpDialog = new AlertDialog.Builder(CommentActivity.this)
                .setView(v)
                .create();
        // Skips showing on an activity that is already finishing.
        if (!isFinishing()) {
            jumpDialog.show();
            // The window exists only after show(), so the background and width are set afterwards;
            // the width is 265dp converted to pixels.
            jumpDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            WindowManager.LayoutParams params = jumpDialog.getWindow().getAttributes();
            params.width = DisplayUtil.dip2px(this, 265);
            jumpDialog.getWindow().setAttributes(params);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_comment;
    }


}
