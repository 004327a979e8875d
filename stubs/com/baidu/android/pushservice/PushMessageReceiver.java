/*
 * Stand-in for the Baidu Push SDK's PushMessageReceiver (com.baidu.android.pushservice; Baidu Push
 * is a push service, not served here). A BroadcastReceiver base whose onReceive turns broadcasts
 * into the callbacks, so a test can send a push the way the push service would. Declare the
 * subclass in the manifest with an intent-filter for the actions below.
 *
 * Actions and extras:
 *   ACTION_BIND           errorCode (int), appId, userId, channelId, requestId (String)  -> onBind
 *   ACTION_UNBIND         errorCode (int), requestId                                      -> onUnbind
 *   ACTION_SET_TAGS       errorCode (int), successTags, failTags (String ArrayList), requestId -> onSetTags
 *   ACTION_DEL_TAGS       errorCode (int), successTags, failTags (String ArrayList), requestId -> onDelTags
 *   ACTION_LIST_TAGS      errorCode (int), tags (String ArrayList), requestId             -> onListTags
 *   ACTION_MESSAGE        message, customContent (String)                                 -> onMessage
 *   ACTION_NOTIFICATION_ARRIVED / ACTION_NOTIFICATION_CLICKED
 *                         title, description, customContent (String)     -> onNotificationArrived / onNotificationClicked
 */
package com.baidu.android.pushservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_BIND = "com.baidu.android.pushservice.action.BIND";
    public static final String ACTION_UNBIND = "com.baidu.android.pushservice.action.UNBIND";
    public static final String ACTION_SET_TAGS = "com.baidu.android.pushservice.action.SET_TAGS";
    public static final String ACTION_DEL_TAGS = "com.baidu.android.pushservice.action.DEL_TAGS";
    public static final String ACTION_LIST_TAGS = "com.baidu.android.pushservice.action.LIST_TAGS";
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.NOTIFICATION_ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICKED = "com.baidu.android.pushservice.action.NOTIFICATION_CLICKED";

    public static final String EXTRA_ERROR_CODE = "errorCode";
    public static final String EXTRA_APP_ID = "appId";
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_REQUEST_ID = "requestId";
    public static final String EXTRA_SUCCESS_TAGS = "successTags";
    public static final String EXTRA_FAIL_TAGS = "failTags";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_CUSTOM_CONTENT = "customContent";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_DESCRIPTION = "description";

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
        String requestId = intent.getStringExtra(EXTRA_REQUEST_ID);
        switch (action) {
            case ACTION_BIND:
                onBind(context, errorCode, intent.getStringExtra(EXTRA_APP_ID), intent.getStringExtra(EXTRA_USER_ID),
                        intent.getStringExtra(EXTRA_CHANNEL_ID), requestId);
                break;
            case ACTION_UNBIND:
                onUnbind(context, errorCode, requestId);
                break;
            case ACTION_SET_TAGS:
                onSetTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS),
                        intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
                break;
            case ACTION_DEL_TAGS:
                onDelTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_SUCCESS_TAGS),
                        intent.getStringArrayListExtra(EXTRA_FAIL_TAGS), requestId);
                break;
            case ACTION_LIST_TAGS:
                onListTags(context, errorCode, intent.getStringArrayListExtra(EXTRA_TAGS), requestId);
                break;
            case ACTION_MESSAGE:
                onMessage(context, intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
                break;
            case ACTION_NOTIFICATION_ARRIVED:
                onNotificationArrived(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
                        intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
                break;
            case ACTION_NOTIFICATION_CLICKED:
                onNotificationClicked(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_DESCRIPTION),
                        intent.getStringExtra(EXTRA_CUSTOM_CONTENT));
                break;
            default:
                break;
        }
    }

    public abstract void onBind(Context context, int errorCode, String appId, String userId, String channelId, String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags, String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description, String customContentString);
}
