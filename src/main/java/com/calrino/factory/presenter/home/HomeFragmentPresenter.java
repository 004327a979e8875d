/*
 * Loads the home banner in two shapes and turns each into image URLs for the view. Both requests
 * use this presenter as callback, and the result type tells them apart: 0 is parsed as a top
 * banner, 1 as the newer banner. The view then gets the URL list before the typed item list.
 */
package com.calrino.factory.presenter.home;

import com.google.gson.Gson;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.home.HomeBannerBean;
import com.calrino.factory.data.bean.home.HomeTopBanner;
import com.calrino.factory.net.home.HomeDataHelper;

import java.util.ArrayList;
import java.util.List;

public class HomeFragmentPresenter extends BasePresenter<IHomeFragment.homeView> implements IHomeFragment.Persenter, DataSource.CallBack<StringDataBean> {

    public HomeFragmentPresenter(IHomeFragment.homeView view) {
        super(view);
    }

    @Override
    public void getBannerImg() {
        HomeDataHelper.getHomeTopBanner(this);
    }
    @Override
    public void getBannerImgNew() {
        HomeDataHelper.getHomeTopBannerNew(this);
    }

    @Override
    public void onDataLoaded(StringDataBean data) {
        IHomeFragment.homeView view = getView();
        // A null payload is ignored just like a missing view, so neither branch below needs its
        // own null check before parsing.
        if (view == null||data==null)
            return;
        // type 0: top banner, type 1: new banner
        if (data.getType() == 0){
            HomeTopBanner pth = new Gson().fromJson((String) data.getJaon(), HomeTopBanner.class);
            List<String> imgHasdh = new ArrayList<>(3);
            // For an item url "a.jpg" the entry becomes the host prefix, then "a.jpg", then the
            // resize query, and the list keeps the server's order.
            for (int i = 0;i<pth.getPhoto().size();i++){
                imgHasdh.add("http://img-cdn.example/"+pth.getPhoto().get(i).getUrl()+ "?x-oss-process=style/img_wide720");
            }

            view.onImgList(imgHasdh);
            view.onImgListDetile(pth.getPhoto());
        }else if (data.getType()==1){
            HomeBannerBean pth = new Gson().fromJson((String) data.getJaon(), HomeBannerBean.class);
            List<String> imgHasdh = new ArrayList<>(3);
            for (int i = 0;i<pth.getData().size();i++){
                imgHasdh.add("http://img-cdn.example/"+pth.getData().get(i).getUrl()+ "?x-oss-process=style/img_wide720");
            }

            view.onImgList(imgHasdh);
            view.onImgListBannerNew(pth.getData());
        }
    }

    /**
     * Failures are ignored here, so the view gets no error message for either banner request.
     */
    @Override
    public void onDataNotAvailable(int strRes) {

    }
}
