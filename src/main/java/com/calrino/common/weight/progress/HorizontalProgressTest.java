/*
 * Draws a horizontal progress bar as two thick lines across the vertical middle of the view. A
 * gray track spans the width minus 10 px on each side, and a colored line on top of it runs to
 * draWight percent of the width. Both lines use a stroke width equal to the view height and round
 * caps. The constructors chain to the three-argument one, which builds the two paints once.
 */
package com.calrino.common.weight.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class HorizontalProgressTest extends View {

    /**
     * Read as a percentage of the view width; 100, the default, fills the bar.
     */
    private int draWight = 100;
    private Paint mProgressPaint; //进度条画笔
    private Paint mUnProgressPaint; //未进入进度条

    private int mProgressBarColor = Color.parseColor("#ff00a2");
    private int mProgressBottomBarColor = Color.parseColor("#D9D9D9");


    public HorizontalProgressTest(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public HorizontalProgressTest(Context context) {
        this(context, null);
    }

    public HorizontalProgressTest(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView() {
        //底部未完成进度条
        mUnProgressPaint = new Paint();
        mUnProgressPaint.setColor(mProgressBottomBarColor);
        mUnProgressPaint.setStyle(Paint.Style.FILL);

        //圆角，为了好看些
        mUnProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mUnProgressPaint.setAntiAlias(true);


        //进度条
        mProgressPaint = new Paint();
        mProgressPaint.setColor(mProgressBarColor);
        mProgressPaint.setStyle(Paint.Style.FILL);
        mProgressPaint.setAntiAlias(true);
        //圆角，为了好看些
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getDefaultSize gives the parent's spec size for exact and at-most specs, so wrap_content
        // takes all the space offered.
        int defaultWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int defaultHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(defaultWidth, defaultHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //两条进度条的线宽都设为控件高度
        mProgressPaint.setStrokeWidth(getHeight());
        mUnProgressPaint.setStrokeWidth(getHeight());

        //宽度：getWidth() - 10  ,  高度：getHeight() / 2  横纵坐标一样则为一条直线
        canvas.drawLine(10, getHeight() / 2, getWidth() - 10, getHeight() / 2, mUnProgressPaint); //底部未完成进度条

        //这个也是一条直线，不过是在底部直线的上面，等于实现了进度条效果
        canvas.drawLine(10, getHeight() / 2, (getWidth() / 100f) * draWight - 10, getHeight() / 2, mProgressPaint);
    }


    public void setDraWight(int draWight) {
        // The new value is used on the next onDraw pass.
        this.draWight = draWight;
    }
}
