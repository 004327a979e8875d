/*
 * Shows the user's gift cards in two swipeable pages, one per card status. Each page is a
 * GiftCardListFragment that receives its status through PARAM_STATUS. The tab titles and the
 * fragments are two lists matched by index. Both are handed to GiftMineViewPagerAdapter, which is
 * set on an IndicatorViewPager linking the ScrollIndicatorView to the ViewPager. Only users whose
 * Account type is 2 see the top-right entry to GiftCardMakeActivity.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.giftcard.adapter.GiftMineViewPagerAdapter;
import com.taldato.fuhuobao.activitys.giftcard.fragment.GiftCardListFragment;
import com.taldato.fuhuobao.activitys.giftcard.weight.SpringBar;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.factory.model.Account;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的礼品卡：按状态分页（可用 / 已赠送），商家可去制作礼品卡
 */
public class GiftCardMineMerchantsActivity extends AppActivity {

    public static void show(Context context, String json) {
        Intent intent = new Intent(context, GiftCardMineMerchantsActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_gift_card_mine_merchants;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("我的礼品卡");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        TextView tvRight = findViewById(R.id.txt_top_bar_right);
        // Any other user type hides the right-hand text, so no click listener is attached.
        if (Account.getUserType() == 2) {
            tvRight.setText("制作礼品卡");
            tvRight.setOnClickListener(v -> GiftCardMakeActivity.show(this, ""));
        } else {
            tvRight.setVisibility(View.GONE);
        }

        // 礼品卡状态：1 可用，2 已赠送
        List<String> tabs = Arrays.asList("可用", "已赠送");
        // fragments must stay in the same order as tabs: index 0 is status "1" under "可用", and
        // index 1 is status "2" under "已赠送".
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(listFragment("1"));
        fragments.add(listFragment("2"));

        ScrollIndicatorView indicatorView = findViewById(R.id.scroll_indicator_view);
        ViewPager viewPager = findViewById(R.id.vp_gift_card);
        // Selected tab text turns #ff009c and the other tabs turn gray. The SpringBar scroll bar
        // is given the same colour.
        indicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.parseColor("#ff009c"), Color.GRAY));
        indicatorView.setScrollBar(new SpringBar(getApplicationContext(), Color.parseColor("#ff009c")));
        IndicatorViewPager indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);
        indicatorViewPager.setAdapter(new GiftMineViewPagerAdapter(getSupportFragmentManager(), this, tabs, fragments));
    }

    /**
     * Puts the status string into a new fragment's arguments, so the fragment can read it back
     * even after it is recreated.
     */
    private Fragment listFragment(String status) {
        GiftCardListFragment fragment = new GiftCardListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(GiftCardListFragment.PARAM_STATUS, status);
        fragment.setArguments(bundle);
        return fragment;
    }
}
