/*
 * Launches turn-by-turn routes in Baidu, Tencent or Gaode maps and tells which of them is
 * installed. For each launch the straight-line distance decides the mode: more than 1100 m gets a
 * driving route, otherwise walking. Baidu goes through its SDK's route-plan API with BD09 points,
 * while Tencent and Gaode get a URI with points converted to GCJ02 by BD09ToGCJ02. Every launcher
 * catches exceptions and only prints them, so a failed launch leaves the caller running with
 * nothing opened.
 */
package com.taldato.fuhuobao.tools.mapnavigation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.baidu.mapapi.utils.route.RouteParaOption;
import com.calrino.factory.Factory;

import java.util.List;

public class NavigationHelper {
    // 百度地图包名
    public static final String PACKAGE_BAIDU = "com.baidu.BaiduMap";
    // 高德地图包名
    public static final String PACKAGE_GAODE = "com.autonavi.minimap";
    // 腾讯地图包名
    public static final String PACKAGE_TENCENT = "com.tencent.map";
    // 腾讯地图key
    private static String TencentKey = "YOUR_TENCENT_MAP_KEY";

    /**
     * All members are static, so callers never need an instance.
     */
    public NavigationHelper() {
    }

    // 百度地图导航测试案例：
    public static void baiduDhTest(final Context context){
        LatLng sLatLng = new LatLng(39.915291,116.403857);
        LatLng eLatLng = new LatLng(40.056858,116.308194);
        // 创建路线规划参数对象
        RouteParaOption option = new RouteParaOption()
                .startPoint(sLatLng)
                .endPoint(eLatLng).endName("jia");
        // 调用百度地图步行导航接口
        try {
            BaiduMapRoutePlan.openBaiduMapWalkingRoute(option, context);
            BaiduMapRoutePlan.setSupportWebRoute(true);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开百度地图导航
    public static void openBaiduMap(double sLat, double sLng, double eLat, double eLng, Context context, String toS){
        LatLng star = new LatLng(sLat,sLng);
        LatLng end = new LatLng(eLat,eLng);
        // DistanceUtil works directly on the BD09 points, with no conversion.
        double distance = DistanceUtil.getDistance(star, end); //计算两个经纬度间的直线距离，返回单位为米

        Factory.LogE("DH_BAIDI",star.toString()+" "+end.toString());
        // The web route is enabled before opening, so the SDK is allowed to fall back to a browser
        // page when the Baidu app is missing.
        BaiduMapRoutePlan.setSupportWebRoute(true);
        try{
            // The comparison is strict: 1500 m opens driving, while 800 m, or exactly 1100 m,
            // opens walking.
            if(distance>1100d){
                // 创建路线规划参数对象
                RouteParaOption option = new RouteParaOption()
                        .startPoint(star)
                        .endPoint(end).endName(toS);
                // 调用百度地图驾车导航接口
                BaiduMapRoutePlan.openBaiduMapDrivingRoute(option, context);
            }else{
                // 创建路线规划参数对象
                RouteParaOption option = new RouteParaOption()
                        .startPoint(star)
                        .endPoint(end).endName(toS);
                // 调用百度地图步行导航接口
                BaiduMapRoutePlan.openBaiduMapWalkingRoute(option, context);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 打开腾讯地图导航
    public static void openTencentMap(double sLat, double sLng, double eLat, double eLng, Context context, String toS){
        StringBuilder uri_t = new StringBuilder("qqmap://map/routeplan");
        double distance = distance(sLat,sLng,eLat,eLng);
        if(distance>1100d){
            uri_t.append("?type=drive");
        }else{
            uri_t.append("?type=walk");
        }
        LatLng end = new LatLng(eLat,eLng);
        // Only the end point is converted; the start is sent as CurrentLocation, so Tencent Maps
        // plans from the device's own position and sLat and sLng only affect the distance check.
        end = BD09ToGCJ02(end);

        // 参数与值之间用“=”连接，参数间用“&”连接
        uri_t.append("&from=" + "定位")
                .append("&fromcoord=" + "CurrentLocation")
                .append("&tocoord=" + end.latitude+","+end.longitude)
                .append("&to=" + toS)
                .append("&referer=" + TencentKey);
        String uri = uri_t.toString();
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage limits the intent to the Tencent Maps app; if it is absent, startActivity
            // throws and the catch below swallows it.
            intent.setPackage("com.tencent.map");
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 打开高德地图导航
    public static void openGaodeMap(double sLat, double sLng,double eLat, double eLng, Context context, String toS){
        StringBuilder uri_t = new StringBuilder("amapuri://route/plan/?sourceApplication=com.taldato.fuhuobao");
        double distance = distance(sLat,sLng,eLat,eLng);
        if(distance>1100d){
            // Same 1100 m split as the other launchers, encoded as t=0 above it and t=2 at or
            // below it.
            uri_t.append("&t=0");
        }else{
            uri_t.append("&t=2");
        }
        LatLng start = new LatLng(sLat,sLng);
        LatLng end = new LatLng(eLat,eLng);
        // Both points are converted here because the Gaode URI carries explicit start and end
        // coordinates, unlike the Tencent one.
        start = BD09ToGCJ02(start);
        end = BD09ToGCJ02(end);
        Factory.LogE("DH_AATA",start.toString()+" "+end.toString());
        uri_t.append("&sname=" + "定位")
                .append("&slat=" + start.latitude)
                .append("&slon=" + start.longitude)
                .append("&dlat=" + end.latitude)
                .append("&dlon=" + end.longitude)
                .append("&dname=" + toS)
                .append("&dev=" + "0");
        String uri = uri_t.toString();
        try {
            Intent intent = new Intent();
            // No package is set, so whatever installed app handles the amapuri scheme receives the
            // intent; with none, startActivity throws and the catch below swallows it.
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 计算两点的距离（单位：米）
    private static double distance(double sLat, double sLng,double eLat, double eLng){
        LatLng start = new LatLng(sLat,sLng);
        LatLng end= new LatLng(eLat,eLng);
        // Uses the same DistanceUtil call as openBaiduMap, so the Tencent and Gaode thresholds
        // match the Baidu one.
        return DistanceUtil.getDistance(start, end);
    }

    // 百度、高德地图的国测局加密经纬度转换
    public static LatLng BD09ToGCJ02(LatLng latLng) {
        // 将 BD09 坐标系的经纬度转换成 GCJ02 坐标系的经纬度
        double x = latLng.longitude - 0.0065;
        // Both axes are shifted by small offsets first, e.g. longitude 116.404 and latitude 39.915
        // become x = 116.3975 and y = 39.909.
        double y = latLng.latitude - 0.006;
        // The shifted point is turned into a radius and an angle, each nudged by a small sine or
        // cosine term, and the next lines convert them back to longitude and latitude.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        // Latitude comes first in the LatLng constructor; no range check is made, so any input
        // yields some point.
        return new LatLng(gg_lat, gg_lng);
    }

    // 检测是否安装地图
    public static boolean checkHadApp(Context context, String packageName)
    {
        boolean hasInstalled = false;
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for basic package info only. On newer Android releases the list holds only
        // packages visible to this app.
        List<PackageInfo> pinfos = pm.getInstalledPackages(0);
        for (int i = 0; i < pinfos.size(); i++)
        {
            // Names are compared without regard to case, and the loop stops at the first match; an
            // empty list leaves the result false.
            if (pinfos.get(i).packageName.equalsIgnoreCase(packageName))
            {
                hasInstalled = true;
                break;
            }
        }
        return hasInstalled;
    }




}
