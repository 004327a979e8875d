/*
 * Stand-in for the Baidu Map SDK's BaiduMapRoutePlan (not served here): opens the route in the
 * Baidu Map app through its baidumap:// URI; when nothing handles that and web routes are allowed,
 * opens Baidu's web route page in a browser instead.
 */
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;

public class BaiduMapRoutePlan {
    private static boolean supportWebRoute;

    public static void setSupportWebRoute(boolean support) {
        supportWebRoute = support;
    }

    public static boolean openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        return open(option, context, "driving");
    }

    public static boolean openBaiduMapWalkingRoute(RouteParaOption option, Context context) {
        return open(option, context, "walking");
    }

    public static void finish(Context context) {
    }

    private static boolean open(RouteParaOption option, Context context, String mode) {
        String origin = point(option.startPoint, null);
        String destination = point(option.endPoint, option.endName);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=" + origin
                + "&destination=" + destination + "&coord_type=bd09ll&mode=" + mode));
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (!supportWebRoute) {
                return false;
            }
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://api.map.baidu.com/direction?origin=" + origin
                    + "&destination=" + destination + "&coord_type=bd09ll&mode=" + mode
                    + "&region=&output=html&src=" + context.getPackageName()));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private static String point(LatLng latLng, String name) {
        String location = "latlng:" + latLng.latitude + "," + latLng.longitude;
        return name == null || name.isEmpty() ? location : location + "|name:" + Uri.encode(name);
    }
}
