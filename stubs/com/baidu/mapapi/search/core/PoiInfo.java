/* Stand-in for the Baidu Map SDK's PoiInfo (not served here): a place. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Only these fields exist in this stub; the SDK class also has uid, phoneNum and others.
 */
public class PoiInfo {
    public String name = "";
    public String address = "";
    public LatLng location;
    public String province = "";
    public String city = "";
    public String area = "";

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    @Override
    public String toString() {
        return "PoiInfo{name='" + name + "', address='" + address + "', location=" + location + "}";
    }
}
