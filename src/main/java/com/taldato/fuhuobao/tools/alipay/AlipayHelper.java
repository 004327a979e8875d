/*
 * Runs Alipay SDK calls inside Factory.runOnAsync and hands their result Maps back by two routes.
 * A pay result is posted to the default EventBus for any Map subscriber, while an authorization
 * result is wrapped in a Message tagged A_LIPAY_TYPE_AUTH and sent to the Handler the caller
 * passes in.
 */
package com.taldato.fuhuobao.tools.alipay;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.calrino.factory.Factory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付宝支付类
 */

public class AlipayHelper {

    public static final int A_LIPAY_TYPE_PAY = 1;
    /**
     * what-code for authorization result Messages, so the receiving Handler can tell them from
     * other messages.
     */
    public static final int A_LIPAY_TYPE_AUTH = 2;

    public static void executionPay(final String orderInfo, final AppCompatActivity context) {

        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(context);
                // payV2 waits until the user leaves the payment flow before it returns, which is
                // why it runs inside the Runnable rather than on the caller's thread.
                Map<String, String> result = payTask.payV2(orderInfo, true);
                Factory.LogE("alipay", result.toString());
                // The raw result Map is the event itself, so subscribers must take a Map
                // parameter, as AlipayDemoActivity.alipayBack does.
                EventBus.getDefault().post(result);
            }
        });
    }

    public static void toAilpayApply(final AppCompatActivity context, final String authInfo, final Handler mHandler) {
        Factory.runOnAsync(new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(context);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);
                // The result arrives on the thread that owns mHandler, and its handleMessage must
                // cast obj back to Map<String, String>.
                Message msg = new Message();
                msg.what = A_LIPAY_TYPE_AUTH;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

}
