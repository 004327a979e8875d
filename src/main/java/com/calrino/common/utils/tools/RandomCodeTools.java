/*
 * Generates a random captcha string and draws it into a bitmap with per-character colours and
 * offsets plus three noise lines, then shows it in the given ImageView. The constructor only wires
 * the click handler. Nothing is drawn, and getCode returns null, until createCodeImage runs. Each
 * click redraws the image and then reports the new code.
 */
package com.calrino.common.utils.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.widget.ImageView;

import java.util.Random;

/**
 * 图形验证码：画出随机字符到 ImageView，点图片换一张并通过 OnCodeChange 回传新码
 */
public class RandomCodeTools {

    private static final String DIGITS = "0123456789";
    /**
     * Mixed mode leaves out 0, 1, I, O, i, l and o.
     */
    private static final String MIXED = "23456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";

    private final Random random = new Random();
    private final Context context;
    private final ImageView imageView;
    private final int count;
    private final int style;
    private final int textSize;
    private final OnCodeChange onCodeChange;
    private String code;

    /**
     * @param count    字符数
     * @param style    0：纯数字；其它：数字加字母
     * @param textSize 字的大小（sp）
     */
    public RandomCodeTools(Context context, ImageView imageView, int count, int style, int textSize, OnCodeChange onCodeChange) {
        this.context = context;
        this.imageView = imageView;
        this.count = count;
        this.style = style;
        this.textSize = textSize;
        this.onCodeChange = onCodeChange;
        imageView.setOnClickListener(v -> {
            createCodeImage();
            if (this.onCodeChange != null) {
                this.onCodeChange.onCodeReturn(code);
            }
        });
    }

    public void createCodeImage() {
        String chars = style == 0 ? DIGITS : MIXED;
        StringBuilder builder = new StringBuilder(count);
        for (int i = 0; i < count; i++) {
            builder.append(chars.charAt(random.nextInt(chars.length())));
        }
        code = builder.toString();

        // Text size in px, scaled with the font setting; it also sets the size of each character
        // cell.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, context.getResources().getDisplayMetrics());
        // One cell per character plus one cell of margin: 4 characters at 40 px give a 200 by 80
        // bitmap.
        int width = (int) (size * (count + 1));
        int height = (int) (size * 2);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(236, 236, 236));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(size);
        for (int i = 0; i < count; i++) {
            // Channels below 150 keep the text darker than the light grey background.
            paint.setColor(Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150)));
            // Character i sits at x = size × (i + 0.5) with its baseline between 1.3 and 1.7 times
            // size. At 40 px that is 20, 60, 100 and 140 across and 52 to 68 down.
            canvas.drawText(String.valueOf(code.charAt(i)), size * (i + 0.5f), size * 1.3f + random.nextInt((int) (size * 0.4f) + 1), paint);
        }
        for (int i = 0; i < 3; i++) {
            paint.setColor(Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200)));
            canvas.drawLine(random.nextInt(width), random.nextInt(height), random.nextInt(width), random.nextInt(height), paint);
        }
        imageView.setImageBitmap(bitmap);
    }

    public String getCode() {
        return code;
    }

    public interface OnCodeChange {
        void onCodeReturn(String code);
    }
}
