/*
 * Stand-in for the Baidu Push SDK's PushManager (com.baidu.android.pushservice; a push service, not
 * served here). startWork binds at once: it sends the bind broadcast (see PushMessageReceiver) that
 * the app's receiver turns into onBind, with this device's channel id.
 */
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class PushManager {

    public static void startWork(Context context, int loginType, String apiKey) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String channelId = UUID.nameUUIDFromBytes((apiKey + device).getBytes(StandardCharsets.UTF_8)).toString();
        // Always reports error code 0; the SDK gives nonzero on failed binds.
        context.sendBroadcast(new Intent(PushMessageReceiver.ACTION_BIND)
                .setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_ERROR_CODE, 0)
                .putExtra(PushMessageReceiver.EXTRA_APP_ID, apiKey)
                .putExtra(PushMessageReceiver.EXTRA_USER_ID, device)
                .putExtra(PushMessageReceiver.EXTRA_CHANNEL_ID, channelId)
                .putExtra(PushMessageReceiver.EXTRA_REQUEST_ID, UUID.randomUUID().toString()));
    }
}
