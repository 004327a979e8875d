/* Stand-in for the Baidu Location SDK's BDLocation (com.baidu.location, not served here): one location report. */
package com.baidu.location;

public class BDLocation {
    //定位成功（GPS定位）
    public static final int TypeGpsLocation = 61;
    //定位成功（缓存定位）
    public static final int TypeCacheLocation = 65;
    //定位成功（离线定位）
    public static final int TypeOffLineLocation = 66;
    //定位成功（网络定位）
    public static final int TypeNetWorkLocation = 161;
    //无法获取有效定位依据
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final String city;

    BDLocation(int locType, double latitude, double longitude, float radius, String city) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCity() {
        return city;
    }
}
