/*
 * Lists discount activities with pull-to-refresh and load-more through HomeDiscountPresenter, and
 * lets a logged-in user join one by choosing a quantity and opening order creation. page and size
 * drive every pullList call: onRefresh and onResume reset page to 1, onLoadMore raises it, and
 * initList or showError then use page to replace or append rows and finish the matching animation.
 * Each response also passes its server time to the inner Adapter, whose holders count down to each
 * activity's end time from it. Joining runs through two dialogs in order: showPayTx shows a
 * reminder, and its confirm button opens showPayDialog, where the quantity is typed or stepped.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateOrderActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.TimeTools;
import com.calrino.common.utils.time.CountdownView;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.common.weight.progress.HorizontalProgressTest;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.home.HomeDisCountList;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.home.HomeDiscountPresenter;
import com.calrino.factory.presenter.home.IHomeDiscountCountract;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
 * 家活动页面列表
 */
public class HomeDiscountFragment extends PersenterFragment<IHomeDiscountCountract.Presenter> implements IHomeDiscountCountract.View {

    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;

    /**
     * Built in initWidget over list, so rows added to list appear after notifyDataSetChanged.
     */
    private Adapter adapter;
    private List<HomeDisCountList.DataBean> list;
    private int page = 1;
    /**
     * initList tests for a full page against the literal 20, not this field, so the two values
     * have to stay equal.
     */
    private int size = 20;

    private NiceDialog payDialog;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mEmptyView.bind(recyclerView,refreshLayout);
        setIemptyView(mEmptyView);
        iemptyView.triggerLoading();
        list=new ArrayList<>();
        adapter = new Adapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

    }


    @Override
    protected void initData() {
        super.initData();
        //上拉加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Load-more raises page before asking for it and refresh restarts from page 1;
            // initList reads page to choose between appending and replacing.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPersenter.pullList(page,size);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
                mPersenter.pullList(page,size);
            }
        });
    }

    /**
     * Every resume reloads from page 1, so the list is cleared and replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        page=1;
        mPersenter.pullList(page,size);
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        // The refresh or load-more animation is finished, a failed later page is rolled back,
        // and the error view is shown only when no rows are loaded.
        if (page>1){
            page--;
            refreshLayout.finishLoadMore(false);
        }else {
            refreshLayout.finishRefresh(false);
        }
        if (list.isEmpty()){
            iemptyView.triggerError(R.string.net_error);
        }
    }

    @Override
    protected IHomeDiscountCountract.Presenter initPersenter() {
        return new HomeDiscountPresenter(this);
    }


    @Override
    public void initList(String json) {
        // An empty response returns here, before any animation is finished or the empty view is
        // updated.
        if (TextUtils.isEmpty(json))return;
        // Clearing happens before the code is checked, so on page 1 even a failed code empties the
        // list, and the check at the end then shows empty type 3.
        if (page==1){
            list.clear();
        }
        HomeDisCountList homeDisCountList = new Gson().fromJson(json,HomeDisCountList.class);
        if (homeDisCountList!=null){
            Factory.LogE("adfa",json);
            if (homeDisCountList.getCode().equals("000000")){
                iemptyView.triggerOk();
                if (homeDisCountList.getData()!=null){
                    list.addAll(homeDisCountList.getData());
                    // A full page of 20 means more may follow; a shorter one, for example 7 rows,
                    // marks the end with finishLoadMoreWithNoMoreData, and on page 1 the refresh
                    // is finished first.
                    if (homeDisCountList.getData().size()==20){
                        if (page==1){
                            refreshLayout.finishRefresh(true);
                        }else {
                            refreshLayout.finishLoadMore(true);
                        }
                    }else {
                        if (page==1){
                            refreshLayout.finishRefresh(true);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                //// 当前系统时间
               adapter.setNowTimeService(homeDisCountList.getResponseTime());
                // Redrawing after the server time is stored makes each rebound row count down from
                // this response's time.
                adapter.notifyDataSetChanged();
            }else {
                Toast.makeText(getContext(), homeDisCountList.getMessage(), Toast.LENGTH_SHORT).show();
                if (page==1){
                    refreshLayout.finishRefresh(false);
                }else {
                    refreshLayout.finishLoadMore(false);
                }
            }
            // The empty view follows the row count whatever the code was; rows loaded by earlier
            // pages keep the list visible after a failed later page.
            if (list.size()>0){
                iemptyView.triggerOk();
            }else {
                iemptyView.triggerTypeEmpty(3);
            }
        }
    }

    /**
     *
     * @param id     活动id
     * @param tx     需要提示的文本样式信息
     * @param shopId 店铺id
     * @param beans  活动数据
     */
    private void showPayTx(int id, String tx, int shopId, HomeDisCountList.DataBean beans) {
       // Reminder dialog showing tx; cancel only dismisses it, while confirm opens the quantity
       // dialog for the same activity, shop and data and then dismisses this one.
       NiceDialog.init()
                .setLayoutId(R.layout.join_active_remind_dialog_layout)

                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        Button  btnQrcy  = holder.getView(R.id.btn_qrcy);
                        Button   btnBxcyl  = holder.getView(R.id.btn_bxcyl);
                        TextView tvTitleContent = holder.getView(R.id.tv_title_content);
                        tvTitleContent.setText(tx);
                        btnBxcyl.setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        btnQrcy.setOnClickListener(v -> {
                            showPayDialog(id,shopId,beans);
                            dialog.dismiss();
                        });
                    }
             })
               .setShowBottom(false)
                .setWidth(280)
                .setHeight(450)
                .show(getChildFragmentManager());
    }

    /**
     * Quantity counter shared by the pay dialogs and their plus and minus buttons; each pay dialog
     * resets it to 1, or to 0 when the activity's remaining amount is not above 0.
     */
    private int buCount = 1;
    /**
     * 展示支付弹框
     * @param id     活动id
     * @param shopId 店铺id
     * @param beans  活动数据
     */
    private void showPayDialog(int id, int shopId, HomeDisCountList.DataBean beans) {
       // Bottom dialog for the quantity: it shows the shop name, picture and remaining count, and
       // its buy button opens order creation.
       payDialog =  NiceDialog.init();
       payDialog.setLayoutId(R.layout.fragment_store_home_pay_dialog_layout)
               .setConvertListener(new ViewConvertListener() {
                   @Override
                   protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                       //////////////头部////////////////////////////////////
                       ImageView imHead  = holder.getView(R.id.im_pay_head);
                       TextView  tvPayStoreName  = holder.getView(R.id.tv_pay_store_name);
                       TextView  tvActiveKc   = holder.getView(R.id.tv_active_kc);

                      //////////////////中间//////////////////////////////////////////
                       ImageView imJian  = holder.getView(R.id.im_goods_jian);
                       ImageView imJia  = holder.getView(R.id.im_goods_jia);
                       ImageView imClose  = holder.getView(R.id.im_pay_close);
                       EditText   etGoodsBy  = holder.getView(R.id.et_goods_by);

                       //////////////////////底部按钮////////////////////////////////////////////////
                      Button  btnRenew = holder.getView(R.id.btn_renew);
                      //////////////////////////////////////////////////////////////////////////////
                         tvActiveKc.setText(String.valueOf(beans.getRemainCount()));
                         // The buy button reads the typed text, not buCount, so a typed value
                         // wins; empty or non-int text is ignored, a positive value such as 3
                         // calls ActiveCreateOrderActivity.show with 3, the activity id, null and
                         // shopId, and 0 or less shows a toast and keeps the dialog open.
                         btnRenew.setOnClickListener(v -> {
                            String  count = etGoodsBy.getText().toString().trim();
                            if (TextUtils.isEmpty(count)||!(count.length()>0)){
                                return;
                            }
                            // Input that is not a valid int is ignored.
                            int by;
                            try {
                                by = Integer.parseInt(count);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            if (by>0){
                                ActiveCreateOrderActivity.show(getContext(),by,id,null,shopId);
                                dialog.dismiss();
                            }else {
                                Toast.makeText(getContext(), "数量请大于0", Toast.LENGTH_SHORT).show();
                            }
                         });
                        imClose.setOnClickListener(v -> {
                            dialog.dismiss();//关闭弹框
                        });
                       tvPayStoreName.setText(beans.getShopName());
                       //加载图片
                       String  faceStr = beans.getFace();
                       // requireNonNull throws if the fragment has no context when the dialog view
                       // is converted.
                       Glide.with(Objects.requireNonNull(getContext())).load("http://images.example/"+faceStr+"?x-oss-process=style/img_wide200").into(imHead);
                       // The starting value depends on the remaining amount: above 0 starts at 1,
                       // otherwise at 0; it is not written into the edit text here.
                       if (beans.getRemainAmount()>0){//最大可购买数量
                           buCount = 1;
                       }else {
                           buCount = 0;
                       }
                       // Button states follow buCount rather than the typed number: at 1 minus is
                       // disabled, above 1 it is enabled, and at 0 minus is disabled while plus is
                       // enabled; other values leave both unchanged.
                       etGoodsBy.addTextChangedListener(new TextWatcherHelper() {
                           @Override
                           public void afterTextChanged(@NonNull Editable editable) {
                               String count = editable.toString().trim();
                               if (TextUtils.isEmpty(count)||!(count.length()>0)){
                                   return;
                               }
                               if (buCount==1){
                                   imJian.setEnabled(false);
                               }else if (buCount>1){
                                   imJian.setEnabled(true);
                               }else if(buCount==0){
                                   imJian.setEnabled(false);
                                   imJia.setEnabled(true);
                               }
                           }
                       });

                       // Each step writes the new count into the edit text, which fires the
                       // watcher above: pressing plus at 1 gives 2 and enables minus, pressing
                       // minus at 2 gives 1 and disables it.
                       holder.setOnClickListener(R.id.im_goods_jian,v -> {
                           buCount--;
                           etGoodsBy.setText(String.valueOf(buCount));
                       });

                      holder.setOnClickListener(R.id.im_goods_jia,v -> {
                        buCount++;
                        etGoodsBy.setText(String.valueOf(buCount));
                       });

                   }
               })
                .setShowBottom(true)
                .show(getChildFragmentManager());

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_discount;
    }


    /**
     * Rows of this adapter share one type and one layout, and each click or join action calls back
     * into the enclosing fragment's dialogs and activities.
     */
    class Adapter extends AdapterHomeItem<HomeDisCountList.DataBean> {
        /**
         * Server time from the latest response; holders read it each time they bind.
         */
        private long nowTimeService;

        public void setNowTimeService(long nowTimeService) {
            this.nowTimeService = nowTimeService;
        }

        public Adapter(List<HomeDisCountList.DataBean> list) {
            super(list);
        }

        @Override
        protected ViewHolder<HomeDisCountList.DataBean> onViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(viewType, parent, false);
            // Each new holder also receives the time known when it is created, while onBind reads
            // the adapter's current value.
            ViewHodeler v =  new ViewHodeler(view);
            v.setNowTimeService(nowTimeService);
            return v;
        }


        /**
         * Shares a link built from the activity id, with fixed title and text, through ShareHelper
         * for the hosting activity.
         */
        private void shareActive(String name, long pwTime, int id) {
            long hour = (pwTime / 1000) / 60 / 60;
            BigDecimal b_4 = new BigDecimal(hour);
            float f_2 = b_4.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            String url =  "https://api.shop.example/app/web/login.html?id="+id;
            ShareHelper shareHelper = new ShareHelper(getActivity());
            shareHelper.share(url, "限时赠送楼下现金券，无限制使用", "赠完就能买东西  随便买，不忽悠！！！");
        }

        /**
         * The returned layout ID is the view type that onViewHolder inflates.
         */
        @Override
        protected int getItemViewType(int position, HomeDisCountList.DataBean goodsListBean) {
            return R.layout.active_join_item_layout;
        }


        /**
         * Holds the views of one activity row; the constructor finds them once and sets the fixed
         * label of the first text.
         */
        class ViewHodeler extends  ViewHolder<HomeDisCountList.DataBean>{
            private Button btnJoin;

            private TextView tvFirst;
            private TextView tvSecond;
            private TextView tvJoinCount;

            private TextView tvFirstGive;
            private TextView tvSecondGive;
            private CountdownView endTimeSS;
            private HorizontalProgressTest  progressBar;
            private ImageView imHead;
            private TextView tvDqGive;
            private View view;
            private long  nowTimeService;

            public void setNowTimeService(long nowTimeService) {
                this.nowTimeService = nowTimeService;
            }

            protected ViewHodeler(@NonNull View itemView) {
                super(itemView);
                 btnJoin = (Button) itemView.findViewById(R.id.btn_active_list_cz);
                 tvFirst = (TextView) itemView.findViewById(R.id.txt_store_men_name);
                 tvSecond = (TextView) itemView.findViewById(R.id.txt_store_men_fqdhd);
                 tvJoinCount = (TextView) itemView.findViewById(R.id.txt_store_men_cydhd);

                 tvFirstGive = (TextView) itemView.findViewById(R.id.tv_active_give1);
                 tvSecondGive = (TextView) itemView.findViewById(R.id.tv_active_give2);
                 endTimeSS = (CountdownView) itemView.findViewById(R.id.tv_time);
                 progressBar = (HorizontalProgressTest) itemView.findViewById(R.id.progress);
                 imHead = (ImageView) itemView.findViewById(R.id.im_active_face);
                 tvDqGive = (TextView) itemView.findViewById(R.id.tv_active_dq_give);
                 tvFirst.setText("商家：");
                 view = itemView.findViewById(R.id.layout_root);
            }

            @Override
            protected void onBind(HomeDisCountList.DataBean result, int position) {
                // A null row leaves the holder showing whatever it showed before.
                if (result==null)return;
                tvFirstGive.setText(String.valueOf(result.getMinReturn()+"券"));
                tvSecondGive.setText(String.valueOf(result.getMaxReturn()+"券"));
                tvJoinCount.setText(String.valueOf(result.getCount()));
                tvSecond.setText(result.getShopName());

                tvDqGive.setText(String.valueOf(result.getSuccessCount()));

                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.fhb_photo)
                        .centerCrop();
                // Images load through Glide, falling back to the fhb_photo mipmap on error and
                // center-cropped.
                Glide.with(context).load("http://images.example/"+result.getFace()+"?x-oss-process=style/img_wide200").apply(options).into(imHead);
                //结束时间戳
                Long longTime = TimeTools.strTOlong(result.getEndTime(),"yyyy-MM-dd HH:mm:ss");
                //剩余时间
                long  pwTime = TimeTools.timeSurplus(longTime,Adapter.this.nowTimeService);
                // The countdown gets pwTime divided by 1000 and cut to an int, for example 90500
                // gives 90; the string built from the current time, "1" and the position differs
                // on each bind.
                endTimeSS.setCountdownTime((int) (pwTime/1000),System.currentTimeMillis()+"1"+position);
                // Only status 1 keeps the join button active; users who are not logged in are sent
                // to login, others get the reminder text assembled from two string resources
                // around the maximum return, and the row's user id is passed as the shop id.
                if (result.getStatus()==1){
                    btnJoin.setText(R.string.title_store_zcpt);
                    btnJoin.setEnabled(true);
                    btnJoin.setOnClickListener(v -> {
                        if (!Account.isIsLogin()){
                           LoginActivity.show(getContext());
                        }else {
                            String tx = getResources().getString(R.string.title_join_tixing);
                            String s = "每充100最高送"+result.getMaxReturn()+";";
                            String tx2 = getResources().getString(R.string.title_join_tixing2);
                            showPayTx(result.getId(),tx+s+tx2,result.getUserId(),result);

                        }
                    });
                }else {
                    btnJoin.setText("已结束");
                    btnJoin.setEnabled(false);
                }
                // Progress is the success share as a whole percent, cut down: 7 of 20 gives 0.35
                // and then 35; a zero count or no successes draws 0, which also avoids dividing by
                // zero.
                if (result.getSuccessCount()>0&&result.getCount()!=0){
                    float f = result.getSuccessCount()/(float)result.getCount();
                    int p  = (int) (f*100);
                    progressBar.setDraWight(p);
                }else {
                    progressBar.setDraWight(0);
                }

                // Tapping anywhere on the row opens the store home for the row's user id, the same
                // id the join flow uses as shop id.
                view.setOnClickListener(v-> StoreHomeActivity.show(context,result.getUserId()));
            }



        }
    }
}
