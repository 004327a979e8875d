/*
 * Shows a paged list of activities the user has joined, each row with a countdown, a progress bar
 * and a share button. Pull-to-refresh, load-more and every logged-in resume ask the presenter for
 * a page, and initActiveList receives the response. That method merges the rows into the shared
 * list, closes the refresh or load-more gesture and switches the empty view. The page counter ties
 * these steps together, because it decides whether a response replaces the list or extends it. The
 * adapter keeps the server time from the latest response, and each holder reads it on bind to work
 * out the time left.
 */
package com.taldato.fuhuobao.fragment.active;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.discountfhq.active.ActiveDetailsActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.TimeTools;
import com.calrino.common.utils.time.CountdownView;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.common.weight.progress.HorizontalProgressTest;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.discount.JoinActiveInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.order.JoinActiveContract;
import com.calrino.factory.presenter.order.JoinActivePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The three annotated views are filled in by JoinActiveFragment_ViewBinding and set back to null
 * by its unbind.
 */
public class JoinActiveFragment extends PersenterFragment<JoinActiveContract.Presenter> implements JoinActiveContract.ActiveView {
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    /**
     * Page number of the latest request, starting at 1; page 1 means the next response replaces
     * the list, and any higher page appends to it.
     */
    private int page = 1;
    /**
     * Page size sent with each request; initActiveList compares the returned row count against 10,
     * the same value, to decide whether more pages remain.
     */
    private int size = 10;
    /**
     * Backing list shared with the adapter; after initDatas it is only changed in place, never
     * reassigned, so the adapter keeps seeing its contents.
     */
    private List<JoinActiveInfo.DataBean> list;
    private Adapter adapter;

    @Override
    protected JoinActiveContract.Presenter initPersenter() {
        return new JoinActivePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // initView runs first, so the empty view is bound and showing loading before the listeners
        // and the adapter are attached.
        initView();
        initDatas();

    }

    private void initDatas() {
        list = new ArrayList<>();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                // Resetting to page 1 makes initActiveList clear the old rows when this response
                // arrives.
                page = 1;
                mPersenter.pullActive(page, size);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                // The page is incremented before the request; a failed load-more steps the
                // counter back in initActiveList so the next attempt asks for the same page.
                page++;
                mPersenter.pullActive(page, size);
            }
        });
        // The adapter wraps the same list object that initActiveList fills.
        adapter = new Adapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    private void initView() {
        // The empty view is handed to setIemptyView, and the iemptyView field is what
        // triggerLoading here and the trigger calls in initActiveList act on.
        emptyView.bind(recyclerView, refreshLayout);
       setIemptyView(emptyView);
        iemptyView. triggerLoading();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page on every resume when logged in, replacing the list.
        if (Account.isIsLogin()) {
            page = 1;
            mPersenter.pullActive(page,size);
        }
    }

    @Override
    public void initActiveList(JoinActiveInfo joinActiveInfo) {
        // On page 1 the old rows are dropped before the new ones are added, so a refresh or a
        // resume replaces the list instead of appending to it.
        if (page ==1){
            list.clear();
        }

        // A null response skips merging and gesture handling; only the empty-view switch below
        // still runs.
        if (joinActiveInfo!=null){
            if (joinActiveInfo.getCode().equals("000000")){
                if (joinActiveInfo.getData()!=null){
                    list.addAll(joinActiveInfo.getData());
                    // Exactly 10 rows means another page may follow, and fewer ends paging. For
                    // example, 7 rows on page 1 finish the refresh and put the footer into its
                    // no-more-data state.
                    if (joinActiveInfo.getData().size()==10){
                        if (page ==1){
                            refreshLayout.finishRefresh(true);
                        }else {
                            refreshLayout.finishLoadMore(true);
                        }
                    }else{
                        if (page ==1){
                            refreshLayout.finishRefresh(true);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }else {
                // Any other code finishes the gesture as failed and shows the server's message.
                if (page ==1){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                    page--;
                }
                Toast.makeText(getContext(),joinActiveInfo.getMessage(),Toast.LENGTH_SHORT).show();
            }
            // The response time is stored before notifyDataSetChanged, so every rebound row
            // computes its countdown against this response's server time.
            adapter.setNowTimeService(joinActiveInfo.getResponseTime());
            adapter.notifyDataSetChanged();
        }

        // The empty view follows the merged list, not the response, so a failed load-more with
        // rows already on screen still counts as ok.
        if (list.size()>0){
            iemptyView. triggerOk();
        }else {
            iemptyView. triggerTypeEmpty(3);
        }
        Factory.LogE("active",String.valueOf(joinActiveInfo));
    }

    /**
     * Its view type is a layout resource id, so onViewHolder can inflate viewType directly.
     */
    class Adapter extends AdapterHomeItem<JoinActiveInfo.DataBean>{
        private long nowTimeService;

        public void setNowTimeService(long nowTimeService) {
            this.nowTimeService = nowTimeService;
        }

        public Adapter(List<JoinActiveInfo.DataBean> datas) {
            super(datas);
        }

        @Override
        protected ViewHolder<JoinActiveInfo.DataBean> onViewHolder(ViewGroup parent, int viewType) {
            View rootLayout = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            Viewhodler viewhodler = new Viewhodler(rootLayout);
            // The server time is copied into the holder when it is created and again on each bind.
            viewhodler.setNowTimeService(nowTimeService);
            return viewhodler;
        }

        @Override
        protected int getItemViewType(int position, JoinActiveInfo.DataBean dataBean) {
            // Every row uses the same layout, which doubles as the view type.
            return R.layout.active_join_item_layout;
        }
    }

    /**
     * Binds one joined activity: the reward range, join and success counts, shop name, avatar,
     * join button, countdown, progress, and a row click through to the details screen.
     */
    class Viewhodler extends AdapterHomeItem.ViewHolder<JoinActiveInfo.DataBean>{
        private TextView tvFirst,tvSecond,tvDqGive;
        private TextView tvJoinCount;
        private TextView tvFirstGive;
        private TextView tvSecondGive;

        private CountdownView endTimeSS;
        private HorizontalProgressTest progressBar;
        private ImageView imHead;
        private Button btnJoin;
        private long nowTimeService;

        public void setNowTimeService(long nowTimeService) {
            this.nowTimeService = nowTimeService;
        }

        private View rootLayout;
        protected Viewhodler(@NonNull View itemView) {
            super(itemView);
            btnJoin = itemView.findViewById(R.id.btn_active_list_cz);
            tvFirst = itemView.findViewById(R.id.txt_store_men_name);

            tvSecond = itemView.findViewById(R.id.txt_store_men_fqdhd);
            tvJoinCount = itemView.findViewById(R.id.txt_store_men_cydhd);
            tvFirstGive = itemView.findViewById(R.id.tv_active_give1);
            tvSecondGive = itemView.findViewById(R.id.tv_active_give2);
            endTimeSS = itemView.findViewById(R.id.tv_time);
            progressBar = itemView.findViewById(R.id.progress);

            imHead = itemView.findViewById(R.id.im_active_face);
            tvDqGive = itemView.findViewById(R.id.tv_active_dq_give);


            // This label never changes between rows, so it is set once when the holder is created
            // rather than on each bind.
            tvFirst.setText("商家：");
            rootLayout = itemView.findViewById(R.id.layout_root);
        }

        @Override
        protected void onBind(JoinActiveInfo.DataBean dataBean, int position) {
            if (dataBean ==null) return;

            tvFirstGive.setText(String.valueOf(dataBean.getMinReturn() + "券"));
            tvSecondGive.setText(String.valueOf(dataBean.getMaxReturn() + "券"));
            tvJoinCount.setText(String.valueOf(dataBean.getCount()));
            tvSecond.setText(dataBean.getShopName());

            tvDqGive.setText(String.valueOf( dataBean.getSuccessCount()));

            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.fhb_photo)
                    .centerCrop();
            Glide.with(context).load("http://images.example/"+dataBean.getFace()+"?x-oss-process=style/img_wide200")
                    .apply(options)
                    .into(imHead);


            // Status 1 enables the button and wires it to sharing; any other status shows the
            // button disabled with the ended text.
            if (dataBean.getStatus() ==1){
                btnJoin.setText("邀请好友");
                btnJoin.setEnabled(true);
                btnJoin.setOnClickListener(view->shareActive() );
            }else {
                btnJoin.setText("已结束");
                btnJoin.setEnabled(false);
            }

            // Re-reads the adapter's current server time, because the value copied when the holder
            // was created may be older than later responses.
            setNowTimeService(adapter.nowTimeService);
            // The end time is parsed with the given pattern and measured against the server time;
            // the result is divided by 1000 and truncated to int before it reaches the countdown,
            // so 90500 becomes 90.
            long timeSurplus = TimeTools.timeSurplus(TimeTools.strTOlong(dataBean.getEndTime(), "yyyy-MM-dd HH:mm:ss"), nowTimeService);
            endTimeSS.setCountdownTime((int) (timeSurplus/1000),"1");

            //进度条
            if (dataBean.getSuccessCount()>0 && dataBean.getCount()!=0 ){
                // The float cast avoids integer division. With 3 successes out of 8, 3/8 = 0.375,
                // times 100 gives 37.5, truncated to 37, whereas plain int division would give 0.
                int progress = (int) ((float)dataBean.getSuccessCount() / dataBean.getCount() * 100);
                Factory.LogE("sss",progress+" "+dataBean.getSuccessCount() +" "+ dataBean.getCount());
                progressBar.setDraWight(progress);
            }else {
                progressBar.setDraWight(0);
            }

            // A tap anywhere on the row opens the details screen for this item's id.
            rootLayout.setOnClickListener(view->ActiveDetailsActivity.show(context,dataBean.getId()));
        }

        /**
         * The shared link carries the current user's id, and ShareHelper is built on the hosting
         * activity.
         */
        private void shareActive() {

            String s = "https://app.example/web/login.html?id=" + Account.getUserId();
            ShareHelper shareHelper = new ShareHelper(getActivity());
            shareHelper.share(s,"限时赠送楼下现金券，无限制使用","赠完就能买东西  随便买，不忽悠！！！");
        }
    }

    /**
     * Layout inflated by the base fragment; it must contain the re_more, recycler_view and
     * empty_view ids that the binding looks up.
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_join_active;
    }
}
