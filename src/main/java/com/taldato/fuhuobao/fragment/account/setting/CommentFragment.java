/*
 * Shows goods comments and merchant comments as two pages of a ViewPager, kept in step with a
 * two-tab bar. Selecting a tab moves the pager, and swiping the pager selects the tab at the same
 * index. So the order of fragmentList must match the order of tabItems, or tabs and pages will
 * point at different content.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lubin.widget.tabbar.LubinBottomTabBar;
import com.lubin.widget.tabbar.OnTabBarListener;
import com.lubin.widget.tabbar.TabItem;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.BaseViewPagerAdapter;
import com.calrino.common.app.AppFragment;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends AppFragment implements OnTabBarListener, ViewPager.OnPageChangeListener {


    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.lubin_bar)
    LubinBottomTabBar lubinBottomTabBar;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new CommentGoodsListFragment());
        // Index 0 is the goods page and index 1 the merchant page, in the same order as the tabs
        // below.
        fragmentList.add(new CommentMerchantListFragment());
        // Uses the child FragmentManager, so the pages are attached to this fragment's manager.
        mViewPager.setAdapter(new CommentVpAdapter(getChildFragmentManager(),fragmentList));
        mViewPager.addOnPageChangeListener(this);

        List<TabItem> tabItems = new ArrayList<>();
        // Tabs are added in the same order as the pages, so a tab's position is its page index.
        tabItems.add(new TabItem(R.string.title_comment_goods, new int[]{R.color.tab_select_color,R.color.txt_default_color},12));
        tabItems.add(new TabItem(R.string.title_comment_merchant, new int[]{R.color.tab_select_color,R.color.txt_default_color},12));
        lubinBottomTabBar.initData(tabItems,this);


    }

    @Override
    public void onTabSelect(int position, TabItem item) {
        // Tab and page share one index, so the position is passed on unchanged.
        mViewPager.setCurrentItem(position);
    }

    @Override
    public void onTabClick(int position, TabItem item, View tab) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the selected tab on the page reached by swiping.
        lubinBottomTabBar.setCurrentItem(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Adds nothing to BaseViewPagerAdapter and passes the child manager and the page list straight
     * through.
     */
    class CommentVpAdapter extends BaseViewPagerAdapter{

        CommentVpAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList) {
            super(fragmentManager, fragmentList);
        }
    }
}
