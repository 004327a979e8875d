/*
 * Seller-side order list with four tabs in a bar above a ViewPager of four OrderItemAllFragment
 * pages. Every page gets ORDER_TYPE 1 plus its own ORDER_STATUS. Tab taps set the pager page, and
 * page changes set the bar's selected tab, with a bounds check. The tab order must match the page
 * order, because indices pass straight between the two.
 */
package com.taldato.fuhuobao.fragment.order;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lubin.widget.tabbar.LubinBottomTabBar;
import com.lubin.widget.tabbar.OnTabBarListener;
import com.lubin.widget.tabbar.TabItem;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.homeitem.FragmentHomeAdapter;
import com.taldato.fuhuobao.fragment.order.subitem.OrderItemAllFragment;
import com.calrino.common.app.AppFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderSellFragment extends AppFragment
                                    implements OnTabBarListener
                                            ,ViewPager.OnPageChangeListener{



    private List<Fragment> fragments;

    @BindView(R.id.lubin_bar)
    LubinBottomTabBar lubinBottomTabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order_sell;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The four tabs share the same colors and size of 12. Only their titles differ.
        final List<TabItem> tabItems = new ArrayList<>();

        tabItems.add(new TabItem(R.string.title_order_all,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));
        tabItems.add(new TabItem(R.string.title_order_drop_shipping,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));
        tabItems.add(new TabItem(R.string.title_order_waiting_for_receipt,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));
        tabItems.add(new TabItem(R.string.title_order_down,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));

        // Registers this fragment so onTabClick receives the taps.
        lubinBottomTabBar.initData(tabItems,this);

        initFrag();


    }

    private void initFrag() {
        fragments = new ArrayList<>();
        OrderItemAllFragment fragmentAll = new OrderItemAllFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ORDER_TYPE",1);//1是卖家0是买家
        bundle.putInt("ORDER_STATUS",-1);//代表全部
        fragmentAll.setArguments(bundle);
        fragments.add(fragmentAll);
        // The remaining pages pair with tabs by position: page 1 has status 0, page 2 has 1, and
        // page 3 has 2. Page 0 has status -1.
        OrderItemAllFragment frag1 = new OrderItemAllFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("ORDER_TYPE",1);
        bundle1.putInt("ORDER_STATUS", 0);
        frag1.setArguments(bundle1);
        fragments.add(frag1);
        OrderItemAllFragment frag2 = new OrderItemAllFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("ORDER_TYPE",1);
        bundle2.putInt("ORDER_STATUS", 1);
        frag2.setArguments(bundle2);
        fragments.add(frag2);
        OrderItemAllFragment frag3 = new OrderItemAllFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("ORDER_TYPE",1);
        bundle3.putInt("ORDER_STATUS", 2);
        frag3.setArguments(bundle3);
        fragments.add(frag3);



        // Uses the child fragment manager, as the outer order screen does for its own pages.
        FragmentHomeAdapter homeAdapter =
                new FragmentHomeAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(homeAdapter);

        // Swipes reach onPageSelected, which keeps the bar in step with the pager.
        viewPager.addOnPageChangeListener(this);

    }

    @Override
    public void onTabClick(int index, TabItem tabItem, View view) {
        // The bar's index is used directly as the page index.
        viewPager.setCurrentItem(index);
    }

    @Override
    public void onTabSelect(int position, TabItem tabItem) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position is forwarded only when it is below the bar's child count. Otherwise the bar
        // keeps its current selection.
        if (position<lubinBottomTabBar.getChildCount()) {
            lubinBottomTabBar.setCurrentItem(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
