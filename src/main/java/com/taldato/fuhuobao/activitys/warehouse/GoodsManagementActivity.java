/*
 * Hosts the goods management screen: a ViewPager with three fragment pages (on sale, off shelf,
 * under review) whose tab strip takes its labels from the page titles.
 */
package com.taldato.fuhuobao.activitys.warehouse;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.warehouse.InsaleFragment;
import com.taldato.fuhuobao.fragment.warehouse.OffshelfFragment;
import com.taldato.fuhuobao.fragment.warehouse.TobeAuditedFragment;
import com.taldato.fuhuobao.tools.BaseViewPagerAdapter;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理：出售中 / 已下架 / 审核中
 */
public class GoodsManagementActivity extends AppActivity {

    /**
     * Indexed by page position, so the order must match the fragments added below.
     */
    private final String[] titles = {"出售中", "已下架", "审核中"};

    public static void show(Context context) {
        context.startActivity(new Intent(context, GoodsManagementActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_management;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("商品管理");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new InsaleFragment());
        fragments.add(new OffshelfFragment());
        fragments.add(new TobeAuditedFragment());
        ViewPager viewPager = findViewById(R.id.view_pager);
        // With three pages, a limit of 2 keeps all of them attached whichever page is current.
        viewPager.setOffscreenPageLimit(2);
        // The anonymous subclass only supplies the page titles; the fragment list is handed to the
        // base adapter.
        viewPager.setAdapter(new BaseViewPagerAdapter(getSupportFragmentManager(), fragments) {
            @Override
            public CharSequence getPageTitle(int position) {
                // position runs from 0 to 2 here, matching both the titles array and the fragment
                // list.
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
