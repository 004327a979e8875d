/*
 * Application subclass that prepares app-wide state at start-up. It loads the stored account,
 * records the version name, calls Factory.setup, starts a one-shot location request whose result
 * is written into Account, and starts push registration. It also exposes itself through the static
 * INTESNC field for the static file helpers below.
 */
package com.taldato.fuhuobao.app;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.calrino.common.app.FuhuobaoApplication;
import com.calrino.factory.Factory;
import com.calrino.factory.model.Account;

import java.io.File;

/**
 * 应用入口：加载账户和版本名、初始化数据库，定位（经纬度、城市存到 Account），开启推送
 */
public class AppFuhuobao extends FuhuobaoApplication {

    /**
     * Assigned at the start of onCreate. The static helpers read it, so they work only once the
     * application has been created.
     */
    public static AppFuhuobao INTESNC;

    /**
     * 百度推送的应用 key（树里没有原值；推送服务由替身代替，任何 key 都能绑定）
     */
    private static final String PUSH_API_KEY = "fuhuobao";

    private LocationClient locationClient;

    @Override
    public void onCreate() {
        super.onCreate();
        INTESNC = this;
        Account.load(this);
        // 版本名（检查更新、关于我们用）
        try {
            // If the package lookup fails, the version name in Account is left as it was.
            Account.setVersionName(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Factory.setup();
        initLocation();
        // 推送绑定后 BdPull.onBind 保存 channelId，登录时带上
        PushManager.startWork(this, PushConstants.LOGIN_TYPE_API_KEY, PUSH_API_KEY);
    }

    /**
     * 单次定位，需要城市名；结果写进 Account，附近、导航、距离都从那里取
     */
    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates are requested in bd09ll, so the latitude and longitude written to Account
        // are in that coordinate system.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        // A scan span of 0 asks for a single location result instead of periodic updates; later
        // results come only through reLoacl.
        option.setScanSpan(0);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // 没有定位权限或定不到位置，Account 保持原值
                if (!isLocated(bdLocation)) {
                    return;
                }
                Account.setLat(bdLocation.getLatitude());
                Account.setlongitude(bdLocation.getLongitude());
                // The city is overwritten only with a non-empty name, so a result without address
                // data keeps the previous city.
                if (!TextUtils.isEmpty(bdLocation.getCity())) {
                    Account.setCity(bdLocation.getCity());
                }
            }
        });
        locationClient.start();
    }

    /**
     * 重新定位
     */
    public void reLoacl() {
        // Works only after onCreate has run initLocation, since locationClient is created there.
        // The new result reaches the same listener.
        locationClient.requestLocation();
    }

    /**
     * 定位成功（GPS、网络、离线或缓存定位）；其它类型的坐标无效
     */
    public static boolean isLocated(BDLocation bdLocation) {
        int locType = bdLocation.getLocType();
        return locType == BDLocation.TypeGpsLocation
                || locType == BDLocation.TypeNetWorkLocation
                || locType == BDLocation.TypeOffLineLocation
                || locType == BDLocation.TypeCacheLocation;
    }

    /**
     * 裁剪后的头像文件
     */
    public static File getPortraitFile() {
        File dir = new File(INTESNC.getCacheDir(), "portrait");
        // The directory is created on demand on each call. The file name is fixed, so every crop
        // writes to the same path.
        dir.mkdirs();
        return new File(dir, "portrait.jpg");
    }

    /**
     * 压缩图片的临时目录（Luban 的输出目录）
     */
    public static File getPortraitTmpFile() {
        File dir = new File(INTESNC.getCacheDir(), "portrait/tmp");
        dir.mkdirs();
        // Returns the directory itself, not a file inside it.
        return dir;
    }
}
