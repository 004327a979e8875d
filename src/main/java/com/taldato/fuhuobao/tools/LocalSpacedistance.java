/*
 * Measures distances between coordinates with the Baidu map DistanceUtil, using the account's
 * stored latitude and longitude as the second point unless both points are given, and formats a
 * distance as text.
 */
package com.taldato.fuhuobao.tools;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.calrino.factory.model.Account;

import java.text.DecimalFormat;

public class LocalSpacedistance {



    /**
     * 距离
     */
    public static double getDistance(double x,double y){
        // LatLng takes latitude first, so x is latitude and y is longitude.
        LatLng latLng1=new LatLng(x,y);
        LatLng latLng2=new LatLng(Account.getLat(),Account.getLon());
        return  DistanceUtil.getDistance( latLng1,latLng2);
    }
    public static String getDistanceToString(double x, double y){
        LatLng latLng1=new LatLng(x,y);
        LatLng latLng2=new LatLng(Account.getLat(),Account.getLon());
        String s="";
        DecimalFormat df = new DecimalFormat("#.00");
        // Above 1000 m the value is divided by 1000 and shown in km, so 2345.6 gives "2.35 km" and
        // 850 gives "850.00 m".
        if (DistanceUtil.getDistance(latLng1, latLng2)>1000){
            s= df.format(DistanceUtil.getDistance( latLng1,latLng2)/1000) +" km";
        } else {
            s=df.format(DistanceUtil.getDistance( latLng1,latLng2))+" m";
        }
        return s;
    }

    public static double getDistance(double x,double y,double x2,double y2){
        LatLng latLng1=new LatLng(x,y);
        LatLng latLng2=new LatLng(x2,y2);
        return  DistanceUtil.getDistance( latLng1,latLng2);
    }
    /**
     *double 转化
     */
    public static double getDoulble(String s){

        // Throws NumberFormatException for non-numeric text and NullPointerException for null.
        return  Double.parseDouble(s);
    }

}
