/*
 * Holds temporary upload credentials: key id, secret, token, endpoint and bucket. It also holds
 * the expiry string that checkTime compares against a millisecond timestamp.
 */
package com.calrino.factory.data.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * OSS 上传临时凭证
 */
public class OSSparameter {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 过期时间，UTC，如 2019-01-01T08:00:00Z
         */
        private String expiration;
        private String securityToken;
        private String accessKeySecret;
        private String accessKeyId;
        private String endPoint;
        private String bucketName;

        /**
         * 凭证在 time（毫秒）时已过期或无法读出过期时间则返回 true，需要重新获取
         */
        public boolean checkTime(long time) {
            if (expiration == null) {
                return true;
            }
            // A local formatter is never shared across threads, which SimpleDateFormat does not
            // support. The quoted Z is literal text, so the UTC zone set next supplies the offset.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                // A time equal to the expiry instant counts as expired.
                return format.parse(expiration).getTime() <= time;
            } catch (ParseException e) {
                // An expiry string in any other format is treated as expired.
                return true;
            }
        }

        public String getExpiration() {
            return expiration;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getEndPoint() {
            return endPoint;
        }

        public String getBucketName() {
            return bucketName;
        }
    }
}
