/*
 * Screen for confirming order details when paying with a chosen coupon; it only supplies its
 * layout.
 */
package com.taldato.fuhuobao.activitys.shoppingcart;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppActivity;

/**
 * @Description: 使用选择的优惠券支付下单 : 填写确认信息
 */
public class CouponPayMsgActivity extends AppActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coupon_pay_msg;
    }
}
