/*
 * Reports whether the user allows notifications for this app, through NotificationManagerCompat.
 */
package com.taldato.fuhuobao.tools;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 通知权限检查
 */
public class NotificationsUtils {

    /**
     * 用户是否打开了本应用的通知
     */
    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
