/* Stand-in for RxImagePicker 2.x (not served here): options of a gallery pick. */
package com.qingmei2.rximagepicker.ui;

public interface ICustomPickerConfiguration {

    /**
     * 最多取几张，大于 1 时允许在系统选择器里多选
     */
    default int maxSelectable() {
        return 1;
    }

    /**
     * 可选的 MIME 类型，null 表示所有图片
     */
    default String[] mimeTypes() {
        return null;
    }
}
