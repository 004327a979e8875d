/*
 * Screen that shows one of four home sections, chosen by an integer passed in its launch Intent.
 * show() puts the type under H_TYPE, and initWidget reads it back, sets the top bar title and
 * places the matching fragment in layout_frame_content. It also installs a default pull-to-refresh
 * header and tints the top bar's end icon. A type with no matching case leaves the title unset and
 * the content frame empty.
 */
package com.taldato.fuhuobao.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.utils.route.BaiduMapRoutePlan;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.homeitem.HomeBrandFragment;
import com.taldato.fuhuobao.fragment.homeitem.HomeDiscountFragment;
import com.taldato.fuhuobao.fragment.homeitem.HomeStoreFragment;
import com.taldato.fuhuobao.fragment.homeitem.OviShopFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.calrino.common.app.AppActivity;

public class BannerHomeActivity extends AppActivity {


    /**
     * Extra key written by show() and read in initWidget; both sides must use this same constant
     * or the type is lost.
     */
    private static final String H_TYPE = "H_TYPE";

    /**
     * 折扣专区 type = 1
     */
    public final static int H_DISC = 1;
    /**
     * 门店直供
     */
    public final static int H_STORE = 2;

    /**
     * Type code 3, matched in initWidget's switch.
     */
    public final static int H_OVI = 3;

    /**
     * Type code 4, matched in initWidget's switch.
     */
    public final static int H_FAMOUS_BRAND = 4;
    @BindView(R.id.im_top_bar_end)
    ImageView imTopNews;
    @BindView(R.id.txt_top_news)
    TextView txtNews;

    @BindView(R.id.txt_top_bar_title)
    TextView txtTitle;

    @BindView(R.id.root_top_bar)
    View rootTopBar;

    /**
     * Section type read from the Intent; it is 0 when the extra is absent.
     */
    private int nowView;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, BannerHomeActivity.class);
        intent.putExtra(H_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_banner_home;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        // Lets the utility size the top bar against the status bar so the title row is not drawn
        // under it.
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // This static setter applies to every SmartRefreshLayout created afterwards in the
        // process, not only to this screen. It runs before the fragment transaction below, so
        // layouts the fragment inflates use the classic header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
                //指定为经典Header，默认是 贝塞尔雷达Header
            }
        });

        imTopNews.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.tab_select_color)));

        // With the default 0 no case matches, so the screen shows only the top bar.
        nowView = getIntent().getIntExtra(H_TYPE, 0);
        switch (nowView) {
            case H_DISC:
                txtTitle.setText(R.string.txt_home_zk);
                // replace removes any fragment already in the container, so running this again
                // does not stack a second copy.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_frame_content, new HomeDiscountFragment())
                        .commit();
                break;
            case H_STORE:
                txtTitle.setText(R.string.txt_home_md);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_frame_content, new HomeStoreFragment())
                        .commit();
                break;
            case H_OVI:
                txtTitle.setText(R.string.txt_home_wd);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_frame_content, new OviShopFragment())
                        .commit();
                break;
            case H_FAMOUS_BRAND:
                txtTitle.setText(R.string.txt_home_mp);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.layout_frame_content, new HomeBrandFragment())
                        .commit();
                break;

        }

    }

    @Override
    protected void onDestroy() {
        // Releases the route-plan helper's use of this activity before the normal teardown.
        BaiduMapRoutePlan.finish(this);
        super.onDestroy();
    }

    /**
     * The top bar's start icon closes this screen.
     */
    @OnClick(R.id.im_top_bar_start)
    void onClicks() {
        finish();
    }

}
