/*
 * Holds the content of one share request in a single mutable object, where a type string picks
 * which group of fields applies. A caller either passes a type to the constructor and fills fields
 * through setters, or calls one of the three convenience methods, which set the type and their
 * matching fields together. Changing the type never clears fields of other groups, so a reused
 * instance keeps earlier values. getShareType is the only accessor for the type.
 */
package com.calrino.common.utils.dialog.share;

import android.graphics.Bitmap;

/**
 * App、微信、QQ、新浪微博分享内容统一接口
 */
public class ShareInfo {
    /*分享类型*/
    /**
     * 分享bmp
     */
    public static final String SHARE_BMP = "SHARE_BMP";
    /**
     * 分享文本
     */
    public static final String SHARE_TXT = "SHARE_TXT";
    /**
     * 分享web
     */
    public static final String SHARE_WEB = "SHARE_WEB";
    /**
     * No convenience method sets this type, so it can only be chosen through the one-argument
     * constructor.
     */
    public static final String SHARE_WXMINI = "SHARE_WXMINI";
    /**
     * 分享music
     */
    public static final String SHARE_MSUIC = "SHARE_MSUIC";
    /**
     * 分享video
     */
    public static final String SHARE_VIDEO = "SHARE_VIDEO";
    /**图标url*/
    public static final String IMG_APP_URL = "http://images.example/image/portrait/201901/fbd8bb019d391093461b041497747899.jpg?x-oss-process=style/img_wide200";
    /************************** 微信小程序******************************/
    private String wxWebpageUrl;
    /**
     * These fields have plain setters only; no method here fills them as a group or checks them.
     */
    private String wxUserName;
    private String wxPath;
    private String wxThumbData;
    private String wxTitle;
    private String wxDesc;

    /*********************txt start********************/
    private String shareTextContent;
    /*********************图片 start********************/
    private Bitmap shareBmpContent;
    /**
     * Set together with shareBmpContent by shareBmp, so an image share can carry a bitmap, a path,
     * or both; either may be null.
     */
    private String IMGur;//bmp的地址

    /*********************music start********************/
    /**
     * 分享音乐
     */
    private String shareMusicUrl;
    private String shareMusicTitle;
    /**
     * Despite its place among the music fields, this is the title that shareOnlyTxt writes for
     * text shares.
     */
    private String shareTitle;
    private String shareMusicDesc;
    private Bitmap shareBmpMusic;

    /*********************video start********************/
    /**
     * 分享视频
     */
    private String shareVideoUrl;
    private String shareVideoTitle;
    private String shareVideoDesc;
    private Bitmap shareBmpVideo;

    /*********************web start********************/
    /**
     * 分享网页
     */
    private String shareWebUrl;
    private String shareWebTitle;
    private String shareWebDesc;
    /*
     * 分享类型
     */
    private String shareType;

    /**
     * Any string is accepted; nothing checks it against the SHARE_ constants.
     */
    public ShareInfo(String shareType) {
        this.shareType = shareType;
    }

    /**
     * Leaves shareType null, so getShareType returns null until a convenience method runs.
     */
    public ShareInfo() {
    }

    public String getShareType() {
        return shareType;
    }

    /**
     * 文本分享：设置标题和内容
     */
    public void shareOnlyTxt(String shareTitle, String shareTextContent) {
        // Overwrites any earlier type but leaves fields set for other types untouched.
        shareType = SHARE_TXT;
        setShareTitle(shareTitle);
        setShareTextContent(shareTextContent);
    }

    /**
     * The bitmap and the path are stored as given, with no check that both are present.
     */
    public void shareBmp(Bitmap shareBmpContent, String IMGur) {
        shareType = SHARE_BMP;
        setShareBmpContent(shareBmpContent);
        setIMGur(IMGur);
    }

    /**
     * The webContent argument is stored as the web description, so getShareWebDesc returns it.
     */
    public void shareWeb(String webUrl, String webTitle, String webContent) {
        shareType = SHARE_WEB;
        setShareWebUrl(webUrl);
        setShareWebTitle(webTitle);
        setShareWebDesc(webContent);
    }

    public String getShareTextContent() {
        return shareTextContent;
    }

    public void setShareTextContent(String shareTextContent) {
        this.shareTextContent = shareTextContent;
    }

    public Bitmap getShareBmpContent() {
        return shareBmpContent;
    }

    public void setShareBmpContent(Bitmap shareBmpContent) {
        this.shareBmpContent = shareBmpContent;
    }

    public String getIMGur() {
        return IMGur;
    }

    public void setIMGur(String IMGur) {
        this.IMGur = IMGur;
    }

    public String getShareMusicUrl() {
        return shareMusicUrl;
    }

    public void setShareMusicUrl(String shareMusicUrl) {
        this.shareMusicUrl = shareMusicUrl;
    }

    public String getShareMusicTitle() {
        return shareMusicTitle;
    }

    public void setShareMusicTitle(String shareMusicTitle) {
        this.shareMusicTitle = shareMusicTitle;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareMusicDesc() {
        return shareMusicDesc;
    }

    public void setShareMusicDesc(String shareMusicDesc) {
        this.shareMusicDesc = shareMusicDesc;
    }

    public Bitmap getShareBmpMusic() {
        return shareBmpMusic;
    }

    public void setShareBmpMusic(Bitmap shareBmpMusic) {
        this.shareBmpMusic = shareBmpMusic;
    }

    public String getShareVideoUrl() {
        return shareVideoUrl;
    }

    public void setShareVideoUrl(String shareVideoUrl) {
        this.shareVideoUrl = shareVideoUrl;
    }

    public String getShareVideoTitle() {
        return shareVideoTitle;
    }

    public void setShareVideoTitle(String shareVideoTitle) {
        this.shareVideoTitle = shareVideoTitle;
    }

    public String getShareVideoDesc() {
        return shareVideoDesc;
    }

    public void setShareVideoDesc(String shareVideoDesc) {
        this.shareVideoDesc = shareVideoDesc;
    }

    public Bitmap getShareBmpVideo() {
        return shareBmpVideo;
    }

    public void setShareBmpVideo(Bitmap shareBmpVideo) {
        this.shareBmpVideo = shareBmpVideo;
    }

    public String getShareWebUrl() {
        return shareWebUrl;
    }

    public void setShareWebUrl(String shareWebUrl) {
        this.shareWebUrl = shareWebUrl;
    }

    public String getShareWebTitle() {
        return shareWebTitle;
    }

    public void setShareWebTitle(String shareWebTitle) {
        this.shareWebTitle = shareWebTitle;
    }

    public String getShareWebDesc() {
        return shareWebDesc;
    }

    public void setShareWebDesc(String shareWebDesc) {
        this.shareWebDesc = shareWebDesc;
    }

    public String getWxWebpageUrl() {
        return wxWebpageUrl;
    }

    public void setWxWebpageUrl(String wxWebpageUrl) {
        this.wxWebpageUrl = wxWebpageUrl;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public void setWxDesc(String wxDesc) {
        this.wxDesc = wxDesc;
    }

    public String getWxThumbData() {
        return wxThumbData;
    }

    /**
     * Kept as a String, unlike the Bitmap thumbnails of the music and video groups.
     */
    public void setWxThumbData(String wxThumbData) {
        this.wxThumbData = wxThumbData;
    }
}
