/* Stand-in for MagicIndicator's LinePagerIndicator (not served here): a line at the bottom under the selected title. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    //线宽与标题同宽
    public static final int MODE_MATCH_EDGE = 0;
    //线宽与标题文字同宽（本替身按标题宽度画）
    public static final int MODE_WRAP_CONTENT = 1;
    //线宽固定为 lineWidth
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Integer> mColors = new ArrayList<>();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private List<Rect> mTitleBounds = new ArrayList<>();
    private int mSelected;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * getResources().getDisplayMetrics().density;
        mLineWidth = 10 * getResources().getDisplayMetrics().density;
    }

    public void setColors(Integer... colors) {
        mColors = new ArrayList<>();
        for (Integer color : colors) {
            mColors.add(color);
        }
        invalidate();
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelected = position;
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mTitleBounds = titleBounds;
        invalidate();
    }

    /**
     * Unlike LinePagerIndicator, the line jumps to the selected title without sliding during a
     * swipe, and no offsets or corner radius are applied.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (mSelected < 0 || mSelected >= mTitleBounds.size()) {
            return;
        }
        Rect bounds = mTitleBounds.get(mSelected);
        float left = bounds.left;
        float right = bounds.right;
        if (mMode == MODE_EXACTLY) {
            float center = bounds.exactCenterX();
            left = center - mLineWidth / 2;
            right = center + mLineWidth / 2;
        }
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(mSelected % mColors.size()));
        }
        canvas.drawRect(left, getHeight() - mLineHeight, right, getHeight(), mPaint);
    }
}
