/*
 * Stand-in for LubinWidget's LubinBottomTabBar (com.lubin.widget, not served here): a row of
 * equally wide tabs (optional icon over a title); the selected tab is marked selected (for
 * selector drawables) and its title takes the first colour of its colour pair.
 */
package com.lubin.widget.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class LubinBottomTabBar extends LinearLayout {
    private final List<TabItem> mItems = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private OnTabBarListener mListener;
    private int mCurrent = -1;

    public LubinBottomTabBar(Context context) {
        this(context, null);
    }

    public LubinBottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void initData(List<TabItem> items, OnTabBarListener listener) {
        removeAllViews();
        mItems.clear();
        mTitles.clear();
        mListener = listener;
        mCurrent = -1;
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final TabItem item = items.get(i);
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            if (item.iconRes != 0) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(item.iconRes);
                tab.addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            TextView title = new TextView(getContext());
            title.setText(item.titleRes);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.txtSize > 0 ? item.txtSize : 12);
            tab.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabClick(position, item, v);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mItems.add(item);
            mTitles.add(title);
        }
        if (!mItems.isEmpty()) {
            setCurrentItem(0);
        }
    }

    public void setCurrentItem(int position) {
        if (position == mCurrent || position < 0 || position >= mItems.size()) {
            return;
        }
        mCurrent = position;
        for (int i = 0; i < mItems.size(); i++) {
            boolean selected = i == position;
            getChildAt(i).setSelected(selected);
            int[] colors = mItems.get(i).colorRes;
            if (colors != null && colors.length >= 2) {
                mTitles.get(i).setTextColor(ContextCompat.getColor(getContext(), selected ? colors[0] : colors[1]));
            }
        }
        if (mListener != null) {
            mListener.onTabSelect(position, mItems.get(position));
        }
    }
}
