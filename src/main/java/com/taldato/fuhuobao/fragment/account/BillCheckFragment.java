/*
 * Builds a two-tab bill screen. When arguments are present, initData creates one
 * BillCheckItemFragment per entry of itemTitles, gives each the year and month it received plus
 * its own tab index, and shows them in a ViewPager linked to a TabLayout. The pager adapter reads
 * fragments and itemTitles by the same position, so the two must keep the same length and order.
 */
package com.taldato.fuhuobao.fragment.account;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.factory.model.Account;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的账户-账单查询
 */
public class BillCheckFragment extends AppFragment {

    @BindView(R.id.tab_billcheck_item)
    TabLayout tabBillcheckItem;

    @BindView(R.id.vp_billcheck_item)
    ViewPager vpBillcheckItem;

    /**
     * Evaluated once, when the fragment instance is created, so the first tab title keeps whatever
     * Account.getOsPay() returned at that moment.
     */
    String osPay = Account.getOsPay() + "账单";
    /**
     * Order matters: the entry at position 0 becomes the child with itemType 0 and the entry at
     * position 1 the child with itemType 1.
     */
    private String[] itemTitles = {osPay, "现金账单"};
    public List<Fragment> fragments =new ArrayList<>();

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getArguments();
        // Without arguments no children or adapter are created, and the pager stays empty.
        if (bundle!=null){
            // Cleared so that a repeated initData call replaces the children instead of adding a
            // second set.
            fragments.clear();
            for (int i = 0; i < itemTitles.length; i++) {
                BillCheckItemFragment billCheckItemFragment = new BillCheckItemFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putInt("year", bundle.getInt("year"));  //年
                bundle1.putInt("month", bundle.getInt("month"));  //月
                // The tab index doubles as the bill kind the child requests, and the child only
                // handles 0 and 1.
                bundle1.putInt("itemType", i);  //当前item位置
                billCheckItemFragment.setArguments(bundle1);
                fragments.add(billCheckItemFragment);
            }
            vpBillcheckItem.setAdapter(
                    new FragmentPagerAdapter(getChildFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return fragments.get(position);
                        }

                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return itemTitles[position];
                        }
                    });
            // Called after setAdapter so the tabs take their labels from getPageTitle.
            tabBillcheckItem.setupWithViewPager(vpBillcheckItem);
        }


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_billcheck;
    }

}
