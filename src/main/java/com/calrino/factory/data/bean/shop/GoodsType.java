/*
 * Category list reply whose TypeListBean entries are Parcelable, so a chosen category can travel
 * in a Bundle. The parcel constructor and writeToParcel must handle fields in the same order, and
 * CREATOR is how Android rebuilds the object on the receiving side.
 */
package com.calrino.factory.data.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 商品分类
 */
public class GoodsType {

    private List<TypeListBean> typeList;

    public List<TypeListBean> getTypeList() {
        return typeList;
    }

    /**
     * 分类，经 Bundle 传递
     */
    public static class TypeListBean implements Parcelable {
        private int id;
        /**
         * 分类名
         */
        private String type;
        private String content;
        private String imgurl;

        /**
         * Plain constructor for code or deserializers that build an entry without a Parcel.
         */
        public TypeListBean() {
        }

        protected TypeListBean(Parcel in) {
            // Reads must mirror writeToParcel exactly: id, type, content, imgurl. A new field has
            // to be added at the same position in both.
            id = in.readInt();
            type = in.readString();
            content = in.readString();
            imgurl = in.readString();
        }

        public static final Creator<TypeListBean> CREATOR = new Creator<TypeListBean>() {
            @Override
            public TypeListBean createFromParcel(Parcel in) {
                return new TypeListBean(in);
            }

            @Override
            public TypeListBean[] newArray(int size) {
                // Lets the platform size arrays when a list of entries is unparcelled.
                return new TypeListBean[size];
            }
        };

        @Override
        public int describeContents() {
            // 0 because no file descriptors are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(type);
            dest.writeString(content);
            dest.writeString(imgurl);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImgurl() {
            return imgurl;
        }
    }
}
