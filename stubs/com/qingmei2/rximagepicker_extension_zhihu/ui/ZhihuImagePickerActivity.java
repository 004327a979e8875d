/*
 * Stand-in for RxImagePicker's Zhihu picker screen (not served here). Only named in @Gallery;
 * the stand-in picker uses the system picker instead, so this is never started.
 */
package com.qingmei2.rximagepicker_extension_zhihu.ui;

public final class ZhihuImagePickerActivity {

    private ZhihuImagePickerActivity() {
    }
}
