/*
 * Receives push SDK callbacks: binding stores the channel id as the account's pull id, and the tag
 * and unbind callbacks only log. Each incoming message raises the stored news count and is parsed
 * as JSON. It may then be posted on the EventBus and shown as a system notification that opens
 * NewsActivity when tapped. The class holds no fields and keeps its state through the static
 * Account model.
 */
package com.taldato.fuhuobao.tools.pull;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.account.BDPull;
import com.calrino.factory.model.Account;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class BdPull extends PushMessageReceiver {
    @Override
    public void onBind(Context context, int i, String s, String userID, String channelID, String s1) {
        //保存pullid
        Account.setPullId(channelID);
        Factory.LogE("baiduPullId",Account.getPullId());
    }

    @Override
    public void onUnbind(Context context, int i, String s) {
        Factory.LogE("baiduonUnbind",s+i);
    }


    @Override
    public void onSetTags(Context context, int i, List<String> list, List<String> list1, String s) {
        Factory.LogE("baiduonSetTags",s+i);
    }

    @Override
    public void onDelTags(Context context, int i, List<String> list, List<String> list1, String s) {
        Factory.LogE("baiduononDelTags",s+i);
    }

    @Override
    public void onListTags(Context context, int i, List<String> list, String s) {
        Factory.LogE("baiduonononListTags",s+i);

    }

    //pull消息
    @Override
    public void onMessage(Context context, String s, String s1) {
        // The count rises for every delivered message before any parsing, so empty or malformed
        // payloads still add one.
        Account.setNewsCount(Account.getNewsCount()+1);
        Log.e("baidupullonMessage",s+" "+s1);
        // Empty or null payloads stop here, after the count above has already changed.
        if (TextUtils.isEmpty(s))
            return;
        if (s.length()>0){
            try {
                // The payload must be a JSON object; a parse failure goes to the catch below, so
                // nothing is posted or shown. optString and optInt fall back to defaults when a
                // field is absent, so a missing type never matches 25.
                JSONObject object = new JSONObject(s);
                String content = object.optString("content");
                // Only type 25 is broadcast as a BDPull event carrying the content; other types
                // skip the event but can still notify below.
                if (object.optInt("type") == 25){
                    BDPull pull = new BDPull(25,content);
                    EventBus.getDefault().post(pull);
                }
                // A notification is shown, and the account flagged as changed, only when content
                // is non-empty.
                if (!TextUtils.isEmpty(content)){
                    showNotification("付货宝",content);
                    Account.setIsChanged(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onNotificationClicked(Context context, String s, String s1, String s2) {
        Log.e("baidupullonNotifi",s+" "+s1);
    }

    @Override
    public void onNotificationArrived(Context context, String s, String s1, String s2) {
        Log.e("baidupullonArrived",s+" "+s1);

    }

    //显示notification
    private void showNotification(String title,String message){
        // On API 26 and up a notification needs an existing channel, so channel "1" is created
        // with high importance. The notification is pinned to it with setChannelId, which replaces
        // the title passed to the builder as its channel id.
        if (Build.VERSION.SDK_INT >= 26){
            NotificationChannel channel = new NotificationChannel("1","FHB_name", NotificationManager.IMPORTANCE_HIGH);
            Intent intent = new Intent(Factory.app(), NewsActivity.class);
            PendingIntent pi = PendingIntent.getActivity(Factory.app(),0,intent,0);
            Notification notification = new NotificationCompat.Builder(Factory.app(),title)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.app_fhb)
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .setChannelId("1")
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .build();
            NotificationManager notificationManager = (NotificationManager)
                    Factory.app().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null){
                notificationManager.createNotificationChannel(channel);
                // The notification id is always 1, so each new message replaces the previous
                // notification instead of stacking.
                notificationManager.notify(1,notification);
            }

        } else {
            // Below API 26 there are no channels, so the same notification is built without one
            // and posted directly with the same fixed id.
            Intent intent = new Intent(Factory.app(), NewsActivity.class);
            PendingIntent pi = PendingIntent.getActivity(Factory.app(),0,intent,0);
            Notification notification = new NotificationCompat.Builder(Factory.app(),title)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.app_fhb)
                    .setContentIntent(pi)
                    .setAutoCancel(true)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .build();
            NotificationManager notificationManager = (NotificationManager)
                    Factory.app().getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null){
                notificationManager.notify(1,notification);
            }
        }

    }
}
