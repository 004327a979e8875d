/*
 * Stand-in for shizhefei ViewPagerIndicator's ScrollIndicatorView (not served here): a horizontally
 * scrolling row of the adapter's tab views, with the scroll bar under the selected one. A tap on a
 * tab selects it and tells the item-selected listener.
 */
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final TabContainer mContainer;
    private final LinearLayout mTabs;
    private IndicatorAdapter mAdapter;
    private OnItemSelectedListener mItemSelectedListener;
    private OnTransitionListener mTransitionListener;
    private ScrollBar mScrollBar;
    private int mCurrent;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mContainer = new TabContainer(context);
        mTabs = new LinearLayout(context);
        mTabs.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.addView(mTabs, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setScrollBar(ScrollBar scrollBar) {
        if (mScrollBar != null) {
            mContainer.removeView(mScrollBar.getSlideView());
        }
        mScrollBar = scrollBar;
        mContainer.addView(scrollBar.getSlideView(), new FrameLayout.LayoutParams(0, 0, Gravity.BOTTOM));
        mContainer.requestLayout();
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mAdapter = adapter;
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tab = adapter.getView(i, null, mTabs);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pre = mCurrent;
                    setCurrentItem(position, true);
                    if (mItemSelectedListener != null) {
                        mItemSelectedListener.onItemSelected(tab, position, pre);
                    }
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        if (mCurrent >= adapter.getCount()) {
            mCurrent = 0;
        }
        setCurrentItem(mCurrent, false);
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mItemSelectedListener = listener;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        mTransitionListener = listener;
        setCurrentItem(mCurrent, false);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        mCurrent = item;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            View tab = mTabs.getChildAt(i);
            tab.setSelected(i == item);
            if (mTransitionListener != null) {
                // Sends only 0 or 1; the library also sends in-between percentages while the pager
                // scrolls, which this stub never receives.
                mTransitionListener.onTransition(tab, i, i == item ? 1 : 0);
            }
        }
        // The bar moves only when the container is laid out again, so it jumps to the new tab even
        // when anim is true; the library slides it.
        mContainer.requestLayout();
        if (item >= 0 && item < mTabs.getChildCount()) {
            View tab = mTabs.getChildAt(item);
            int x = tab.getLeft() - (getWidth() - tab.getWidth()) / 2;
            if (anim) {
                smoothScrollTo(x, 0);
            } else {
                scrollTo(x, 0);
            }
        }
    }

    @Override
    public int getCurrentItem() {
        return mCurrent;
    }

    /**
     * 排好 tab 后把滑块放到选中的 tab 下面
     */
    private class TabContainer extends FrameLayout {

        TabContainer(Context context) {
            super(context);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            if (mScrollBar == null || mCurrent < 0 || mCurrent >= mTabs.getChildCount()) {
                return;
            }
            View tab = mTabs.getChildAt(mCurrent);
            View bar = mScrollBar.getSlideView();
            int width = mScrollBar.getWidth(tab.getWidth());
            int height = mScrollBar.getHeight(tab.getHeight());
            bar.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            int barLeft = tab.getLeft() + (tab.getWidth() - width) / 2;
            int barBottom = bottom - top;
            // The bar always sits at the bottom of the strip here; the library places it by the
            // ScrollBar's gravity, such as top or centre.
            bar.layout(barLeft, barBottom - height, barLeft + width, barBottom);
        }
    }
}
