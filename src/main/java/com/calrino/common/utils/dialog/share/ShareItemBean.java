/*
 * Describes one entry in a list of share targets: a display name, an icon id and an app number.
 */
package com.calrino.common.utils.dialog.share;

public class ShareItemBean {

    public ShareItemBean(String shareAppName, int iconId, int appId) {
        this.shareAppName = shareAppName;
        this.iconId = iconId;
        this.appId = appId;
    }
    /**
     * Leaves the name null and both ids at 0 until setters run.
     */
    public ShareItemBean() {
    }

    /*App名称*/
    private String shareAppName;
    /*App图标*/
    private int iconId;
    /*App编号*/
    private int appId;

    public String getShareAppName() {
        return shareAppName;
    }

    public void setShareAppName(String shareAppName) {
        this.shareAppName = shareAppName;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

}
