/*
 * Sends share requests to QQ and holds routines for preparing share payloads. qqImage reads the
 * Tencent instance stored by ShareRegister.regQQ and, when that exists and a path is given, builds
 * a request bundle and hands it to shareToQQ with ShareRegister's shared listener, so results only
 * reach the log.
 */
package com.calrino.common.utils.dialog.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.tauth.Tencent;

import java.io.ByteArrayOutputStream;

/**
 * 微信、微博、QQ分享用功能类
 */
@SuppressWarnings("MagicNumber")
public class ShareTools {

    private static String buildTransaction(final String type) {
        // Type "img" yields "img" followed by the current milliseconds; a null or empty type
        // yields only the digits.
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 将bmp数据转换成byte[]数组
     */
    private static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Safe to recycle here because the bytes are already in the stream; the caller must
            // not use bmp afterwards.
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * QQ好友图片分享
     *
     * @param imageUrl 本地图片路径
     */
    public static void qqImage(final Activity activity, String imageUrl) {

        Tencent tencentInstance = ShareRegister.getTencentInstance();

        // With no registered instance or an empty path, the call returns silently and no listener
        // fires.
        if (tencentInstance != null && !TextUtils.isEmpty(imageUrl)) {
            Bundle bundle = new Bundle();
            bundle.clear();
            bundle.putInt("req_type", 5);
            bundle.putString("imageLocalUrl", imageUrl);
            bundle.putString("appName", "示例应用");
            tencentInstance.shareToQQ(activity, bundle, ShareRegister.shareRegister);
        }
    }

    /**
     * 微信分享，当前未实现
     */
    public static void weChat(Context context, ShareInfo shareMsg, int scene) {
    }
}
