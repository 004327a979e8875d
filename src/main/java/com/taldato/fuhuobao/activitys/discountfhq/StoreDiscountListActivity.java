/*
 * Shows the shop's cash-out activities in two tabs. Each tab is a DicountListFragment, told which
 * state to list through the DIS_STATE argument. The available voucher count and the avatar arrive
 * as extras; they are kept only so the top-right button can pass them on to EntryDiscountActivity.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.dicount.DicountListFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

/**
 * 我的折现活动：进行中 / 已结束两页，右上角发起新的折现
 */
public class StoreDiscountListActivity extends AppActivity {

    /**
     * 传给 DicountListFragment 的活动状态：1 进行中，2 已结束
     */
    public static String DIS_STATE = "DIS_STATE";

    /**
     * titles and states are parallel arrays: position 0 is tab "进行中" with state 1, and position 1
     * is "已结束" with state 2. getCount uses titles.length, so both arrays must keep the same
     * length.
     */
    private final String[] titles = {"进行中", "已结束"};
    private final int[] states = {1, 2};

    /**
     * Read from the intent in initWidget; a missing count becomes 0 and a missing avatar becomes
     * null.
     */
    private int hasFHQ;
    private String face;

    /**
     * @param discountCount 可折现的付货券数
     * @param face          头像
     */
    public static void show(Context context, int discountCount, String face) {
        Intent intent = new Intent(context, StoreDiscountListActivity.class);
        intent.putExtra(EntryDiscountActivity.FHQ_COUNT, discountCount);
        intent.putExtra(EntryDiscountActivity.FHQ_COUNT_FACE, face);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_store_discount_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        hasFHQ = getIntent().getIntExtra(EntryDiscountActivity.FHQ_COUNT, 0);
        face = getIntent().getStringExtra(EntryDiscountActivity.FHQ_COUNT_FACE);
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("折现");
        TextView tvRight = findViewById(R.id.txt_top_bar_right);
        tvRight.setText("发起折现");
        tvRight.setOnClickListener(v -> EntryDiscountActivity.show(this, hasFHQ, face));
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());

        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        // FragmentPagerAdapter calls getItem only when the fragment for a position is not already
        // in the fragment manager, so the arguments must be set here on creation.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                DicountListFragment fragment = new DicountListFragment();
                Bundle bundle = new Bundle();
                bundle.putInt(DIS_STATE, states[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Tab labels come from getPageTitle, that is from titles; for example position 1 is
        // labelled "已结束".
        tabLayout.setupWithViewPager(viewPager);
    }
}
