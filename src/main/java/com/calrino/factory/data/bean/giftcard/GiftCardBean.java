/*
 * Holds a gift card list response whose data is the card list itself, reusing the nested ListBean
 * that GiftCardListBean also uses. ListBean implements Parcelable so a card can cross component
 * boundaries: writeToParcel writes its seven fields in a fixed order, the Parcel constructor reads
 * them back in that same order, and CREATOR builds instances and arrays from a Parcel.
 */
package com.calrino.factory.data.bean.giftcard;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 礼品卡列表（非企业用户）：data 直接是卡片列表
 */
public class GiftCardBean {

    private List<DataBean.ListBean> data;

    public List<DataBean.ListBean> getData() {
        return data;
    }

    /**
     * Has no fields of its own and only namespaces ListBean.
     */
    public static class DataBean {

        /**
         * 礼品卡，经 Intent 传递
         */
        public static class ListBean implements Parcelable {
            private int id;
            private String name;
            private String url;
            private double sellPrice;
            private double faceValue;
            private String userId;
            private String userName;

            /**
             * Leaves every field at its default: 0, 0.0 or null.
             */
            public ListBean() {
            }

            /**
             * Read order must mirror writeToParcel exactly: int, string, string, double, double,
             * string, string; adding, removing or swapping a field on one side only misreads every
             * later value.
             */
            protected ListBean(Parcel in) {
                id = in.readInt();
                name = in.readString();
                url = in.readString();
                sellPrice = in.readDouble();
                faceValue = in.readDouble();
                userId = in.readString();
                userName = in.readString();
            }

            /**
             * Parcelable requires this static CREATOR to rebuild a ListBean from a Parcel and to
             * allocate typed arrays.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel in) {
                    return new ListBean(in);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Write order here defines the wire layout that the Parcel constructor reads back.
                dest.writeInt(id);
                dest.writeString(name);
                dest.writeString(url);
                dest.writeDouble(sellPrice);
                dest.writeDouble(faceValue);
                dest.writeString(userId);
                dest.writeString(userName);
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public double getSellPrice() {
                return sellPrice;
            }

            public double getFaceValue() {
                return faceValue;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
