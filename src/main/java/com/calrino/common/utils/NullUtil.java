package com.calrino.common.utils;

import java.util.List;
import java.util.Map;

public class NullUtil {

    /**
     * 当列表有大于0的元素
     * @param datas 数据列表
     * @return
     */
    public static final boolean isNotNull(List<?> datas) {
        return datas != null && datas.size() > 0;
    }

    /**
     * 列表为空
     * @param datas
     */
    public static final boolean isNull(List<?> datas) {
        return datas == null || datas.size() == 0;
    }

    /**
     * 如果string不为空
     * @param str String对象
     * @return 非空返回true，空则返回false
     */
    public static final boolean isNotNull(String str) {
        // Whitespace-only counts as empty here, but isNull(String) does not trim, so "  " is
        // neither null nor not-null.
        return str != null && !"".equals(str.trim());
    }

    /**
     * 如果string是空
     * @param str String对象
     * @return
     */
    public static final boolean isNull(String str) {
        return str == null || str.equals("");
    }

    /**
     * 如果Map不为空
     * @param datas 数据Map
     * @return 非空返回true，空则返回false
     */
    public static final boolean isNotNull(Map<?, ?> datas) {
        return datas != null && datas.size() > 0;
    }

    /**
     * 如果Map为空
     * @param datas
     */
    public static final boolean isNull(Map<?, ?> datas) {
        return datas == null || datas.size() == 0;
    }


    /**
     * 对象是不是为空
     *
     * @param obj
     * @return
     */
    public static final boolean isNotNull(Object obj) {
        return obj != null;
    }

    /**
     * 对象是不是为空
     */
    public static final boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Boolean不为空且为true
     * @param isSuccess
     * @return
     */
    public static final boolean isNotNull(Boolean isSuccess) {
        // Unlike the other isNotNull overloads, this checks the value: Boolean.FALSE gives false.
        return isSuccess != null && isSuccess;
    }

    /**
     * Boolean是否为空
     * @param isSuccess
     * @return
     */
    public static final boolean isNull(Boolean isSuccess) {
        // Only null counts; Boolean.FALSE is not null.
        return isSuccess == null;
    }

}
