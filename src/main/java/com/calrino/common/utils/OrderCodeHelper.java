/*
 * Formats order data for display. It masks the middle of a phone number and maps integer order
 * state codes to Chinese status labels.
 */
package com.calrino.common.utils;

import android.text.TextUtils;

public class OrderCodeHelper {

    public static String hidePhone(String phone){
        if(!TextUtils.isEmpty(phone)&&phone.length()>=10){
            // Keeps indices 0 to 2 and everything from index 7 on, and puts four asterisks in
            // place of indices 3 to 6. For example, 12345678901 becomes 123****8901. Empty input
            // or input shorter than 10 characters gives an empty string.
            return phone.substring(0,3)+"****"+phone.substring(7,phone.length());
        }
        return "";
    }

    public static String stateCodeByOrder(int code) {
        switch (code) {
            case 0:
                //待发货
                return "待发货";
            case 1:
                //     *    已发货
                return "已发货";
            case 2:
                //     *    已完成
                return "已完成";
            case 3:
                //     *    已取消
                return "已取消";
            case 4:
                //     *    已删除
                return "已删除";
            case 5:
                //     *    待支付
                return "待支付";
            case 6:
                //     *    支付中
                return "支付中";
            case 7:
                //     *    支付失败
                return "支付失败";
            case 8:
                //     *    待评价
                return "待评价";
            // Any code outside 0 to 8 falls back to a generic order label.
            default:
                return "订  单";
        }
    }
}
