/*
 * Stand-in for the Baidu Location SDK's LocationClient (com.baidu.location, not served here; it is
 * a device location service). start() and requestLocation() report the location that the settings
 * give, read each time from the system properties "fuhuobao.location.lat", "fuhuobao.location.lon"
 * and "fuhuobao.location.city", to every registered listener on the main thread. Without lat/lon
 * it reports no location the way the SDK does: type TypeCriteriaException, coordinates 4.9E-324,
 * no city.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private static final double NO_COORDINATE = 4.9E-324;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option;
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * Reports once per call and ignores the scan span, whereas the SDK repeats every scanSpan ms
     * when it is 1000 or more.
     */
    public void start() {
        started = true;
        report();
    }

    public void requestLocation() {
        if (started) {
            report();
        }
    }

    private void report() {
        String lat = System.getProperty("fuhuobao.location.lat");
        String lon = System.getProperty("fuhuobao.location.lon");
        final BDLocation location;
        if (lat == null || lon == null) {
            location = new BDLocation(BDLocation.TypeCriteriaException, NO_COORDINATE, NO_COORDINATE, 0, null);
        } else {
            location = new BDLocation(BDLocation.TypeNetWorkLocation, Double.parseDouble(lat), Double.parseDouble(lon),
                    0, System.getProperty("fuhuobao.location.city"));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }
}
