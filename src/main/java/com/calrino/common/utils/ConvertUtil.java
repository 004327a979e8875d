package com.calrino.common.utils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 功能：数据类型转换
 */
public class ConvertUtil {

    public static final String DATE_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_y_M_d = "yyyy-MM-dd";

    /**
     * str转long日期(毫秒)
     *
     * @param dateTime
     * @param pattern
     * @return
     */
    public static final Long strDateToLongDate(String dateTime, String pattern) {
        SimpleDateFormat sdf;
        // A null or empty pattern falls back to DATE_DEFAULT.
        if (pattern == null || pattern.equals("")) {
            sdf = new SimpleDateFormat(DATE_DEFAULT);
        } else {
            sdf = new SimpleDateFormat(pattern);
        }
        Date date = null;
        try {
            // On a parse failure date stays null and null is returned.
            date = sdf.parse(dateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date == null ? null : date.getTime();
    }

    /**
     * long转str日期(毫秒)
     *
     * @param dateTime
     * @param pattern
     * @return
     */
    public static final String longDateToStrDate(Long dateTime, String pattern) {
        SimpleDateFormat sdf;
        if (pattern == null || pattern.equals("")) {
            sdf = new SimpleDateFormat(DATE_DEFAULT);
        } else {
            sdf = new SimpleDateFormat(pattern);
        }
        // Unboxes dateTime, so a null Long throws NullPointerException.
        return sdf.format(new Date(dateTime));
    }

    /**
     * 判断是否是数字
     *
     * @param str
     * @return
     */
    public static boolean isInteger(String str) {
        if (str != null && !"".equals(str.trim())) {
            // The * allows a sign with no digits, so "+" or "-" matches and strToInt then returns
            // 0. Digits past the int range also match.
            Pattern pattern = Pattern.compile("^[-\\+]?[\\d]*$");
            return pattern.matcher(str).matches();
        } else {
            return false;
        }
    }

    /**
     * 判断是否是可以转double的string
     *
     * @param str
     * @return
     */
    public static boolean isDouble(String str) {
        if (str != null && !"".equals(str.trim())) {
            // Allows any mix of dots and digits, so "1.2.3" or "." passes and strToDouble returns
            // 0.
            Pattern pattern = Pattern.compile("^[-\\+]?[.\\d]*$");
            return pattern.matcher(str).matches();
        } else {
            return false;
        }
    }

    /**
     * 转化类型
     *
     * @param str
     * @return
     */
    public static final double strToDouble(String str) {
        if (isDouble(str)) {
            try {
                return Double.parseDouble(str);
            } catch (NumberFormatException e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * 转化类型
     *
     * @param str
     * @return
     */
    public static final int strToInt(String str) {
        if (isInteger(str)) {
            try {
                return Integer.parseInt(str);
            } catch (NumberFormatException e) {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * @param f
     * @return double转String, 默认保留两位小数
     */
    public static final String doubleToStr(double f) {
        // Always two decimal places, for example 3.14159 gives "3.14" and 2 gives "2.00".
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(f);
    }

    /**
     * @param d     需要转换的数字
     * @param count 需要保留的小数点数
     * @return
     */
    public static final String doubleToStr(double d, int count) {
        String result;
        // count 3 builds the pattern "0.000", so 1.5 gives "1.500"; count 0 or less gives the raw
        // String.valueOf form, such as "1.5".
        if (count > 0) {
            StringBuffer bf = new StringBuffer();
            bf.append("0.");
            for (int i = 0; i < count; i++) {
                bf.append("0");
            }
            DecimalFormat df = new DecimalFormat(bf.toString());
            result = df.format(d);
        } else {
            result = String.valueOf(d);
        }
        return result;
    }

    /**
     * Integer类型转换成String类型
     *
     * @param num 带转换的数字
     * @return String
     */
    public static String numToString(Integer num) {
        return (num == null) ? "" : String.valueOf(num);
    }

    public static String numToString(Long num) {
        return (num == null) ? "" : String.valueOf(num);
    }

    public static String numToString(Double num) {
        return (num == null) ? "" : String.valueOf(num);
    }

    public static String stringNullToString0(String str) {
        // Whitespace-only input becomes ""; any other string, surrounding spaces included, comes
        // back unchanged.
        return (str == null || str.trim().equals("")) ? "" : str;
    }
}
