/*
 * Shows a tabbed list of goods, with one tab per goods type fetched through HomeShopPresenter.
 * initWidget styles the ScrollIndicatorView and ties it to the ViewPager through an
 * IndicatorViewPager. initData asks the presenter for the types. The goodsType callback then
 * builds the tab list and one GoldGoodsFragment per tab, and hands a MyAdapter to the indicator.
 * The adapter reads typeList and mFragmentList directly, so both must be filled, in the same order
 * and at the same length, before it is set.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.margin.GoldGoodsFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.presenter.home.HomeShopPresenter;
import com.calrino.factory.presenter.home.IHomeShopContract;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 金诚商家界面
 */
public class MarginGoodActivity extends AppActivityPresenter<IHomeShopContract.Presnter> implements IHomeShopContract.IShopView {
    /**
     * Bundle key under which each page fragment receives its goods type id; the value -1 marks the
     * catch-all tab added in goodsType.
     */
    public static final String GOODS_TYPE = "GOODS_TYPE";
    @BindView(R.id.im_top_bar_start)
    ImageView imTopBarStart;
    @BindView(R.id.txt_top_bar_start)
    TextView txtTopBarStart;
    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopBarEnd;
    @BindView(R.id.txt_top_news)
    TextView txtTopNews;
    @BindView(R.id.layout_mine_news)
    FrameLayout layoutMineNews;
    @BindView(R.id.txt_top_bar_right)
    TextView txtTopBarRight;
    @BindView(R.id.scroll_indicator_view)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_good)
    ViewPager vpGood;
    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * Tab labels and ids, index-aligned with mFragmentList; replaced by the presenter's list once
     * the types arrive.
     */
    private List<GoodsType.TypeListBean> typeList;
    private IndicatorViewPager indicatorViewPager;

    private MyAdapter myAdapter;
    /**
     * One fragment per entry in typeList, in the same order; both lists are built together in
     * goodsType.
     */
    private List<Fragment> mFragmentList ;

    @Override
    protected IHomeShopContract.Presnter initPersenter() {
        return new HomeShopPresenter(this);
    }

    /**
     * Starts this screen, attaching the given string as the "json" extra.
     */
    public static void show(Context context, String json) {
        Intent intent = new Intent(context, MarginGoodActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void initBefore() {
        super.initBefore();

        // Starts as an empty list so typeList is non-null before the presenter responds.
        typeList = new ArrayList<>();
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        // The listener shifts text color and size as tabs move between selected (first color, size
        // 15.599999) and unselected (second color, size 12).
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xFF2196F3, 0xFF888888).setSize(15.599999f, 12));
        // Bar drawn under the selected tab, height 4, in the same color as the selected text.
        scrollIndicatorView.setScrollBar(new ColorBar(this, 0xFF2196F3, 4));

        // Keeps two pages on each side of the current one alive, so neighbouring fragments are not
        // destroyed and rebuilt on every swipe.
        vpGood.setOffscreenPageLimit(2);
        // Links indicator and pager; it has no adapter until goodsType supplies one.
        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, vpGood);

        txtTopBarTitle.setText("金诚商家");

    }

    @Override
    protected void initData() {
        super.initData();
        // The result comes back through goodsType.
        mPersenter.exGoodsTyoe();
    }

    @OnClick(R.id.im_top_bar_start)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }

    @Override
    public void goodsType(GoodsType goodsType) {
        // Null or empty type lists are ignored, leaving the pager without tabs. For example, three
        // types returned become four tabs, the first with id -1.
        if (goodsType!=null&&goodsType.getTypeList()!=null&&goodsType.getTypeList().size()>0){
            typeList = goodsType.getTypeList();
            GoodsType.TypeListBean typeListBean = new GoodsType.TypeListBean();
            typeListBean.setId(-1);
            typeListBean.setContent("全部");
            // Inserted at index 0 so the catch-all entry is always the first tab.
            typeList.add(0,typeListBean);

            mFragmentList = new ArrayList<>();
            for (int i = 0; i < typeList.size() ; i++) {
                Bundle bundle = new Bundle();
                // Each fragment reads its type id from its arguments, which Android restores when
                // it recreates the fragment.
                bundle.putInt(GOODS_TYPE,typeList.get(i).getId());
                GoldGoodsFragment goodsFragment = new GoldGoodsFragment();
                goodsFragment.setArguments(bundle);
                mFragmentList.add(goodsFragment);
            }

            FragmentManager fragmentManager = getSupportFragmentManager();
            // Created only after mFragmentList is full, because getCount and getFragmentForPage
            // index into both lists.
            myAdapter = new MyAdapter(fragmentManager);
            indicatorViewPager.setAdapter(myAdapter);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_margin_good_layout;
    }

    @Override
    public void goodsList(String json) {

    }

    @Override
    public void onLikeBack(String json) {

    }

    @Override
    public void onGoldList(String json) {

    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return typeList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Tells the ViewPager to keep existing pages in place on a data change instead of
            // re-creating them.
            return PagerAdapter.POSITION_UNCHANGED;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Reuses a recycled tab view when the indicator passes one in.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, container, false);
            }
            TextView textView = (TextView) convertView;
            textView.setText(typeList.get(position).getContent());
            // The width is 1.3 times the measured text plus Dp2Px's pixel value for 8. For
            // example, text ending at 40 px gives (int) 52.0 = 52, plus that padding.
            textView.setWidth((int) (getTextWidth(textView) * 1.3f) + Dp2Px.dip2px(getApplicationContext(), 8));
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mFragmentList.get(position);
        }

        /**
         * Returns the right edge of the text's drawn bounds (left offset plus width) in pixels, or
         * 0 for a null view.
         */
        private int getTextWidth(TextView view) {
            if (view == null) {
                return 0;
            }
            Rect bounds = new Rect();
            String text = view.getText().toString();
            Paint paint = view.getPaint();
            paint.getTextBounds(text, 0, text.length(), bounds);
            int width = bounds.left + bounds.width();
            return width;
        }
    }
}
