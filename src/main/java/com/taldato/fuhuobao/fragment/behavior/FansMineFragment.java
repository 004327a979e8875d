/*
 * Shows the signed-in user's fans as a paged list that grows when the user pulls up. initWidget
 * wires the empty view and a load-more listener, initData creates the list and adapter and shows
 * either loading or a login prompt, and onResume starts the first request. Requests go through
 * FollowMinePresenter, which reports results to followDate. The page field is the state these
 * calls share: it is reset to 1 on each resume and increased on each load-more.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.mine.MineFans;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.mine.FollowMinePresenter;
import com.calrino.factory.presenter.mine.IFollowMineContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansMineFragment extends PersenterFragment<IFollowMineContract.Presenter> implements IFollowMineContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;

    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is built on this list, so every change here must be followed by
     * notifyDataSetChanged.
     */
    private List<MineFans.DataBean> starList;
    private AdapterFansRecycler adapter;
    /**
     * Page of the latest request, starting at 1; followDate reads it to decide between replacing
     * and appending.
     */
    private int page = 1;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        //设置界面和刷新界面的触发
        emptyView.bind(recyclerView,refreshLayout);
        setIemptyView(emptyView);
        iemptyView.triggerLoading();

        // Pull-to-refresh is off; the list is reloaded from onResume, and only pull-up paging
        // stays enabled.
        refreshLayout.setEnableRefresh(false);
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // The page is increased before the request, so the first pull-up after a resume asks
            // for page 2.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //拉取数据
                mPersenter.pullFans(++page);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        starList = new ArrayList<>();
        adapter = new AdapterFansRecycler(starList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A signed-out user gets the login prompt and no request, since onResume also checks the
        // login flag before pulling.
        if (Account.isIsLogin()) {
            iemptyView.triggerLoading();
        }else {
            iemptyView.triggerLogin();
            //点击登录
            emptyView.setOnLogin(new EmptyView.OnLogin() {
                @Override
                public void onLongin() {
                    LoginActivity.show(getContext());
                }
            });
        }
    }

    @Override
    protected IFollowMineContract.Presenter initPersenter() {
        return new FollowMinePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_fans;
    }

    @Override
    public void followDate(String data) {
        // The loading state ends as soon as any response arrives, whatever its code.
        iemptyView.triggerOk();
        // A null result from Gson is covered by the check below.
        MineFans follow = new Gson().fromJson(data, MineFans.class);
        // A response without the OK code, or with none, leaves the list and the empty view
        // unchanged.
        if (follow!=null&&"000000".equals(follow.getCode())) {
            Factory.LogE("fans",data);
            if (follow.getData() != null) {
                // The first page replaces the list, and later pages are appended to it.
                if (page == 1) {
                    starList.clear();
                }
                starList.addAll(follow.getData());
                // Exactly 20 items keeps load-more available and any other count ends it; for
                // example, page 1 returns 20, a pull-up loads page 2 with 7, the list holds 27 and
                // paging stops.
                if (follow.getData().size() == 20) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // The list can only be empty here when page 1 came back empty, because later pages
                // append to the rows already shown.
                if (starList.size()==0){
                    iemptyView.triggerTypeEmpty(3);
                }
                adapter.notifyDataSetChanged();
            }else {
                iemptyView.triggerTypeEmpty(3);
            }
        }

    }

    @Override
    public void removeConcerns(String data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (Account.isIsLogin()) {
            // Resetting to 1 makes the next followDate replace the list, so returning to the
            // screen does not append a second copy of page 1.
            page = 1;
            mPersenter.pullFans(page);
        }
    }
}
