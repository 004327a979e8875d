/*
 * Holds two strings, msg and enmsg, one SiteBean and a list of PhotoBean entries as a plain
 * mutable bean. Each value is read and written only through its getter and setter pair, with no
 * checks or copying, so the list given to setPhoto is the very list getPhoto returns. The two
 * nested static classes implement Serializable and the outer class does not, so only a SiteBean or
 * PhotoBean can go through Java serialization by itself.
 */
package com.calrino.factory.data.bean.home;

import java.io.Serializable;
import java.util.List;

public class HomeTopBanner {

    private String msg;
    private SiteBean site;
    private String enmsg;
    /**
     * Stays null until setPhoto is called, so code that loops over getPhoto must handle null as
     * well as an empty list.
     */
    private List<PhotoBean> photo;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SiteBean getSite() {
        return site;
    }

    public void setSite(SiteBean site) {
        this.site = site;
    }

    public String getEnmsg() {
        return enmsg;
    }

    public void setEnmsg(String enmsg) {
        this.enmsg = enmsg;
    }

    public List<PhotoBean> getPhoto() {
        return photo;
    }

    public void setPhoto(List<PhotoBean> photo) {
        this.photo = photo;
    }

    /**
     * Groups an int id with three string pairs (snews and fnews title, url and img); every field
     * is independent and starts as null, or 0 for id.
     */
    public static class SiteBean implements Serializable{

        private int id;
        private String snewsTitle;
        private String snewsUrl;
        private String fnewsTitle;
        private String fnewsUrl;
        private String snewsImg;
        private String fnewsImg;

        public String getSnewsTitle() {
            return snewsTitle;
        }

        public void setSnewsTitle(String snewsTitle) {
            this.snewsTitle = snewsTitle;
        }

        public String getFnewsUrl() {
            return fnewsUrl;
        }

        public void setFnewsUrl(String fnewsUrl) {
            this.fnewsUrl = fnewsUrl;
        }

        public String getSnewsUrl() {
            return snewsUrl;
        }

        public void setSnewsUrl(String snewsUrl) {
            this.snewsUrl = snewsUrl;
        }

        public String getFnewsTitle() {
            return fnewsTitle;
        }

        public void setFnewsTitle(String fnewsTitle) {
            this.fnewsTitle = fnewsTitle;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
        public String getFnewsImg() {
            return fnewsImg;
        }

        public void setFnewsImg(String fnewsImg) {
            this.fnewsImg = fnewsImg;
        }


        public String getSnewsImg() {
            return snewsImg;
        }

        public void setSnewsImg(String snewsImg) {
            this.snewsImg = snewsImg;
        }
    }

    /**
     * One entry of the outer photo list; nothing in this class orders entries by sort.
     */
    public static class PhotoBean implements Serializable{

        /**
         * imgurl, bigurl and jumpId are typed as Object, so whatever was assigned comes back
         * untyped and a caller must check its runtime type before casting it.
         */
        private Object imgurl;
        private int id;
        private int sort;
        private Object bigurl;
        private int type;
        private Object jumpId;
        private String url;

        public Object getImgurl() {
            return imgurl;
        }

        public void setImgurl(Object imgurl) {
            this.imgurl = imgurl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public Object getBigurl() {
            return bigurl;
        }

        public void setBigurl(Object bigurl) {
            this.bigurl = bigurl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getJumpId() {
            return jumpId;
        }

        public void setJumpId(Object jumpId) {
            this.jumpId = jumpId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
