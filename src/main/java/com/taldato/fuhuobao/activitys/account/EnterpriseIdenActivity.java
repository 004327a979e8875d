/*
 * Runs a three-step identification flow, with one fragment per step, in a NoScrollViewPager. Steps
 * change only through IdenSelectPagetr events on EventBus. The fragments post codes 1 to 3 to move
 * to a page, or 4 to close. The activity registers in initData and unregisters in onDestroy. It
 * records the last code in PAGER_NOW so the back key can step back a page instead of leaving the
 * flow.
 */
package com.taldato.fuhuobao.activitys.account;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.identification.LegalpersonMsgFragment;
import com.taldato.fuhuobao.fragment.account.identification.ShopCertificationFragment;
import com.taldato.fuhuobao.fragment.account.identification.ShopmsgFragment;
import com.calrino.common.app.AppActivity;
import com.calrino.common.helper.eventbus.IdenSelectPagetr;
import com.calrino.common.weight.viewpage.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseIdenActivity extends AppActivity {

    /**
     * These values must match the codes posted in IdenSelectPagetr events. Page constants map to
     * pager index minus one.
     */
    public static final int PAGE_ONE = 1;
    public static final int PAGE_SECOND = 2;
    public static final int PAGE_THIRDLY = 3;
    public static final int CLOSE = 4;

    /**
     * Holds the last event code received. It starts at 0, so back closes the screen until a page
     * event has arrived.
     */
    private int PAGER_NOW;

    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    public static void show(Context context){
        context.startActivity(new Intent(context,EnterpriseIdenActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_enterprise_iden;
    }

    //初始化数据
    @Override
    protected void initData() {
        super.initData();
        // 各认证页用 IdenSelectPagetr 换页，要先注册才收得到
        EventBus.getDefault().register(this);
        //默认为第一个Fragment企业认证
        initPager();
    }

    //初始化pager
    private void initPager(){
        // List order fixes the step order: index 0 is the first step, which the pager shows by
        // default.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ShopCertificationFragment());
        fragments.add(new LegalpersonMsgFragment());
        fragments.add(new ShopmsgFragment());
        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
    }


    //接收页面切换事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPager(IdenSelectPagetr selectPagetr){
        // Stored before switching, so onBackPressed sees the code even when it was unknown.
        PAGER_NOW = selectPagetr.getCode();
        switch (PAGER_NOW){
            case PAGE_ONE://企业一级认证
                viewPager.setCurrentItem(0);
                break;
            case PAGE_SECOND://法定代表人信息
                viewPager.setCurrentItem(1);
                break;
            case PAGE_THIRDLY://企业店铺信息
                viewPager.setCurrentItem(2);
                break;
            case CLOSE://关闭
                finish();
                break;
            default:
                // Unknown codes show the first page, but PAGER_NOW keeps the unknown code, so back
                // then closes the screen.
                viewPager.setCurrentItem(0);
                break;
        }
    }

    //处理返回键退出逻辑
    @Override
    public void onBackPressed() {
        // Back posts an event instead of calling setCurrentItem directly, so selectPager runs and
        // updates PAGER_NOW. For example, back on step 3 posts PAGE_SECOND, which shows index 1.
        if(PAGER_NOW == PAGE_SECOND){
            //法定代表人信息页面
            //返回到企业信息页面
            EventBus.getDefault().post(new IdenSelectPagetr(PAGE_ONE));
        }else if(PAGER_NOW == PAGE_THIRDLY){
            //店铺信息页面
            //返回到法定代表人页面
            EventBus.getDefault().post(new IdenSelectPagetr(PAGE_SECOND));
        }else {
            // Steps one and four, and any other code, fall through to the normal back behaviour
            // that closes the screen.
            super.onBackPressed();

        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching a destroyed activity and releases
        // EventBus's reference to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    class PagerAdapter extends FragmentPagerAdapter{

        private List<Fragment> fragmentList;

        PagerAdapter(FragmentManager fm,List<Fragment> list) {
            super(fm);
            this.fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 when no list was given, instead of throwing.
            return fragmentList == null ? 0 : fragmentList.size();
        }

    }
}
