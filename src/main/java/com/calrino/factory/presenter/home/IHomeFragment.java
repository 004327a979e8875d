/*
 * Defines the banner screen: the presenter fetches either banner variant, and the view receives
 * the resolved image URLs plus the matching typed item list for whichever variant loaded.
 */
package com.calrino.factory.presenter.home;

import com.calrino.common.mvp.presenter.BaseContract;
import com.calrino.factory.data.bean.home.HomeBannerBean;
import com.calrino.factory.data.bean.home.HomeTopBanner;

import java.util.List;

public interface IHomeFragment {
    interface homeView extends BaseContract.View<Persenter> {
        void onImgList(List<String> imgurls);
        void onImgListDetile(List<HomeTopBanner.PhotoBean> list);
        void onImgListBannerNew(List<HomeBannerBean.DataBean> beanList);
    }
    interface Persenter extends BaseContract.Persenter {
        void getBannerImg();
        void getBannerImgNew();
    }
}
