/* Stand-in for LubinWidget's CityData (not served here): one entry of a MultiLevelBottomDialog level. */
package com.lubin.widget.dialog.data;

public class CityData {

    public static class DateBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
