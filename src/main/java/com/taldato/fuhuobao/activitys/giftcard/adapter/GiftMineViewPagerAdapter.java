/*
 * Supplies fragment pages to a tab indicator view pager. Tab titles come from tabList and
 * fragments from fragmentList, matched by index. The page count is taken from tabList, so
 * fragmentList needs at least as many entries or getFragmentForPage throws for the extra
 * positions.
 */
package com.taldato.fuhuobao.activitys.giftcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taldato.fuhuobao.R;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

public class GiftMineViewPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter{

    /**
     * The same fragment instance is returned every time for a given position.
     */
    private List<Fragment> fragmentList;
    private List<String> tabList;
    private Context mContext;

    //构造函数，参数自定义
    public GiftMineViewPagerAdapter(FragmentManager fragmentManager, Context context, List<String> tabList, List<Fragment> fragmentList) {
        // The fragment manager is passed to the superclass, which handles adding and showing the
        // page fragments.
        super(fragmentManager);
        this.tabList = tabList;
        this.mContext = context;
        this.fragmentList = fragmentList;
    }

    //返回对应Tab的item个数
    @Override
    public int getCount() {
        return tabList.size();
    }

    //返回要显示的标题
    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        //复用indicator
        if (convertView == null) {
            //convertView为空，则重新inflate
            convertView = LayoutInflater.from(mContext).inflate(R.layout.tab_top, container, false);
        }
        //更新标题内容
        TextView textView = (TextView) convertView;
        // The tab view is reused when given and only its text is replaced; this cast also needs
        // tab_top's root to be a TextView.
        textView.setText(tabList.get(position));
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return fragmentList.get(position);
    }

}
