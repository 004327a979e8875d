/*
 * Shows the user's bean balances and a tab per recent month, each tab holding a BillCheckFragment.
 * initWidget sets up the top bar and the pull-to-refresh. initData asks BillCheckPresenter for
 * balances and rebuilds the three monthly pages. The presenter answers through onBillCheck with
 * raw JSON, or through showError. Both paths end the refresh spinner. A pull-to-refresh simply
 * reruns initData, so the balance request and the page rebuild always happen together.
 */
package com.taldato.fuhuobao.activitys.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.BillCheckFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.factory.data.bean.account.BillCheckBean;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.account.BillCheckPresenter;
import com.calrino.factory.presenter.account.IBillCheckContract;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BillCheckActivity extends AppActivityPresenter<IBillCheckContract.Presenter> implements IBillCheckContract.BillCheckView {

    @BindView(R.id.txt_top_bar_title)
    TextView txtTopBarTitle;

    @BindView(R.id.tab_billcheck)
    TabLayout tabBillcheck;

    @BindView(R.id.tv_total_num)
    TextView tvTotalNum;

    @BindView(R.id.tv_freeze_num)
    TextView tvFreezeNum;

    @BindView(R.id.tv_give_num)
    TextView tvGiveNum;

    @BindView(R.id.tv_turn_num)
    TextView tvTurnNum;


    @BindView(R.id.vp_billcheck)
    ViewPager vpBillcheck;

    @BindView(R.id.refresh_billcheck)
    SmartRefreshLayout refreshBillcheck;


    /**
     * Hidden in initWidget for user type 1, so those users see only the monthly tabs.
     */
    @BindView(R.id.layout_top_bill)
    View layoutTopBill;//头部整个布局

    @BindView(R.id.root_top_bar)
    View rootTopBar;



    /**
     * Its length of 3 sets how many month tabs exist. titles[i] labels fragments[i].
     */
    private String[] titles = new String[3];
    /**
     * Cleared and refilled on every initData, including each pull-to-refresh.
     */
    private List<Fragment> fragments = new ArrayList<>();


    public static void show(Context context){
        context.startActivity(new Intent(context,BillCheckActivity.class));
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_billcheck;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        txtTopBarTitle.setText(R.string.title_bill_show);
        initRefresh();
        //判断用户类型则来决定显示还是隐藏
        if(Account.getUserType() == 1){
            // GONE also removes the header's space, letting the tabs move up.
            layoutTopBill.setVisibility(View.GONE);
        }
    }


    //初始化刷新
    private void initRefresh(){

        // These are static setters on SmartRefreshLayout, so the header and footer creators are
        // shared defaults rather than settings of refreshBillcheck alone.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                return footer.setDrawableSize(20);
            }
        });
        //禁用上拉刷新
        refreshBillcheck.setEnableLoadMore(false);
        refreshBillcheck.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The spinner is not stopped here; onBillCheck or showError must call
                // finishRefresh, or it keeps spinning.
                initData();
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        // Only starts the request; the balances arrive later through onBillCheck or showError.
        mPersenter.getBillCheckData();
        // Without clearing, each refresh would append three more pages.
        fragments.clear();
        for(int m = 0;m < titles.length;m++){
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CANADA);
            Calendar calendar = Calendar.getInstance();
            // Steps back m months from now: m=0 is this month, m=1 last month, m=2 two months
            // back. Calendar.add rolls the year, so from January m=1 gives December of the
            // previous year.
            calendar.add(Calendar.MONTH,0 - m);
            Date date = calendar.getTime();
            String crrentDate = sdf.format(date);
            titles[m] = crrentDate;

            //弄历史时间格式 到Fragment(后退月份)
            BillCheckFragment checkFragment = new BillCheckFragment();
            //弄个时间bundle对象
            Bundle bundle = new Bundle();
            bundle.putInt("year",calendar.get(Calendar.YEAR));//添加年份
            // Calendar.MONTH is zero-based, so +1 sends the month as 1 to 12. January goes as 1.
            bundle.putInt("month",calendar.get(Calendar.MONTH)+1);//添加月份

            checkFragment.setArguments(bundle);
            fragments.add(checkFragment);
        }
        // A new adapter is set on each initData. Its pages and labels come straight from the
        // fragments list and the titles array filled above.
        vpBillcheck.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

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
                return titles[position];
            }
        });
        // Tab labels are taken from getPageTitle, so the tabs read the formatted month strings.
        tabBillcheck.setupWithViewPager(vpBillcheck);
    }


    @Override
    protected IBillCheckContract.Presenter initPersenter() {
        return new BillCheckPresenter(this);
    }

    @Override
    public void onBillCheck(String json) {
        Log.i("BillCheckActivity","json:"+json);
        // Gson returns null for a null or empty string, which takes the failure branch below.
        BillCheckBean checkBean = new Gson().fromJson(json,BillCheckBean.class);
        if(checkBean != null){
            //刷新完成
            refreshBillcheck.finishRefresh();
            if(checkBean.getData() != null){
                // Concatenating with "" turns the value into text, so a numeric value is not
                // mistaken for a string resource id by setText.
                tvTotalNum.setText(checkBean.getData().getGoldbean()+"");//总金豆
                tvFreezeNum.setText(checkBean.getData().getFreezenGoldbean()+"");//冻结金豆
                tvGiveNum.setText(checkBean.getData().getCredit()+"");//赠送金豆
                tvTurnNum.setText(String.valueOf(checkBean.getData().getDiscountGoldbean()));//转账金豆
            }

        }else {
            //刷新失败
            refreshBillcheck.finishRefresh(false);
            Toast.makeText(this, "未获取到余额数据", Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // Ends a running pull-to-refresh as failed, so the spinner stops on request errors too.
        refreshBillcheck.finishRefresh(false);

    }


    /**
     * Only the back icon is bound; it closes the screen.
     */
    @OnClick({R.id.im_top_bar_start})
    void onClicks(View view){
        switch (view.getId()){
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }
}
