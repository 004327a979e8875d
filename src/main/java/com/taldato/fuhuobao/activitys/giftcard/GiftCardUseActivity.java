/*
 * Shows one gift card (its image, face value, selling price and sender name) and lets the user go
 * back, delete the card, give it to a friend or list it for sale. The card arrives either as a
 * Parcelable "data" extra or as a "json" string extra, and initData reads it into the views and
 * into a request map whose only key is the card id. Delete and list-for-sale first ask for
 * confirmation in a two-button dialog, while give calls the presenter at once. Each presenter call
 * returns a raw JSON response to one of the three success callbacks, where the code "000000" means
 * success.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.utils.ConvertUtil;
import com.calrino.common.utils.NullUtil;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.data.bean.giftcard.GiftShareBean;
import com.calrino.factory.presenter.giftcard.GiftCardUsePresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardUseContract;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftCardUseActivity extends AppActivityPresenter<IGiftCardUseContract.Presenter>
        implements IGiftCardUseContract.View {
    @BindView(R.id.im_top_bar_start)
    ImageView imTopBarStart;
    @BindView(R.id.txt_top_bar_start)
    TextView txtTopBarStart;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopBarEnd;
    @BindView(R.id.txt_top_news)
    TextView txtTopNews;
    @BindView(R.id.layout_mine_news)
    FrameLayout layoutMineNews;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTopBarRight;
    @BindView(R.id.img_card)
    ImageView imgCard;
    @BindView(R.id.tv_title_price)
    TextView tvTitlePrice;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.linear_gc_delete)
    LinearLayout linearGcDelete;
    @BindView(R.id.tv_gc_give)
    TextView tvGcGive;
    @BindView(R.id.tv_gc_up)
    TextView tvGcUp;
    @BindView(R.id.tv_from)
    TextView tvFrom;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * Holds the dialog last opened by showApplyDialog, so the button lambdas can dismiss it. Each
     * new dialog replaces it.
     */
    private BaseNiceDialog mDialog;
    /**
     * Request parameters shared by the deleteCard, sendCard and putCard calls. initData fills in
     * "id" before any click can use them.
     */
    private HashMap<String, String> map;
    /**
     * Card image address, kept here because sendCardSuccess passes it to the share call as its
     * final argument.
     */
    private String url;
    private RequestOptions requestOptions;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_use_layout;
    }

    @Override
    protected IGiftCardUseContract.Presenter initPersenter() {
        return new GiftCardUsePresenter(this);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // Built here and applied to the card image load in initData: the image is center-cropped,
        // and a fixed placeholder appears if loading fails.
        requestOptions=new RequestOptions()
                .centerCrop()
                .error(R.mipmap.fhb_shangpinsuolue);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        map = new HashMap<>();
        // The "data" extra is read first. A start through show(Context, String) puts "json"
        // instead, which is parsed into the same bean.
        GiftCardBean.DataBean.ListBean listBean = intent.getParcelableExtra("data");
        if (listBean == null) {
            listBean = new Gson().fromJson(intent.getStringExtra("json"), GiftCardBean.DataBean.ListBean.class);
        }
        // Kept for sharing. The same value is passed to Glide below.
        url=listBean.getUrl();
        // The sell price goes in tvPrice and the face value in tvTitlePrice, both formatted by
        // ConvertUtil.numToString.
        tvPrice.setText(ConvertUtil.numToString(listBean.getSellPrice()));
        tvTitlePrice.setText(ConvertUtil.numToString(listBean.getFaceValue()));
        // The id is turned into a string by concatenation, so an id of 42 is sent as "42".
        map.put("id", listBean.getId()+"");
        // thumbnail(0.5f) shows a half-resolution version first, while the full image is still
        // loading.
        Glide.with(mContext)
                .load(listBean.getUrl())
                .thumbnail(0.5f)
                .apply(requestOptions)
                .into(imgCard);
        tvFrom.setText(listBean.getUserName());
    }

    /**
     * Starts the screen with a "json" extra that initData parses when "data" is absent.
     */
    public static void show(Context context, String json) {
        Intent intent = new Intent(context, GiftCardUseActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    /**
     * Passes the bean as a Parcelable under "data", which initData checks before the "json"
     * fallback.
     */
    public static void show(Context context, GiftCardBean.DataBean.ListBean bean) {
        Intent intent = new Intent(context, GiftCardUseActivity.class);
        intent.putExtra("data", bean);
        context.startActivity(intent);
    }

    @OnClick({R.id.im_top_bar_start, R.id.linear_gc_delete, R.id.tv_gc_give, R.id.tv_gc_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.linear_gc_delete:
                // The first listener is tied to the tv_continue view and the second to tv_think.
                // Here the first one dismisses the dialog and then deletes, and the second only
                // dismisses.
                showApplyDialog("礼品卡删除后付货券将返还到余额，您确定要删除此礼品卡吗？", "确定删除", v -> {
                    mDialog.dismiss();
                    mPersenter.deleteCard(map);

                }, "我再想想", v -> {
                    mDialog.dismiss();
                });

                break;
            case R.id.tv_gc_give:

                // Giving needs no confirmation. The reply comes back in sendCardSuccess.
                mPersenter.sendCard(map);
                break;
            case R.id.tv_gc_up:
                // The two listeners swap roles compared with delete: the first (on tv_continue)
                // only dismisses, and the second (on tv_think) dismisses and then lists the card.
                showApplyDialog("卡片上架后将不能在赠送给好友，如赠送则需下家该卡片，是否继续上架？", "我再想想", v -> {
                    mDialog.dismiss();
                }, "继续上架", v -> {
                    mDialog.dismiss();
                    mPersenter.putCard(map);
                });
                break;
        }
    }

    //删除
    @Override
    public void deleteCardSuccess(String status) {
        // If the response is not valid JSON, only a stack trace is printed: no toast appears and
        // the screen stays open.
        try {
            JSONObject jsonObject=new JSONObject(status);
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            // On success this screen closes and the result screen opens with the deletion message.
            // optString returns "" for a missing key, and the isEmpty check rejects that.
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                finish();
                GiftCardResultActivity.show(mContext,"删除成功");
                Toast.makeText(this, "删除成功",Toast.LENGTH_SHORT).show();
            } else {
                // If there is no "message" key, optString gives "", so the toast is empty.
                Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //赠送
    @Override
    public void sendCardSuccess(String status) {
        // A Gson parse failure leaves the bean null. The sharing block is then skipped, but the
        // JSONObject pass below still runs.
        GiftShareBean giftShareBean = null;
        try {
            giftShareBean = new Gson().fromJson(status, GiftShareBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (giftShareBean!=null){
            String code = giftShareBean.getCode();
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                if (NullUtil.isNotNull(giftShareBean.getCode())){
                    GiftShareBean.DataBean data = giftShareBean.getData();
                    Toast.makeText(mContext,"开始分享",Toast.LENGTH_SHORT).show();

                    ShareHelper shareHelper=new ShareHelper(this);
                    // The share link is a fixed prefix joined to the card's url path from the
                    // response. The title is the card name, the text is the user name, and the
                    // image is the card image kept in url.
                    shareHelper.share("http://m.goods.example/app"+data.getUrl(),data.getName(),data.getUserName(),url);

                }
            }
        }
        // Parses the same response a second time, only to toast the server message when the code
        // is missing or is not "000000". On success nothing is shown here.
        try {
            JSONObject jsonObject=new JSONObject(status);
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            if (TextUtils.isEmpty(code) || !code.equals("000000")) {
                Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
            }

    //上架
    @Override
    public void putCardSuccess(String status) {
        try {
            JSONObject jsonObject=new JSONObject(status);
            String code = jsonObject.optString("code");
            String message = jsonObject.optString("message");
            if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                // Unlike delete, success shows no toast. The result screen carries the message.
                finish();
                GiftCardResultActivity.show(mContext,"上架成功");
            } else {
                Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * btn1 and onClickListener1 set the tv_continue view, and btn2 and onClickListener2 set
     * tv_think. The listeners must dismiss mDialog themselves, because nothing here closes the
     * dialog on click.
     */
    private void showApplyDialog(String content, String btn1, View.OnClickListener onClickListener1,
                                 String btn2, View.OnClickListener onClickListener2) {
        mDialog = NiceDialog.init()
                .setLayoutId(R.layout.dialog_message_gift_yes_or_canel)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        TextView continueTv = holder.getView(R.id.tv_continue);
                        TextView contentTv = holder.getView(R.id.tv_content);
                        TextView tv_think = holder.getView(R.id.tv_think);
                        contentTv.setText(content);
                        continueTv.setText(btn1);
                        continueTv.setOnClickListener(onClickListener1);
                        tv_think.setText(btn2);
                        tv_think.setOnClickListener(onClickListener2);
                    }
                })
                .setWidth(250)
                .setHeight(220)
                .show(getSupportFragmentManager());
    }

}
