/*
 * Draws a price line chart with four dashed guide lines, four price labels on the left and up to
 * four time labels along the bottom. Callers supply prices through setDate (which also derives the
 * max and min) and timestamps through setTimes. Each onDraw pass first recomputes sizes and
 * spacing in initdata, then runs the dashed-line, price, line and time painters in that order. All
 * four painters share one Paint, so the style each one sets carries into the next.
 */
package com.calrino.common.weight.lines;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.calrino.common.helper.utils.Dp2Px;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 *
 * K 線图View
 *
 */
public class KlineOne extends View {

    /**
     * Shared by every draw step; drawKlines calls reset() on it, which clears the dash effect and
     * text alignment that earlier steps set.
     */
    private Paint mPaint;


    // 间距计算
    /*
     * 最高价与最低价是竖向0位置与竖向总高度的位置
     * 价格的竖向间距等分，是最高与最低价的间距/3
     * 坐标点的横向间距等分，横向除以文本外宽度/坐标点数量
     * */

    // 間距
    private int padding;
    /**
     * Width of the left column that holds the price labels; the lines and the time labels start to
     * the right of it.
     */
    private int txtWidth;
    private int txtSize;
    private int vWidth;
    private int vHeight;
    // 下方横線文本區塊
    private double buttomTxtHeigth;
    // 縱向值（價格）
    private double[] yPoints;
    // 橫向值（時間）
    private long[] xTimes;
    // 縱向值
    private double maxPrice;
    /**
     * Set only through setMaxMin; getY maps maxPrice to the top guide line and minPrice to the
     * bottom guide line.
     */
    private double minPrice;
    // 縱向價格間距
    private double ySpacingPrice;
    // 縱向文字間距
    private double ySpacing;
    // 橫向點距離
    private double xSpacing;

    // 資料無效（最高價等於最低價）
    private boolean isErrorData = false;

    public KlineOne(Context context) {
        super(context);
        init();
    }

    public KlineOne(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KlineOne(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize uses the parent's spec size for exact and at-most specs, so wrap_content
        // fills the space offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);
    }

    /**
     * 初始化圖的尺寸和間隔
     */
    private void initdata() {
        // These values are read on every draw, so a size change is picked up on the next onDraw
        // without extra handling.
        vWidth = getWidth();
        vHeight = getHeight();
        txtWidth = Dp2Px.dip2px(getContext(), 50.0F);
        txtSize = Dp2Px.dip2px(getContext(), 10.0F);
        padding = Dp2Px.dip2px(getContext(), 10.0F);
        buttomTxtHeigth = Dp2Px.dip2px(getContext(), 22.0F);

        // 根據橫線縱向開始結束位置 除 橫線分佈數
        ySpacing = (vHeight - padding - buttomTxtHeigth) / 3;

        // Price label step is a third of the range, matching ySpacing which splits the height into
        // thirds; for max 90 and min 60 the step is 10.
        ySpacingPrice = (maxPrice - minPrice) / 3;


        if (yPoints != null && yPoints.length >= 2) {
            // Floating-point division keeps the fractional spacing; with width 400, txtWidth 150,
            // padding 30 and 5 points, (400 - 150 - 60) / 4 gives 47.5. Fewer than two points keeps
            // the previous xSpacing.
            xSpacing = (double) (vWidth - txtWidth - padding * 2) / (yPoints.length - 1);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initdata();
        drawDashed(canvas);
        drawPrice(canvas);
        drawKlines(canvas);
        drawTime(canvas);
    }

    /**
     * 繪製價格刻度，無有效資料時顯示提示文字
     */
    private void drawPrice(Canvas canvas) {

        Paint p = mPaint;
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.GRAY);

        // Fewer than three prices, or max equal to min, shows only the placeholder text and skips
        // the price labels.
        if (yPoints == null || yPoints.length < 3 || isErrorData) {
            p.setStrokeWidth(4);
            p.setTextSize(Dp2Px.dip2px(getContext(), 16.0F));
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("暂无数据", vWidth / 2, vHeight / 2, p);
            return;
        }

        if (maxPrice > minPrice) {
            p.setStrokeWidth(2);
            p.setTextSize(Dp2Px.dip2px(getContext(), 9.0F));
            p.setTextAlign(Paint.Align.LEFT);
            // The 9 px offset drops each label's baseline just below its guide line; label k sits
            // at padding + k * ySpacing, matching drawDashed.
            canvas.drawText(Double.toString(maxPrice), padding, 9 + padding, p);
            // Label text uses maxPrice minus one step and minPrice plus one step, and each value
            // is printed with Double.toString without rounding.
            canvas.drawText(Double.toString(maxPrice - ySpacingPrice), padding, (float) (9 + padding + ySpacing), p);
            canvas.drawText(Double.toString(minPrice + ySpacingPrice), padding, (float) (9 + padding + ySpacing * 2), p);
            canvas.drawText(Double.toString(minPrice), padding, (float) (9 + padding + ySpacing * 3), p);
        }

    }


    /**
     * 繪製橫向虛線輔助線
     */
    private void drawDashed(Canvas canvas) {
        Paint p = mPaint;
        p.setColor(Color.GRAY);
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(2);
        p.setPathEffect(new DashPathEffect(new float[]{6, 4}, 0));
        Path path = new Path();
        // 四條橫向輔助線縱向等分，兩側留白
        for (int i = 0; i < 4; i++) {
            // Line i sits at padding + i * ySpacing, so the last line (i = 3) lands at vHeight -
            // buttomTxtHeigth, leaving the bottom strip for the time labels.
            path.moveTo(txtWidth + padding, (float) (i * ySpacing + padding));
            path.lineTo(vWidth - padding, (float) (i * ySpacing + padding));
        }
        canvas.drawPath(path, p);
    }

    /**
     * 繪製K線走勢图
     */
    private void drawKlines(Canvas canvas) {
        if (yPoints == null) {
            return;
        }
        Paint p = mPaint;
        p.reset();
        p.setColor(Color.RED);
        p.setStrokeWidth(2.5f);
        p.setStyle(Paint.Style.STROKE);
        p.setAntiAlias(true);
        Path path = new Path();
        for (int i = 0; i < yPoints.length; i++) {
            if (i == 0) {
                // The first point needs moveTo so the path does not start from the origin; the
                // lineTo that follows to the same point draws nothing.
                path.moveTo(getX(i), getY(i));
            }

            path.lineTo(getX(i), getY(i));
        }
        canvas.drawPath(path, p);
    }

    /**
     * 繪製時間
     */
    private void drawTime(Canvas canvas) {
        // Only the start and stop labels are drawn for one to four timestamps; both read index 0
        // when there is one.
        if (xTimes == null || xTimes.length == 0) {
            return;
        }

        SimpleDateFormat format = new SimpleDateFormat("MM-dd~HH:mm");
        // Start label reads the first time at index 0.
        String start = format.format(new Date(xTimes[0]));
        String stop = format.format(new Date(xTimes[xTimes.length - 1]));

        Paint p = mPaint;
        p.setStyle(Paint.Style.FILL);
        p.setColor(Color.GRAY);
        p.setStrokeWidth(2);
        p.setTextSize(Dp2Px.dip2px(getContext(), 10.0F));

        canvas.drawText(start, padding + txtWidth, vHeight - 12, p);

        // 時間點至少大於等分時才繪製 不然會時間重疊
        // 利用可用寬度做橫向等分位置計算
        if (xTimes.length > 4) {
            // With 10 timestamps this is 2, so the middle labels show indices 2 and 4 at one
            // quarter and one half of the usable width.
            int line1Time = xTimes.length / 4;
            int ix = (vWidth - padding - txtWidth) / 4;

            String midTime1 = format.format(new Date(xTimes[line1Time]));
            String midTime2 = format.format(new Date(xTimes[line1Time * 2]));

            canvas.drawText(midTime1, padding * 2 + txtWidth + ix, vHeight - 9, p);
            canvas.drawText(midTime2, padding * 2 + txtWidth + ix * 2, vHeight - 9, p);
        }

        // Right alignment places the stop label's right edge at the right padding; it stays set on
        // the shared Paint until drawKlines resets it.
        p.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(stop, vWidth - padding, vHeight - 9, p);
    }

    /**
     * 取得縱向位置
     */
    private float getY(int position) {
        // Scales the price's place in the range to the plot height: with height 300, padding 30,
        // bottom strip 66, max 90 and min 60, a price of 75 gives 204 * 0.5 + 30 = 132.
        return (float) ((vHeight - padding - buttomTxtHeigth) * (1 - (yPoints[position] - minPrice) / (maxPrice - minPrice)) + padding);
    }

    /**
     * 取得橫向位置
     */
    private float getX(int position) {
        return (float) (xSpacing * position + txtWidth + padding);
    }

    /**
     * 設置圖表模块數據
     *
     * @param yPoints 模块Y值
     * @return this
     */
    public KlineOne setDate(double[] yPoints) {
        if (yPoints != null) {
            // A null array keeps the stored prices, but the max and min computed below are both 0,
            // which marks the data as invalid.
            this.yPoints = yPoints;
        }
        setMaxMin(getMaxPrice(yPoints), getMinPrice(yPoints));
        return this;
    }

    /**
     * 設置時間模塊基準
     *
     * @param xTimes 時間
     * @return this
     */
    public KlineOne setTimes(long[] xTimes) {
        if (xTimes != null) {
            this.xTimes = xTimes;
        }
        return this;
    }

    /**
     * 設置基準 最高值,最低值
     */
    public KlineOne setMaxMin(double max, double min) {
        maxPrice = max;
        minPrice = min;
        // Equal bounds would make getY divide by zero, so the flag makes drawPrice show the
        // placeholder instead.
        if (maxPrice == minPrice) {
            isErrorData = true;
        } else {
            isErrorData = false;
        }
        return this;
    }

    /**
     * 取得陣列中最大值
     */
    private double getMaxPrice(double[] ds) {
        if (ds == null || ds.length == 0) {
            return 0;
        }

        double max = ds[0];

        for (int i = 0; i < ds.length; i++) {
            // Starting from ds[0] and comparing with >= returns the largest value; the minimum
            // scan below mirrors it with <=.
            if (ds[i] >= max) {
                max = ds[i];
            }
        }
        return max;
    }

    /**
     * 取得陣列中最小值
     */
    private double getMinPrice(double[] ds) {
        if (ds == null || ds.length == 0) {
            return 0;
        }

        double min = ds[0];
        for (int j = 0; j < ds.length; j++) {
            if (ds[j] <= min) {
                min = ds[j];
            }
        }

        return min;
    }
}
