/*
 * Shows the accounts the signed-in user follows and lets each row unfollow one. Each resume asks
 * FollowMinePresenter for the whole list by user id, and followDate replaces the list with the
 * response, so there is no paging state. Tapping a row's button calls removeConcerns on the
 * presenter; its reply comes back to removeConcerns here and, on success, triggers a fresh
 * pullFollow. Adapter and ViewHodler are inner classes, so rows can reach mPersenter and the
 * fragment.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.mine.MineFollow;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.mine.FollowMinePresenter;
import com.calrino.factory.presenter.mine.IFollowMineContract;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的关注列表
 */
public class FollowMineFragment extends PersenterFragment<IFollowMineContract.Presenter>implements IFollowMineContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private List<MineFollow.DataBean> starList;
    private Adapter adapter;


    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        //设置界面
        emptyView.bind(recyclerView,refreshLayout);
        setIemptyView(emptyView);
        // Refresh and load-more are both off; the list is reloaded only from onResume and after a
        // successful unfollow.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        //上拉加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        starList = new ArrayList<>();
        adapter = new Adapter(starList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // A signed-out user gets the login prompt and no request, since onResume also checks the
        // login flag.
        if (Account.isIsLogin()) {
            iemptyView.triggerLoading();
            starList.clear();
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
        return R.layout.fragment_follow_mine;
    }

    @Override
    public void followDate(String data) {
        Factory.LogE("关注",data);
        // Loading ends on any response; a response without the OK code only closes the load-more
        // footer as failed.
        iemptyView.triggerOk();
        MineFollow follow = new Gson().fromJson(data, MineFollow.class);
        if (follow!=null&&"000000".equals(follow.getCode())) {
            if (follow.getData() != null) {
                // Each response holds the full list, so it always replaces the rows instead of
                // appending to them.
                starList.clear();
                starList.addAll(follow.getData());
                // Exactly 20 items reports a finished load, and any other count reports that no
                // more data follows.
                if (follow.getData().size() == 20) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                // Both an empty array and a missing data field lead to the empty state.
                if (starList.size()==0){
                    iemptyView.triggerTypeEmpty(3);
                }
                adapter.notifyDataSetChanged();
            }else {
                iemptyView.triggerTypeEmpty(3);
            }
        }else {
            // finishLoadMore(false) tells the refresh layout the load failed.
            refreshLayout.finishLoadMore(false);
        }

    }

    /**
     * 是否取消成功
     * @param data
     */
    @Override
    public void removeConcerns(String data) {
        // The reply is a JSON object with msg as a string code and isfriend as an int; optString
        // and optInt give an empty string and 0 for missing keys, so msg is never null below.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String msg = jsonObject.optString("msg");
            int isFriend = jsonObject.optInt("isfriend");
            // The toast is skipped only when isfriend is 1; a missing isfriend reads as 0 and
            // still shows it.
            if ("0".equals(msg)){
                if (isFriend!=1) {
                    Toast.makeText(getContext(), "取消关注 成功", Toast.LENGTH_SHORT).show();
                }
                // Reloading the whole list drops the unfollowed row instead of removing it
                // locally, and Account's changed flag is then set.
                mPersenter.pullFollow(Account.getUserId());
                Account.setIsChanged(true);

            }
            else if (msg.equals("2")){
                Toast.makeText(getContext(), "请登录", Toast.LENGTH_SHORT).show();
            }else {
                // Any other code is shown to the user as the raw msg text.
                Toast.makeText(getContext(), ""+msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; no toast appears and the list stays as it was.
            e.printStackTrace();
        }
    }


    @Override
    public void showError(int str) {
        // The footer is closed before the base class shows the error, so the refresh layout does
        // not stay in its loading state.
        refreshLayout.finishLoadMore(true);
        super.showError(str);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (Account.isIsLogin()){
            // Each resume refetches the full list by the current user id.
            mPersenter.pullFollow(Account.getUserId());
        }
    }


    /**
     * Uses the same row layout and inflation scheme as AdapterFansRecycler, but for MineFollow
     * items; being inner lets it build the inner ViewHodler directly.
     */
    class Adapter extends AdapterHomeItem<MineFollow.DataBean> {

        public Adapter(List<MineFollow.DataBean> mData) {
            super(mData);
        }

        @Override
        protected AdapterHomeItem.ViewHolder<MineFollow.DataBean> onViewHolder(ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ViewHodler(root);
        }

        @Override
        protected int getItemViewType(int position, MineFollow.DataBean dataBean) {
            // The layout id doubles as the view type that onViewHolder inflates.
            return R.layout.follow_store_item_layout;
        }
    }

    class ViewHodler extends AdapterHomeItem.ViewHolder<MineFollow.DataBean> {
        private ImageView imHead;
        private TextView tvName;
        private TextView tvFans;
        private TextView tvGoodsCount;
        private TextView tvFriend;
        private View layoutRoot;
        private TextView tvBtngz;

        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            imHead = (ImageView) itemView.findViewById(R.id.im_order_goods);
            tvName = (TextView) itemView.findViewById(R.id.txt_order_goods_name);
            tvFans = (TextView) itemView.findViewById(R.id.txt_order_gm_num);
            tvGoodsCount = (TextView) itemView.findViewById(R.id.txt_comment_gj_input);
            tvFriend = (TextView) itemView.findViewById(R.id.txt_order_yf_input);
            layoutRoot = itemView.findViewById(R.id.layout_root);
            // AdapterFansRecycler hides this view, but here it is the unfollow button.
            tvBtngz = (TextView) itemView.findViewById(R.id.tv_fans_ygz);
        }

        @Override
        protected void onBind(MineFollow.DataBean dataBean, int position) {
            RequestOptions options = new RequestOptions().error(R.mipmap.fhb_photo).centerCrop();
            Glide.with(context).load("http://media.sample-store.example/" + dataBean.getFace() + "?x-oss-process=style/img_wide200").apply(options).into(imHead);
            tvName.setText(dataBean.getUserName());
            // Both listeners are replaced on each bind, so a recycled row opens or unfollows the
            // user now bound to it; the unfollow result arrives in removeConcerns.
            layoutRoot.setOnClickListener(view -> {
                StoreHomeActivity.show(FollowMineFragment.this.getContext(),dataBean.getUserId());
            });
            //取消关注
            tvBtngz.setOnClickListener(view -> mPersenter.removeConcerns(dataBean.getUserId()));
            tvFans.setText(String.valueOf(dataBean.getFans()));
            // Follow rows take these two counts from getGoodsCnt and getFriends, while fans rows
            // fill the same views from getGoodsKind and getAttention.
            tvGoodsCount.setText(String.valueOf(dataBean.getGoodsCnt()));
            tvFriend.setText(String.valueOf(dataBean.getFriends()));
        }
    }
}
