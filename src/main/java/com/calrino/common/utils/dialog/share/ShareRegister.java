/*
 * Keeps process-wide share SDK handles in static fields and also serves as the listener for QQ
 * share results, which it only logs. regQQ must run before ShareTools.qqImage, because
 * getTencentInstance returns null until then and qqImage then does nothing.
 */
package com.calrino.common.utils.dialog.share;

import android.content.Context;
import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class ShareRegister implements IUiListener {
    /**
     * The single shared instance that ShareTools.qqImage passes as the result listener.
     */
    public static ShareRegister shareRegister = new ShareRegister();
    /**
     * 微信接口占位，未初始化
     */
    private static IWXAPI iwxapi;
    private static Tencent tencentInstance;

    public static IWXAPI getIwxapi() {
        return iwxapi;
    }

    /**
     * 微信注册，当前未实现
     */
    public static void regWeChat(Context cont, String wxAppId, String wxAppSignature) {
    }

    public static void regQQ(Context cont, String qQAppId) {
        // Each call replaces the stored instance, so the last app id registered wins.
        tencentInstance = Tencent.createInstance(qQAppId, cont);
    }

    public static Tencent getTencentInstance() {

        return tencentInstance;

    }

    @Override
    public void onComplete(Object o) {
        Log.e("QQSahreonComplete", o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        Log.e("QQSahreonComplete", uiError.toString());
    }

    @Override
    public void onCancel() {
        Log.e("QQSahreononCancel", "onCancel");
    }

    /**
     * 微信接口占位类
     */
    private static class IWXAPI {

    }

}
