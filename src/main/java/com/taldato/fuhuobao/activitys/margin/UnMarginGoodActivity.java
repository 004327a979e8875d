/*
 * Shows a tabbed list of goods titled "普通商家", with one tab and one CommonGoodsFragment for each
 * goods category. initWidget styles the scroll indicator, links it to the ViewPager and requests
 * the categories from HomeShopHelper. On success the callback puts an extra category with id -1 at
 * the front, builds one fragment per category and only then sets the adapter. On failure it shows
 * a toast and closes the screen. typeList and mFragmentList are shared by the callback and
 * MyAdapter and must stay the same length and order.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.common.CommonGoodsFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.calrino.common.app.AppActivity;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.shop.GoodsType;
import com.calrino.factory.net.home.HomeShopHelper;

import java.util.ArrayList;
import java.util.List;

public class UnMarginGoodActivity extends AppActivity {


    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.scroll_indicator_view)
    ScrollIndicatorView scrollIndicatorView;
    @BindView(R.id.vp_good)
    ViewPager vpGood;


    private IndicatorViewPager indicatorViewPager;

    private List<CommonGoodsFragment> mFragmentList;

    private MyAdapter myAdapter;



    /**
     * Categories are indexed by tab position, and MyAdapter reads both the tab titles and the page
     * count from this list.
     */
    private List<GoodsType.TypeListBean> typeList;

    public static void show(Context context) {
        Intent intent = new Intent(context, UnMarginGoodActivity.class);


        context.startActivity(intent);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(UnMarginGoodActivity.this,rootTopBar);
        typeList = new ArrayList<>();

        // The selected tab's text is blue at size 15.6 and other tabs are grey at 12; a blue bar
        // of thickness 4 marks the selection.
        scrollIndicatorView.setOnTransitionListener(new OnTransitionTextListener().setColor(0xff2196f3, 0xff888888)
                .setSize(15.599999f, 12));
        scrollIndicatorView.setScrollBar(new ColorBar(UnMarginGoodActivity.this, 0xff2196f3, 4));
        // Keeps two pages on each side of the current page alive, so the nearby category lists are
        // not rebuilt on every swipe.
        vpGood.setOffscreenPageLimit(2);

        indicatorViewPager = new IndicatorViewPager(scrollIndicatorView, vpGood);

        initGoodsType();
    }

    @Override
    protected void initData() {
        super.initData();
        txtTopBarTitle.setText("普通商家");

    }

    @OnClick(R.id.im_top_bar_start)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.im_top_bar_start) {
            finish();
        }
    }

    /**
     * 获取商品的种类
     */
    private void initGoodsType() {
        HomeShopHelper.exGoodsType(new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int errorCode) {
                // Without categories there are no tabs to show, so the screen closes after the
                // toast.
                Toast.makeText(mContext,"稍后再试",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {
                // The payload from getJaon is cast to GoodsType; if it is null or has an empty
                // type list, the pager is left with no adapter.
                GoodsType goodsType = (GoodsType) stringDataBean.getJaon();

                if (goodsType != null ) {
                    if(goodsType.getTypeList()!=null && goodsType.getTypeList().size()>0){

                        typeList = goodsType.getTypeList();
                        GoodsType.TypeListBean typeListBean = new GoodsType.TypeListBean();
                        typeListBean.setId(-1);
                        typeListBean.setContent("全部");
                        // Inserting at index 0 makes the first tab the "全部" entry, whose id
                        // reaches its fragment as the string "-1". For example, categories [A, B]
                        // become tabs [全部, A, B], with fragments for "-1", A's id and B's id.
                        typeList.add(0, typeListBean);
                        mFragmentList = new ArrayList<>();
                        for (int i = 0; i < typeList.size(); i++) {
                            mFragmentList.add(CommonGoodsFragment.newInstance(String.valueOf(typeList.get(i).getId())));

                        }

                        FragmentManager supportFragmentManager = getSupportFragmentManager();

                        myAdapter = new MyAdapter(supportFragmentManager);
                        // The adapter is set only after mFragmentList is complete, because it
                        // reads both lists by position.
                        indicatorViewPager.setAdapter(myAdapter);
                    }
                }
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_un_margin_good;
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
        public View getViewForTab(int position, View convertView, ViewGroup viewGroup) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.tab_top, viewGroup, false);

            }

            //这里可以自定义TabItemView
            TextView textView = (TextView) convertView;

            textView.setText(typeList.get(position).getContent());
            // Sets the tab width to 1.3 times the text width plus 8dp. For example, text 40px wide
            // with 8dp equal to 24px gives 52 + 24 = 76px.
            textView.setWidth((int) (getTextWidth(textView) * 1.3f) + Dp2Px.dip2px(getApplicationContext(),8f));


            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_UNCHANGED makes the pager keep its existing pages when the data
            // set changes, so the fragment list must not be reordered after it is set.
            return PagerAdapter.POSITION_UNCHANGED;
        }


        private int getTextWidth(TextView tabItemView) {

            if (tabItemView == null) return 0;
            Rect bound = new Rect();
            String text = tabItemView.getText().toString();
            tabItemView.getPaint().getTextBounds(text, 0, text.length(), bound);
            // Adds the glyph bounds' left offset to their width, giving the distance from the text
            // origin to the right edge. For example, left 2 and width 38 give 40.
            return bound.left + bound.width();
        }
    }
}
