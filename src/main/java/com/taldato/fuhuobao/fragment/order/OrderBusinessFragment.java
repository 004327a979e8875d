/*
 * Hosts the seller and buyer order screens as two ViewPager pages under a MagicIndicator tab
 * strip. Titles and fragments are built as parallel lists in the same order, so title i labels
 * page i. Title taps move the pager, and ViewPagerHelper lets the strip follow swipes.
 */
package com.taldato.fuhuobao.fragment.order;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.homeitem.FragmentHomeAdapter;
import com.calrino.common.app.AppFragment;
import com.calrino.common.helper.utils.Dp2Px;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class OrderBusinessFragment extends AppFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;



    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order_business;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // final because the anonymous navigator adapter below reads it. Its order must match
        // fragments.
        final List<String> titleLists = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();

        titleLists.add(getResources().getString(R.string.title_order_sell));
        titleLists.add(getResources().getString(R.string.title_order_buy));

        fragments.add(new OrderSellFragment());
        fragments.add(new OrderBuyFragment());

        // Built with getChildFragmentManager(), the child manager that the nested order fragments
        // use.
        FragmentHomeAdapter homeAdapter =
                new FragmentHomeAdapter(getChildFragmentManager(),fragments);

        viewPager.setAdapter(homeAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the titles, not the fragments, so both lists must keep the
                // same length.
                return titleLists.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                // requireNonNull throws if the fragment has no context when the titles are built.
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.txt_default_color));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.tab_select_color));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setText(titleLists.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so each title opens the page at its own
                        // position.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);

                indicator.setColors(ContextCompat.getColor(Objects.requireNonNull(getContext()),R.color.bottom_bar_txt_select));
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(Dp2Px.dip2px(getContext(),2));
                indicator.setLineWidth(Dp2Px.dip2px(getContext(),20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Passes pager scrolls and selections to the indicator so it tracks swipes.
        ViewPagerHelper.bind(magicIndicator,viewPager);



    }
















}
