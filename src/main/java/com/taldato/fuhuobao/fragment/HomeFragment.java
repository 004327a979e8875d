package com.taldato.fuhuobao.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.BannerHomeActivity;
import com.taldato.fuhuobao.activitys.account.AllreadyActivity;
import com.taldato.fuhuobao.activitys.account.EnterpriseIdenActivity;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.discountfhq.active.ActiveDetailsActivity;
import com.taldato.fuhuobao.activitys.giftcard.GiftCardTypeActivity;
import com.taldato.fuhuobao.activitys.margin.MarginGoodActivity;
import com.taldato.fuhuobao.activitys.margin.UnMarginGoodActivity;
import com.taldato.fuhuobao.activitys.search.SearchActivity;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.homeitem.FragmentHomeAdapter;
import com.taldato.fuhuobao.fragment.homeitem.HomeViewpagerGold;
import com.taldato.fuhuobao.fragment.homeitem.HomeViewpagerNew;
import com.taldato.fuhuobao.fragment.homeitem.HomeViewpagerStar;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.factory.data.bean.home.HomeBannerBean;
import com.calrino.factory.data.bean.home.HomeTopBanner;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.home.HomeFragmentPresenter;
import com.calrino.factory.presenter.home.IHomeFragment;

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

/**
 * Home screen with a top banner, a three-tab pager and a grid of shortcut buttons. The presenter
 * fills the banner lists through the homeView callbacks, and the click handler sends each shortcut
 * to its screen.
 */
public class HomeFragment extends PersenterFragment<IHomeFragment.Persenter> implements OnBannerListener,IHomeFragment.homeView {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.home_banner)
    Banner banner;

    @BindView(R.id.tv_top_news)
    TextView tvNews;
    @BindView(R.id.layout_mine_news)
    View vewNews;
    @BindView(R.id.linear_guide)
    LinearLayout linearGuide;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Image URLs shown by the banner. The capacity of 5 is only an initial size; onImgList appends
     * without clearing, so the list can grow past it.
     */
    private List<String> imList = new ArrayList<>(5);
    List<HomeTopBanner.PhotoBean> photoList=new ArrayList<>();
    /**
     * Click targets for the banner, matched to banner slots by position. They are filled by
     * onImgListBannerNew, separately from imList, so the two lists can differ in length.
     */
    List<HomeBannerBean.DataBean> bannerPhotoList=new ArrayList<>();

    /**
     * Builds the tabs before asking for banner data, so the presenter's callbacks land on widgets
     * that are already bound.
     */
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        initView();
        initBanner();
        mPersenter.getBannerImgNew();
    }

    /**
     * Refreshes the unread badge on each resume, so the count updates after returning from the
     * news screen. A logged-out user, or a count of zero, hides the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Account.isIsLogin()){
            if (Account.getNewsCount()>0){
                tvNews.setVisibility(View.VISIBLE);
                tvNews.setText(String.valueOf(Account.getNewsCount()));
            }else {
                // INVISIBLE rather than GONE keeps the badge's space, so the header layout does
                // not shift when the count changes.
                tvNews.setVisibility(View.INVISIBLE);
            }
        }else {
            tvNews.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Tab titles and fragments are matched by index, so both lists must stay the same length and
     * in the same order. For example, tab 1 is the Gold page.
     */
    private void initView() {
        List<String> titleLists = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        titleLists.add(getResources().getString(R.string.tab_title_new));
        titleLists.add(getResources().getString(R.string.tab_title_jinchengdianjia));
        titleLists.add(getResources().getString(R.string.tab_title_star));
        fragments.add(new HomeViewpagerNew());
        fragments.add(new HomeViewpagerGold());
        fragments.add(new HomeViewpagerStar());
        // getFragmentManager() is used rather than the child manager, so these pages are managed
        // outside this fragment's own child fragments.
        FragmentHomeAdapter adapter = new FragmentHomeAdapter(getFragmentManager(), fragments);

        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the three titles evenly across the indicator width instead of
        // letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.txt_default_color));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.tab_select_color));
                colorTransitionPagerTitleView.setTextSize(12);
                colorTransitionPagerTitleView.setText(titleLists.get(index));
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager; the pager scroll is reflected back to
                        // the indicator through ViewPagerHelper.bind below.
                        viewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.bottom_bar_txt_select));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // The line is 2dp tall and fixed at 20dp wide because of MODE_EXACTLY, whatever
                // the title width.
                indicator.setLineHeight(Dp2Px.dip2px(getContext(), 2));
                indicator.setLineWidth(Dp2Px.dip2px(getContext(), 20));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        ViewPagerHelper.bind(magicIndicator, viewPager);
    }




    /**
     * Position indexes bannerPhotoList, not imList. The size check skips clicks on slots that have
     * no matching entry, and any type other than 1 to 4 does nothing.
     */
    @Override
    public void OnBannerClick(int position) {//点击首页主页面的轮播图
        if (bannerPhotoList.size()>0&&bannerPhotoList.size()>position){
            HomeBannerBean.DataBean dataBean=bannerPhotoList.get(position);
            if (dataBean.getType()==1){//跳转店铺
                StoreHomeActivity.show(getContext(),dataBean.getId());
            }else if (dataBean.getType()==2){//跳转商品
                GoodsInfoActivity.show(getContext(),dataBean.getId(),false);
            }else if (dataBean.getType()==3){//跳转外部链接
                // For type 3 the image URL field doubles as the page to open.
                String url = dataBean.getImgurl();
                WebActivity.show(getContext(), url,"");
            }else if (dataBean.getType()==4){//跳转活动
                ActiveDetailsActivity.show(getContext(),dataBean.getId());
            }
        }
    }
    @Override
    protected IHomeFragment.Persenter initPersenter() {
        return new HomeFragmentPresenter(this);
    }

    @Override
    public void onImgList(List<String> list) {
        // Appends to the existing list, so a second call repeats the images. start() is called
        // again on each delivery.
        imList.addAll(list);
        banner.setImages(imList)
                .setImageLoader(new BannerImag())
                .setOnBannerListener(this)
                .start();
    }

    @Override
    public void onImgListDetile(List<HomeTopBanner.PhotoBean> list) {
        photoList.addAll(list);
    }

    @Override
    public void onImgListBannerNew(List<HomeBannerBean.DataBean> data) {
        bannerPhotoList.addAll(data);
    }

    /**
     * Loads each banner slide with Glide, center-cropped, with a 30% size thumbnail shown first.
     */
    class BannerImag extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions mRequest = new RequestOptions()
                    .centerCrop();
            Glide.with(context).load(path)
                    .thumbnail(0.3f)
                    .apply(mRequest)
                    .into(imageView);
        }
    }


    /**
     * Every id here must also be bound in HomeFragment_ViewBinding, or its clicks never reach this
     * method.
     */
    @OnClick({R.id.layout_search_submit,R.id.linear_guide,R.id.layout_mine_news,
            R.id.im_home_wykd,R.id.im_home_mend,R.id.im_home_lipinka,R.id.im_home_wd,R.id.im_home_mingd,R.id.im_home_zk,R.id.im_home_jincheng,R.id.im_no_goods})
    void onClicks(View view){
        switch (view.getId()){
            case R.id.layout_search_submit:
                SearchActivity.show(getContext(),1,null);
                break;
            case R.id.linear_guide:
                BannerHomeActivity.show(getContext(), 1);
                break;
            case R.id.layout_mine_news:
                NewsActivity.show(getContext(),1);
                break;
            case R.id.im_home_wykd://我要开店
                if (Account.isIsLogin()){
                    // A user type of 1 is asked to complete merchant verification; any other
                    // logged-in type goes to the already-a-merchant screen.
                    if (Account.getUserType()==1){//个人用户
                        Toast.makeText(getContext(),"请认证商家",Toast.LENGTH_SHORT).show();
                        showBeSq();
                    }else {//商家
                        Toast.makeText(getContext(),"你已是商家",Toast.LENGTH_SHORT).show();
                        AllreadyActivity.show(Objects.requireNonNull(getContext()));
                    }
                }else{
                    LoginActivity.show(getContext());
                }
                break;
            case R.id.im_home_mend:
                BannerHomeActivity.show(getContext(),2);
                break;
            case R.id.im_no_goods:
                UnMarginGoodActivity.show(requireContext());
                break;
            case R.id.im_home_lipinka://礼品卡
                GiftCardTypeActivity.show(getContext(),"");
                break;
            case R.id.im_home_wd:
                BannerHomeActivity.show(getContext(),3);
                break;
            case R.id.im_home_mingd:
                BannerHomeActivity.show(getContext(),4);
                break;
            // Opens the same screen and mode as linear_guide.
            case R.id.im_home_zk:
                BannerHomeActivity.show(getContext(),1);
                break;
            case R.id.im_home_jincheng:
                MarginGoodActivity.show(getContext(),"");
                break;
        }
    }

    /**
     * Dialog offering the verification screen. Both buttons dismiss it, and it is shown with the
     * child manager so it is tied to this fragment.
     */
    private void showBeSq() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_to_be_sj_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        View btnBeSj = holder.getView(R.id.btn_jx_cw_sj);
                        View viewClose = holder.getView(R.id.view_close);
                        viewClose.setOnClickListener(v ->{
                            dialog.dismiss();
                        });
                        btnBeSj.setOnClickListener(v -> {
                            EnterpriseIdenActivity.show(Objects.requireNonNull(getContext()));
                            dialog.dismiss();
                        });
                    }
                })
                .setWidth(300)
                .show(getChildFragmentManager());
    }

    /**
     * Empty; the banner is set up in onImgList once images arrive.
     */
    private void initBanner() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_home;
    }
}
