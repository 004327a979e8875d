/*
 * Immutable value; both fields are fixed at construction and only read back through getters.
 */
package com.calrino.common.utils.dialog;

/**
 * AppSelectDialog 的一个选项：显示的文字和选中后回传的代码
 */
public class SelectDialog {
    private final String title;
    private final int code;

    public SelectDialog(String title, int code) {
        this.title = title;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public int getCode() {
        return code;
    }
}
