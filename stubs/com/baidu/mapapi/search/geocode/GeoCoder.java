/*
 * Stand-in for the Baidu Map SDK's GeoCoder (not served here; geocoding is a Baidu web service).
 * A reverse geocode answers, on the main thread, with one place at the asked point itself: its
 * city is the location setting (system property "fuhuobao.location.city", "" if unset), its name
 * the point's coordinates. No place names are made up.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        PoiInfo place = new PoiInfo();
        place.location = option.location;
        place.city = System.getProperty("fuhuobao.location.city", "");
        place.address = place.city;
        place.name = String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude);
        List<PoiInfo> places = new ArrayList<>();
        places.add(place);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(places);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }
}
