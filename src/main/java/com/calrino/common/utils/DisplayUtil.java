/*
 * Int-argument shortcut that forwards to Dp2Px.dip2px, widening the dp value to float.
 */
package com.calrino.common.utils;

import android.content.Context;

import com.calrino.common.helper.utils.Dp2Px;

public class DisplayUtil {

    public static int dip2px(Context context, int dpValue) {
        return Dp2Px.dip2px(context, dpValue);
    }
}
