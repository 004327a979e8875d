/*
 * Composes a watermark, centred, onto an ARGB_8888 copy of a bitmap of the same size.
 */
package com.taldato.fuhuobao.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片处理
 */
public class ImageUtil {

    /**
     * 把水印画在原图中间，返回新图，原图不变
     */
    public static Bitmap createWaterMaskCenter(Bitmap src, Bitmap watermark) {
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(src, 0, 0, null);
        // Offsets halve the size difference: a 100-wide mark on a 300-wide image starts at x =
        // 100, and larger marks get negative offsets.
        canvas.drawBitmap(watermark, (src.getWidth() - watermark.getWidth()) / 2f,
                (src.getHeight() - watermark.getHeight()) / 2f, null);
        return result;
    }
}
