/*
 * Turns every broadcast it receives into a Network event on the default EventBus. The event
 * carries whether NetworkHelper reports a connection, and the same state is logged.
 */
package com.calrino.common.helper.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.calrino.common.helper.eventbus.Network;
import com.calrino.common.helper.utils.NetworkHelper;

import org.greenrobot.eventbus.EventBus;

public class BroadcastNetwork extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        boolean has = NetworkHelper.isConnected(context);
        // Subscribers on the default bus get the flag, not the Intent, so they never see which
        // action fired.
        EventBus.getDefault().post(new Network(has));

        Log.d("BroadcastNetwork", "onReceive: 当前网络 " + has);
    }

}
