/*
 * Shows the signed-in user's friends as a single list without paging, reusing AdapterFansRecycler
 * and the MineFans response shape. initData builds the list and shows either loading or a login
 * prompt. Each resume of a logged-in user calls pullFriend(2) on FollowMinePresenter, and the
 * reply reaches followDate, which replaces the list. There is no refresh layout, so the empty view
 * is bound to the list alone.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.mine.MineFans;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.mine.FollowMinePresenter;
import com.calrino.factory.presenter.mine.IFollowMineContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 朋友列表界面
 */
public class FriendsMineFragment extends PersenterFragment<IFollowMineContract.Presenter>implements IFollowMineContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private List<MineFans.DataBean> starList;
    private AdapterFansRecycler adapter;


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        //设置界面
        setIemptyView(emptyView);
        // With no refresh layout bound, followDate has no footer to close.
        emptyView.bind(recyclerView);
        iemptyView.triggerLoading();

    }

    @Override
    protected void initData() {
        super.initData();
        starList = new ArrayList<>();
        adapter = new AdapterFansRecycler(starList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A signed-out user gets the login prompt and no request, since onResume also checks the
        // login flag.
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
        return R.layout.fragment_friends;
    }

    @Override
    public void followDate(String data) {
        // The loading state ends on any response, whatever its code.
        iemptyView.triggerOk();
        MineFans follow = new Gson().fromJson(data, MineFans.class);
        // A response without the OK code, or with none, leaves the current state unchanged.
        if (follow!=null&&"000000".equals(follow.getCode())) {
            if (follow.getData() != null) {
                // Each response replaces the list, so repeated resumes never duplicate rows.
                starList.clear();
                starList.addAll(follow.getData());
                // Both an empty array and a missing data field lead to the empty state.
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
        if (Account.isIsLogin()){
            // Requests are made only when logged in, and the argument goes to the presenter
            // unchanged.
            mPersenter.pullFriend(2);
        }
    }
}
