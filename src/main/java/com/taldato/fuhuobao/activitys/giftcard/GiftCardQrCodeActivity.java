/*
 * Shows a single gift card's face image, name and face value, all read in initData from the
 * Parcelable extra "data"; the image is loaded asynchronously through Glide into the image view.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.data.bean.giftcard.GiftCardBean;
import com.calrino.factory.presenter.giftcard.IGiftCardQrCodeContract;

/**
 * 展示一张礼品卡（卡面、名称、面值），卡片和其它礼品卡页面一样从 "data" 传入。
 * 树里没有地方打开这个页面
 */
public class GiftCardQrCodeActivity extends AppActivityPresenter<IGiftCardQrCodeContract.Presenter> implements IGiftCardQrCodeContract.View {

    ImageView image;
    TextView txtName;
    TextView txtInfo;

    @Override
    protected IGiftCardQrCodeContract.Presenter initPersenter() {
        return null;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_qr_code;
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra must be a GiftCardBean.DataBean.ListBean stored under the key "data"; if the
        // extra is absent, getParcelableExtra gives null here.
        GiftCardBean.DataBean.ListBean bean = getIntent().getParcelableExtra("data");
        Glide.with(this).load(bean.getUrl()).into(image);
        txtName.setText(bean.getName());
        // The face value is shown right after the fixed label, with no currency formatting
        // applied.
        txtInfo.setText("面值：" + bean.getFaceValue());
    }
}
