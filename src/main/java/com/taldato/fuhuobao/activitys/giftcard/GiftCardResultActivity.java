/*
 * Shows the outcome of a gift card action: a message from the launch intent and, for a known
 * result type, a matching icon. Callers start it through show, which packs the message under
 * MESSAGE and optionally a type under PARAM_TYPE; initData reads both back. Two buttons then lead
 * on to making a card or back to the home screen, and either one closes this screen.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.MainActivity;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.presenter.giftcard.IGiftCardPaySuccessContract;

/**
 * 用于展示礼品卡操作结果
 */
public class GiftCardResultActivity extends AppActivityPresenter<IGiftCardPaySuccessContract.Presenter> implements IGiftCardPaySuccessContract.View {
    public static final String PARAM_TYPE = "PARAM_TYPE";
    /**
     * These type codes, 0x30 to 0x33 (48 to 51), are compared by value in initData; any other code
     * shows no icon.
     */
    public static final Integer TYPE_MAKE = 0X30;    //制作成功
    public static final Integer TYPE_SHARE = 0X31;    //分享成功
    public static final Integer TYPE_DELETE = 0X32;    //下架成功
    public static final Integer TYPE_ONLINE = 0X33;    //上架成功
    @BindView(R.id.img_result)
    ImageView imgResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_pay_content)
    TextView tvPayContent;
    @BindView(R.id.tv_make)
    TextView tvInfo;
    @BindView(R.id.tv_home)
    TextView tvSend;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @Override
    protected IGiftCardPaySuccessContract.Presenter initPersenter() {
        // No presenter is built; the screen works only from its intent extras.
        return null;
    }

    /**
     * Opens the result screen with a message and no type icon.
     */
    public static void show(Context context, String msg) {
        Intent intent = new Intent(context, GiftCardResultActivity.class);
        intent.putExtra("MESSAGE", msg);
        context.startActivity(intent);
    }

    /**
     * Adds the type code; pass one of the TYPE_ constants to get an icon.
     */
    public static void show(Context context, String msg, Integer type) {
        Intent intent = new Intent(context, GiftCardResultActivity.class);
        intent.putExtra("MESSAGE", msg);
        intent.putExtra(PARAM_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        String msg = intent.getStringExtra("MESSAGE");
        // A missing extra yields -1, which matches no constant, so the image keeps whatever the
        // layout gives it. Example: type 0x32 (50) boxes to an Integer equal to TYPE_DELETE and
        // loads the delete icon.
        Integer type = intent.getIntExtra(PARAM_TYPE, -1);
        tvResult.setText(msg);
        if (type.equals(TYPE_MAKE)) {
            Glide.with(mContext).load(R.mipmap.icon_lpk_zhifucheng).into(imgResult);
        } else if (type.equals(TYPE_DELETE)) {
            Glide.with(mContext).load(R.mipmap.icon_lpk_shanchhu).into(imgResult);
        } else if (type.equals(TYPE_SHARE)) {
            Glide.with(mContext).load(R.mipmap.icon_lpk_fenxiangcheng).into(imgResult);
        } else if (type.equals(TYPE_ONLINE)) {
            Glide.with(mContext).load(R.mipmap.icon_lpk_shangjia).into(imgResult);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_result_layout;
    }

    @OnClick({R.id.tv_make, R.id.tv_home})
    public void onViewClicked(View view) {
        // Both buttons finish this screen after starting the next one, so pressing back from there
        // does not return here.
        switch (view.getId()) {
            case R.id.tv_make:
                //转到礼品卡制作
                GiftCardMakeActivity.show(mContext, "");
                finish();
                break;
            case R.id.tv_home:
                //返回到首页
                MainActivity.show(mContext, true);
                finish();
                break;
        }
    }


}
