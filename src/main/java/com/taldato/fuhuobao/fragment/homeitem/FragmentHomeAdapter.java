/*
 * Passes the fragment manager and page fragments straight to BaseViewPagerAdapter and adds no
 * behavior of its own.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taldato.fuhuobao.tools.BaseViewPagerAdapter;

import java.util.List;

/**
 * 首页、订单页的 ViewPager 适配器，每页一个 Fragment
 */
public class FragmentHomeAdapter extends BaseViewPagerAdapter {

    public FragmentHomeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
