/*
 * Keeps the signed-in user's session and profile in static fields and mirrors most of them into a
 * private SharedPreferences file named after this class. load reads every stored key back with
 * defaults and derives isLogin and osPay from them. login, logUser and the saving setters change
 * fields and then call save, which rewrites all persisted keys at once from memory. logout clears
 * the file and calls load, so the fields fall back to their defaults. Location, version name, OSS
 * parameters and the isChanged flag live only in memory and start over with each process.
 */
package com.calrino.factory.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.calrino.common.app.FuhuobaoApplication;
import com.calrino.factory.data.bean.OSSparameter;

/**
 * 总管管理类：当前用户 账户的数据固化
 */
public class Account {
    public static final String NET_CODE_OK = "000000";

    public static String WeChatCode = "";

    /**
     * Public, so other code can assign it directly. It is also persisted: load reads it with a
     * default of true, and every save writes it back.
     */
    public static boolean newInstall =true;

    // 序列化后的数据保存到xml文件
    private static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    /**
     * Keys inside the preference file. save and load must use the same key for each field;
     * renaming one leaves its old stored value unread.
     */
    private static final String KEY_TOKEN = "KEY_TOKEN";
    private static final String KEY_UDERID = "KEY_UDERID";
    private static final String KEY_POIT_URL = "KEY_POIT_URL";
    private static final String KEY_USERTYPEID = "KEY_USERTYPEID";
    private static final String KEY_USERPHONE = "KEY_USERPHONE";
    private static final String KEY_USERINFO = "KEY_USERINFO";
    private static final String KEY_PULLID = "KEY_PULLID";
    private static final String KEY_CITY = "KEY_CITY";
    private static final String KEY_PERMISSIONS = "KEY_PERMISSIONS";
    private static final String KEY_ISSTAFF = "KEY_ISSTAFF";
    private static final String KEY_APP_NEWS = "KEY_APP_NEWS";
    private static final String KEY_NEW_INSTALL = "KEY_NEW_INSTALL";


    /**
     * Display label chosen in load from userType. Nothing else assigns it, so a userType set by
     * login or logUser changes it only after the next load.
     */
    private static String osPay;
    private static String token;
    private static String account;
    private static String userJson;
    private static int userId;
    private static String userUrl;
    private static String phone;
    private static String pullId;
    private static String city;
    private static boolean isLogin;
    private static int userType;
    private static String permissionsStaff;
    private static boolean isStaff;
    /**
     * Set true by login and logout, false by logUser, and to any value by setIsChanged. It is
     * never persisted, so it starts false in each process.
     */
    private static boolean isChanged;
    private static OSSparameter osSparameter;
    /**
     * Both stay -1 until setLat or setlongitude assigns a value, and neither is persisted.
     */
    private static double lat = -1;
    private static double longitude = -1;
    private static String versionName;
    private static int newsCount;

    // 持久化数据
    private static void save(Context context) {
        // Writes every persisted field from memory, not just the one that changed. A save that
        // runs before load overwrites the stored values with unloaded defaults: null strings, 0
        // and false. apply queues the disk write asynchronously, while the static fields already
        // hold the new values.
        context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit()
                .putString(KEY_TOKEN, token)
                .putInt(KEY_UDERID, userId)
                .putString(KEY_ACCOUNT, account)
                .putString(KEY_POIT_URL, userUrl)
                .putString(KEY_PULLID, pullId)
                .putInt(KEY_USERTYPEID, userType)
                .putInt(KEY_APP_NEWS, newsCount)
                .putString(KEY_USERPHONE, phone)
                .putString(KEY_CITY, city)
                .putString(KEY_USERINFO, userJson)
                .putString(KEY_PERMISSIONS, permissionsStaff)
                .putBoolean(KEY_ISSTAFF, isStaff)
                .putBoolean(KEY_NEW_INSTALL,newInstall)
                .apply();
    }

    // 当前账户的初始化，初始化数据进内存中
    public static void load(Context context) {
        // Missing keys read as empty strings, 0 or false, and as true for newInstall. After logout
        // or on a first run, the string fields are therefore empty rather than null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE);
        account = sharedPreferences.getString(KEY_ACCOUNT, "");
        token = sharedPreferences.getString(KEY_TOKEN, "");
        userId = sharedPreferences.getInt(KEY_UDERID, 0);
        userUrl = sharedPreferences.getString(KEY_POIT_URL, "");
        pullId = sharedPreferences.getString(KEY_PULLID, "");
        userType = sharedPreferences.getInt(KEY_USERTYPEID, 0);
        phone = sharedPreferences.getString(KEY_USERPHONE, "");
        city = sharedPreferences.getString(KEY_CITY, "");
        userJson = sharedPreferences.getString(KEY_USERINFO, "");
        permissionsStaff = sharedPreferences.getString(KEY_PERMISSIONS, "");
        newsCount = sharedPreferences.getInt(KEY_APP_NEWS, 0);
        isStaff = sharedPreferences.getBoolean(KEY_ISSTAFF, false);
        newInstall = sharedPreferences.getBoolean(KEY_NEW_INSTALL, true);
        // Login state comes from the token alone: a stored non-empty token gives true, and the
        // default "" gives false.
        if (!TextUtils.isEmpty(token)) {
            isLogin = true;
        } else {
            isLogin = false;
        }
        // Example: a stored userType of 1 picks the first label; 0 (the default after logout) or
        // any other value picks the second.
        if (userType == 1) {
            osPay = "兑购券";
        } else {
            osPay = "付货券";
        }
    }

    // 当前账户的退出
    public static void logout(Context context) {
        //清除数据
        context.getSharedPreferences(Account.class.getName(), Context.MODE_PRIVATE)
                .edit().clear().apply();
        // Set before load because load does not touch isChanged, so it stays true after the reset.
        isChanged = true;
        //重新赋初值
        load(context);

    }


    // 保存账户
    public static void login(String pTokenl, int pUserType, String pphone, boolean istaff,String permissions) {
        // Sets isLogin directly without checking pTokenl, and leaves userId, userJson, pullId and
        // city as they were; userId and userJson are filled by logUser.
        token = pTokenl;
        userType = pUserType;
        isLogin = true;
        phone = pphone;
        isStaff = istaff;
        isChanged = true;
        permissionsStaff = permissions;
        save(FuhuobaoApplication.getInstance());
    }

    //用户登录获取用户信息
    public static void logUser(String json, String phones, int pUserId, int userTypes) {
        // Overwrites userType as login does, but clears isChanged; token and isLogin are left as
        // they were.
        userJson = json;
        isChanged = false;
        phone = phones;
        userId = pUserId;
        userType = userTypes;
        save(FuhuobaoApplication.getInstance());
    }

    public static String getOsPay() {
        return osPay;
    }

    public static boolean isIsStaff() {
        return isStaff;
    }

    public static String getUserJson() {
        return userJson;
    }

    public static void setIsChanged(boolean ischan) {
        isChanged = ischan;
    }

    public static boolean isIsChanged() {
        return isChanged;
    }

    public static String getPullId() {
        return pullId;
    }

    /**
     * Persists at once through save. By contrast, setCity below only changes memory, and its value
     * reaches storage when a later saving call runs.
     */
    public static void setPullId(String pFrehdId) {
        pullId = pFrehdId;
        save(FuhuobaoApplication.getInstance());
    }

    public static String getToken() {
        return token;
    }



    public static int getUserId() {
        return userId;
    }

    public static String getAccount() {
        return account;
    }

    public static String getUserUrl() {
        return userUrl;
    }

    public static boolean isIsLogin() {
        return isLogin;
    }

    public static int getUserType() {
        return userType;
    }

    public static String getPhone() {
        return phone;
    }

    public static double getLat() {
        return lat;
    }

    public static double getLon() {
        return longitude;
    }

    public static void setLat(double latd) {
        lat = latd;
    }

    public static void setlongitude(double lons) {
        longitude = lons;
    }

    public static String getPermissionsStaff() {
        return permissionsStaff;
    }

    public static String getCity() {
        return city;
    }

    public static void setCity(String city) {
        Account.city = city;
    }

    public static OSSparameter getOsSparameter() {
        return osSparameter;
    }

    public static void setOsSparameter(OSSparameter osSparameter) {
        Account.osSparameter = osSparameter;
    }

    public static int getNewsCount() {
        return newsCount;
    }

    public static void setNewsCount(int newsCount) {
        Account.newsCount = newsCount;
        save(FuhuobaoApplication.getInstance());
    }

    public static String getVersionName() {
        return versionName;
    }

    public static void setVersionName(String versionName) {
        Account.versionName = versionName;
    }

    public static void saveNewInstall(boolean isInstall){
          newInstall =isInstall;
          save((FuhuobaoApplication.getInstance()));
    }
}
