/*
 * Buyer-side order list with five tabs in a bar above a ViewPager of five OrderItemAllFragment
 * pages. Every page gets ORDER_TYPE 0 plus its own ORDER_STATUS. Tab taps set the pager page, and
 * page changes set the bar's selected tab. The tab order must match the page order, because
 * indices pass straight between the two.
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

public class OrderBuyFragment extends AppFragment
                                    implements OnTabBarListener
                                            ,ViewPager.OnPageChangeListener{




    private List<Fragment> fragments;

    @BindView(R.id.lubin_bar)
    LubinBottomTabBar lubinBottomTabBar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order_buy;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Every tab shares the same two colors and a size of 12. Only the title differs.
        final List<TabItem> tabItems = new ArrayList<>();

        tabItems.add(new TabItem(R.string.title_order_all,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));
        tabItems.add(new TabItem(R.string.title_order_payment_next,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));
        tabItems.add(new TabItem(R.string.title_order_drop_shipping,
                new int[]{R.color.tab_select_color,
                        R.color.txt_default_color},
                    12));
        tabItems.add(new TabItem(R.string.title_order_delivered,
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
        bundle.putInt("ORDER_TYPE",0);//1是卖家0是买家
        bundle.putInt("ORDER_STATUS",-1);//代表全部
        fragmentAll.setArguments(bundle);
        fragments.add(fragmentAll);
        // The remaining pages pair with tabs by position: page 1 has status 5, page 2 has 0, page
        // 3 has 1, and page 4 has 2. Page 0 has status -1.
        OrderItemAllFragment frag1 = new OrderItemAllFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("ORDER_TYPE",0);
        bundle1.putInt("ORDER_STATUS", 5);
        frag1.setArguments(bundle1);
        fragments.add(frag1);
        OrderItemAllFragment frag2 = new OrderItemAllFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("ORDER_TYPE",0);
        bundle2.putInt("ORDER_STATUS", 0);
        frag2.setArguments(bundle2);
        fragments.add(frag2);
        OrderItemAllFragment frag3 = new OrderItemAllFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("ORDER_TYPE",0);
        bundle3.putInt("ORDER_STATUS", 1);
        frag3.setArguments(bundle3);
        fragments.add(frag3);
        OrderItemAllFragment frag4 = new OrderItemAllFragment();
        Bundle bundle4 = new Bundle();
        bundle4.putInt("ORDER_TYPE",0);
        bundle4.putInt("ORDER_STATUS", 2);
        frag4.setArguments(bundle4);
        fragments.add(frag4);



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

    /**
     * The tab-to-page move happens in onTabClick, so this callback does nothing.
     */
    @Override
    public void onTabSelect(int position, TabItem tabItem) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Both lists hold five entries, so each page position has a tab.
        lubinBottomTabBar.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
