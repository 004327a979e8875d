/* Stand-in for RxImagePicker 2.x (not served here): the system camera / gallery picker. The context must be a FragmentActivity. */
package com.qingmei2.rximagepicker.ui;

import android.content.Context;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Camera;
import com.qingmei2.rximagepicker.entity.sources.Gallery;

import io.reactivex.Observable;

public interface SystemImagePicker {

    @Camera
    Observable<Result> openCamera(Context context);

    @Gallery
    Observable<Result> openGallery(Context context);
}
