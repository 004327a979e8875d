/*
 * Serves a given fragment list to a FragmentPagerAdapter, each pager position taking the fragment
 * at the same list index.
 */
package com.taldato.fuhuobao.tools;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public  abstract class BaseViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    public BaseViewPagerAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments=fragments;

    }

    /**
     * Leaves fragments null, so getCount reports 0 and the pager shows no pages.
     */
    public BaseViewPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments==null?0:fragments.size();
    }
}
