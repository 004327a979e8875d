/*
 * Holds a code, a message and a result list of Details records, all readable only, since the
 * package-private fields have no setters.
 */
package com.calrino.factory.data.bean.marketing;

import java.io.Serializable;
import java.util.List;

/**
 * 红包领取详情
 */
public class PackageDetails {
    String code;
    String message;
    List<Details> result;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Details> getResult() {
        return result;
    }

    public static class Details implements Serializable {


        String backAt;
        String createdAt;
        int getAmount;
        String getAt;
        String phone;
        int redPacketId;
        int userId;

        public String getBackAt() {
            return backAt;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public int getGetAmount() {
            return getAmount;
        }

        public String getGetAt() {
            return getAt;
        }

        public int getRedPacketId() {
            return redPacketId;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Masks the field in place and returns it: 11 or more characters keep the first three plus
         * characters 7 to 10, so 12345678901 becomes 123****8901 and anything past the eleventh is
         * dropped. Null or shorter input becomes ten asterisks. The unmasked value is gone after
         * the first call.
         */
        public String getPhone() {
            if (phone != null && phone.length() >= 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
            } else {
                phone = "**********";
            }
            return phone;
        }
    }
}
