/*
 * Hosts a payment test screen: on setup it shows a loading indicator, places a PayPasswordFragment
 * in the content area and subscribes to the default EventBus. A tap reads an order string from the
 * edit field and hands it to AlipayHelper.executionPay, which posts the SDK's result Map back on
 * the bus, where alipayBack shows it in a Toast. Subscription in initWidget and unsubscription in
 * onDestroy must stay paired, because the bus holds a reference to this activity for as long as it
 * is registered.
 */
package com.taldato.fuhuobao.tools.alipay;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.setting.PayPasswordFragment;
import com.wang.avi.AVLoadingIndicatorView;
import com.calrino.common.app.AppActivity;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlipayDemoActivity extends AppActivity {
    private AVLoadingIndicatorView loadingView;

    private String payOrderInfo = "app_id="+"YOUR_ALIPAY_APP_ID"
            +"&biz_content="+"%7B%22out_trade_no%22%3A%22TS20181214103410123459%22%2C%22timeout_express%22%3A%2215m++%22%2C%22total_amount%22%3A%220.01%22%7D"
            +"&charset="+"utf-8"
            +"&format="+"json"
            +"&method="+"alipay.trade.app.pay"
            +"&notify_url="+"http%3A%2F%2F203.0.113.1%3A8080%2FFuHuoBao%2Fpay%2Fali%2FnotifyUrl"
            +"&sign="+"m4Rt9Asrm8KeIKdOMv6BH473S0uffyom9JzjXvj3t8qWqMGWugrfeQLYZ5dm4V7fUxKPK%2BhTmOu0odiaTdKHP6CMNE%2BjjWSEMNt%2B%2BqyQcaKk%2BBy86fhv4U8Vlsh9D30JMy4ygYQ%2FnnY17vgbnHZKrYRoj2uaNszO1jmtj3rDJwjiUh0ujg3vNAIEIbswkv3%2BEbH8sYkO2Rpz1kCf7wbDnbkn3Wp1vn%2B%2Bdqbcaylur72RK0zbVPVImQEgyWMCyHU61TgvdHNZwZY2alc5%2FX0QviljBT1XeQvVCYE2%2BfTklC3%2BURuQH4LoiuJS7%2Bvn7R5SD8pELJNwSOvzt73Cntz70A%3D%3D"
            +"&sign_type="+"RSA2"
            +"&timestamp="+"2018-12-14+10%3A34%3A43"
            +"&version="+"1.0"
            +"&sign="+"m4Rt9Asrm8KeIKdOMv6BH473S0uffyom9JzjXvj3t8qWqMGWugrfeQLYZ5dm4V7fUxKPK%2BhTmOu0odiaTdKHP6CMNE%2BjjWSEMNt%2B%2BqyQcaKk%2BBy86fhv4U8Vlsh9D30JMy4ygYQ%2FnnY17vgbnHZKrYRoj2uaNszO1jmtj3rDJwjiUh0ujg3vNAIEIbswkv3%2BEbH8sYkO2Rpz1kCf7wbDnbkn3Wp1vn%2B%2Bdqbcaylur72RK0zbVPVImQEgyWMCyHU61TgvdHNZwZY2alc5%2FX0QviljBT1XeQvVCYE2%2BfTklC3%2BURuQH4LoiuJS7%2Bvn7R5SD8pELJNwSOvzt73Cntz70A%3D%3D"
            ;
    // 下单测试订单信息
    private String payOrderInfoWithBody =   "alipay_sdk=alipay-sdk-java-dynamicVersionNo"
                                        +"&app_id="+"YOUR_ALIPAY_APP_ID"
                                        +"&biz_content="+"%7B%22body%22%3A%22%E4%B8%BA%E8%AE%A2%E5%8D%95%E4%BB%98%E6%AC%BE%22%2C%22out_trade_no%22%3A%22TS20181217101511123456%22%2C%22product_code%22%3A%22QUICK_MSECURITY_PAY%22%2C%22subject%22%3A%22%E8%AE%A2%E5%8D%95%E6%94%AF%E4%BB%98%22%2C%22timeout_express%22%3A%2215m++%22%2C%22total_amount%22%3A%220.01%22%7D"
                                        +"&charset="+"utf-8"
                                        +"&format="+"json"
                                        +"&method="+"alipay.trade.app.pay"
                                        +"&notify_url="+"http%3A%2F%2Fpay.shop.example%3A8080%2FFuHuoBao%2Fpay%2Fali%2FnotifyUrl"
                                        +"&sign="+"NF84bnaprSikSHq7jW86kR6gaNbWVEGNQyzoNo0RYd%2B7S3vUO5AYb0%2F4GxZ%2F0An3Lt6zxUfYkgxWkN6%2BD6U8eHhN%2BvhGcQgfTxi%2Bv4diVkaDa%2FStSe8M%2BvGd%2BxRH9wfiOeHlba0ko%2BLpEQCQ54I1IJStERbwwUH9M39s1ZV08gWmZhKxSLbzZU7zkTTI73k90cF4L%2FEBSw9b0jw6%2BM7VZKpElBQiFMeQYBeHNLH4gU%2F1LsUUb3MJC1s%2B2T776PpjEk2KKzByon6P%2BpD4g6OS4eUPVOoV3kq1wUUe7C0mmA6BHcRxQywvDBi4akQ0QKCGHx7qkonDGnPEqCS3fwwAxA%3D%3D"
                                        +"&sign_type="+"RSA2"
                                        +"&timestamp="+"2018-12-17+10%3A15%3A41"
                                        +"&version="+"1.0"
                                        +"&sign="+"NF84bnaprSikSHq7jW86kR6gaNbWVEGNQyzoNo0RYd%2B7S3vUO5AYb0%2F4GxZ%2F0An3Lt6zxUfYkgxWkN6%2BD6U8eHhN%2BvhGcQgfTxi%2Bv4diVkaDa%2FStSe8M%2BvGd%2BxRH9wfiOeHlba0ko%2BLpEQCQ54I1IJStERbwwUH9M39s1ZV08gWmZhKxSLbzZU7zkTTI73k90cF4L%2FEBSw9b0jw6%2BM7VZKpElBQiFMeQYBeHNLH4gU%2F1LsUUb3MJC1s%2B2T776PpjEk2KKzByon6P%2BpD4g6OS4eUPVOoV3kq1wUUe7C0mmA6BHcRxQywvDBi4akQ0QKCGHx7qkonDGnPEqCS3fwwAxA%3D%3D"
            ;


    @Override
    protected void initWidget() {
        super.initWidget();
        // The layout returned by getContentLayoutId must contain the loading, layout_content and
        // edit_code views this class looks up, or findViewById returns null and the calls below
        // fail.
        loadingView = findViewById(R.id.loading);
        loadingView.show();
        // Registration happens before any pay can start, so a result posted by AlipayHelper always
        // finds this subscriber on the bus.
        EventBus.getDefault().register(this);
        // replace swaps out whatever fragment already sits in layout_content, so running this
        // setup again leaves one PayPasswordFragment rather than stacking them.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.layout_content, new PayPasswordFragment())
                .commit();
    }

    /**
     * MAIN makes EventBus deliver on the UI thread whichever thread posted, which the Toast needs
     * because the helper posts from inside Factory.runOnAsync. EventBus matches on the event's
     * type, so any Map posted to the default bus lands here, not only payment results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void alipayBack(Map<String, String> map) {
        Toast.makeText(this, "" + map.toString(), Toast.LENGTH_SHORT).show();
    }


    /**
     * Empty input returns before any pay task is built, so nothing reaches the SDK; any non-empty
     * text is sent as it stands.
     */
    public void onClick(View v) {
        final String orderInfo = ((EditText)findViewById(R.id.edit_code)).getText().toString();
        if (TextUtils.isEmpty(orderInfo)) {
            return;
        }
        AlipayHelper.executionPay(orderInfo, AlipayDemoActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy drops the bus's reference, so a result that arrives
        // late cannot Toast on a destroyed activity or keep it from being collected.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_alipay_demo;
    }
}
