/*
 * Reply shape of the version check: needUpdate says whether a newer build exists and version
 * carries its details.
 */
package com.calrino.factory.data.bean.setting;

/**
 * 版本检查
 */
public class AppVersion {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * 1 需要更新
         */
        private int needUpdate;
        /**
         * May be null when the reply lacks it, so read needUpdate first and guard this before use.
         */
        private VersionBean version;

        public int getNeedUpdate() {
            return needUpdate;
        }

        public VersionBean getVersion() {
            return version;
        }

        public static class VersionBean {
            /**
             * 版本号
             */
            private String version;
            private String content;
            /**
             * Read together with upgrade below. needUpdate 1 with upgrade 0 leaves the update
             * optional, and a missing key reads as 0, so absence never forces one.
             */
            private String downloadUrl;
            /**
             * 1 强制更新
             */
            private int upgrade;

            public String getVersion() {
                return version;
            }

            public String getContent() {
                return content;
            }

            public String getDownloadUrl() {
                return downloadUrl;
            }

            public int getUpgrade() {
                return upgrade;
            }
        }
    }
}
