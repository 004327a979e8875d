/*
 * Stand-in for the QQ open SDK (com.tencent.tauth), which is not served here. QQ share and sign-in
 * need the QQ app and Tencent's servers, so this only lets the code run: a share reports to its
 * listener that it was cancelled.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Tencent {

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
