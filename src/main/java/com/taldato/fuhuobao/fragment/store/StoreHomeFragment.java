/*
 * Shows one store's home page: an optional promotion card at the top, then the store's goods two
 * per row, loaded in pages of ten. initData sends the first goods request and the promotion
 * request through the presenter. The presenter answers through storeInfo and storeActive, which
 * parse JSON with Gson, append to the beans and activeInfo lists and refresh the single Adapter
 * that reads both lists. Joining the promotion needs a login, then passes through a confirmation
 * dialog and a quantity dialog before the order screen opens. Every load-more request reuses the
 * shared page counter and request map.
 */
package com.taldato.fuhuobao.fragment.store;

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
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.utils.TimeTools;
import com.calrino.common.utils.time.CountdownView;
import com.calrino.common.weight.progress.HorizontalProgressTest;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.shop.StoreDicountInfo;
import com.calrino.factory.data.bean.shop.StoreHomeInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shop.StoreHomeContract;
import com.calrino.factory.presenter.shop.StoreHomePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StoreHomeFragment extends PersenterFragment<StoreHomeContract.Presenter> implements StoreHomeContract.View {
    /**
     * Stays -1 until it is read from the arguments, and only a positive id triggers the goods
     * request.
     */
    private int storeid = -1;
    /**
     * The goods page number starts at 1 and always goes with a page size of 10.
     */
    private int page = 1;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter and the pay dialog read this same instance. Results are appended to it and it is
     * never cleared, so pages pile up.
     */
    private List<StoreHomeInfo.ListBean> beans;
    /**
     * Promotion entries from storeActive. A non-empty list makes the adapter show a promotion card
     * at position 0, and the card reads only element 0.
     */
    private List<StoreDicountInfo.DataBean> activeInfo;
    private Adapter adapter;
    private AdapterGoodsList adapterGoodsList;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Pull-to-refresh is switched off, so only load-more can request further pages.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        // Bundle.getInt returns 0 when the key is missing, so in that case no goods request is
        // sent.
        storeid = getArguments().getInt("StoreId");
        if (storeid > 0) {
            // The map is kept in a field so the load-more listener resends the same filters and
            // changes only the page number.
            map = new HashMap<>();
            map.put("userId", storeid);
            map.put("sortId", 2);
            mPersenter.storeInfo(map, page, 10);
        }
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Page is incremented before the request and is rolled back when the load
                // fails.
                page++;
                mPersenter.storeInfo(map, page, 10);
            }
        });
        // The adapter keeps these exact list instances, so callbacks must add to them and never
        // assign new lists.
        beans = new ArrayList<>();
        activeInfo = new ArrayList<>();

        adapter = new Adapter(activeInfo, beans);
        adapterGoodsList = new AdapterGoodsList(beans,getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // The promotion request runs separately from the goods request, and its result arrives in
        // storeActive.
        mPersenter.pullStoreActive(storeid);
        adapter.setOnJoin(new OnJoin() {
            @Override
            public void onJoin(int ID, String txStr) {
                // Without a login the user is sent to the login screen and no dialog opens.
                if (!Account.isIsLogin()){
                    Toast.makeText(getContext(),"请登录后操作",Toast.LENGTH_SHORT).show();
                    LoginActivity.show(getContext());
                    return;
                }

              // The store id is passed along so the order screen gets it with the promotion id.
              showPayTx(ID,txStr,storeid);

            }

            @Override
            public void goodsInfo(int gid) {
                GoodsInfoActivity.show(getContext(),gid,true);
            }
        });
    }

    @Override
    protected StoreHomeContract.Presenter initPersenter() {
        return new StoreHomePresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store_home;
    }

    @Override
    public void storeInfo(String jsonStr) {
        // Gson returns null for null or empty input, which the check below handles.
        StoreHomeInfo storeInfo = new Gson().fromJson(jsonStr, StoreHomeInfo.class);
        if (storeInfo == null) {
            return;
        }

        // A msg of "0" counts as success. A full page of 10 items keeps load-more open; a shorter
        // page, for example 7 items, marks that no more data exists.
        if (!TextUtils.isEmpty(storeInfo.getMsg()) && storeInfo.getMsg().equals("0")) {
            if (storeInfo.getList() != null && storeInfo.getList().size() == 10) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }

            if (storeInfo.getList() != null) {
                // New items are appended, and getItemCount derives the row count again from the
                // new total.
                beans.addAll(storeInfo.getList());
            }
            adapter.notifyDataSetChanged();

        } else {
            refreshLayout.finishLoadMore(false);
            // The rollback only applies above page 1, so a failed first load keeps page at 1.
            if (page > 1) page--;
        }

    }

    @Override
    public void storeHeadInfo(String jsonStr) {
    }

    @Override
    public void storeActive(String jsonStr) {
        if (jsonStr == null) {
            return;
        }

        StoreDicountInfo storeDicountInfo = new Gson().fromJson(jsonStr, StoreDicountInfo.class);
        if (storeDicountInfo == null || storeDicountInfo.getData() == null) {
            return;
        }
        // Each call adds an entry, but the card only shows element 0. getItemCount still counts
        // every entry.
        activeInfo.add(storeDicountInfo.getData());
        // The server's response time is stored and used as "now" for the countdown, so the device
        // clock is not involved.
        adapter.setTimeNowServise(storeDicountInfo.getResponseTime());
        adapter.notifyDataSetChanged();
        Factory.LogE("acive", jsonStr);
    }

    @Override
    public void fallStore(String jsonStr) {

    }

    /**
     * Confirmation dialog that shows txStr. Confirm opens the quantity dialog for the same
     * promotion and store and then closes this one; the other button only closes it.
     */
    private void showPayTx(int actionID, String txStr,int currentStoreID) {
        NiceDialog.init()
                .setLayoutId(R.layout.join_active_remind_dialog_layout) // 布局
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        Button btn_qrcy = holder.getView(R.id.btn_qrcy);
                        Button btn_bqcy = holder.getView(R.id.btn_bxcyl);
                        TextView tv_title = holder.getView(R.id.tv_title_content);
                        tv_title.setText(txStr);

                        btn_bqcy.setOnClickListener((v)->{
                            dialog.dismiss();
                        });

                        btn_qrcy.setOnClickListener((v)->{
                            showPayDialog(actionID,currentStoreID);
                            dialog.dismiss();
                        });

                    }
                })
                .setShowBottom(false)
                .setWidth(280)
                .setHeight(450)
                .show(getChildFragmentManager());

    }
    private NiceDialog payDialog;
    /**
     * Bottom-sheet quantity dialog. On confirm it reads the typed count and opens
     * ActiveCreateOrderActivity with the count, the promotion id, null and the store id.
     */
    private void showPayDialog(int actionID,int currentStoreID) {
        // A new dialog is built on every call, and the field always holds the latest one.
        payDialog = NiceDialog.init();
        payDialog.setLayoutId(R.layout.fragment_store_home_pay_dialog_layout) // 布局
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView imHead = holder.getView(R.id.im_pay_head);
                        TextView tvStoreName = holder.getView(R.id.tv_pay_store_name);
                        ImageView imJian = holder.getView(R.id.im_goods_jian);
                        ImageView imJia = holder.getView(R.id.im_goods_jia);
                        ImageView imClose = holder.getView(R.id.im_pay_close);
                        EditText et_buCount = holder.getView(R.id.et_goods_by);
                        Button btn_sure = holder.getView(R.id.btn_renew);

                        btn_sure.setOnClickListener((view) -> {
                            String buCount = et_buCount.getText().toString().trim();
                            // Empty text does nothing. A count of 0 or less shows a toast and
                            // leaves the dialog open.
                            if (!TextUtils.isEmpty(buCount) && buCount.length() > 0) {
                                int buCountInt = Integer.valueOf(buCount);
                                if (buCountInt > 0) {
                                    ActiveCreateOrderActivity
                                            .show(getContext(), buCountInt,actionID,null,currentStoreID);
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(getContext(), "数量请大于0", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                        imClose.setOnClickListener((v) -> {
                            dialog.dismiss();
                        });
                        // The store name and avatar come from the first goods item. With no goods
                        // loaded, the header keeps whatever the layout defines.
                        if (beans != null && beans.size()>0) {
                            tvStoreName.setText(beans.get(0).getUserName());
                            String face = beans.get(0).getFace();
                            // requireNonNull throws if the fragment no longer has a context when
                            // the dialog is built.
                            Glide.with(Objects.requireNonNull(getContext()))
                                    .load("http://img-bucket.example/" + face + "?x-oss-process=style/img_wide200")
                                    .into(imHead);
                        }

                        // Enables the minus button from the buCountInt field: disabled at 1,
                        // enabled above 1. At 0 it disables minus and enables plus.
                        et_buCount.addTextChangedListener(new TextWatcherHelper() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                String buCount = s.toString().trim();
                                if (!TextUtils.isEmpty(buCount) && buCount.length() > 0) {
                                    if (buCountInt == 1) {
                                        imJian.setEnabled(false);
                                    } else if (buCountInt > 1) {
                                        imJian.setEnabled(true);
                                    } else if (buCountInt == 0) {
                                        imJian.setEnabled(false);
                                        imJia.setEnabled(true);
                                    }
                                }
                            }
                        });
                        // Minus and plus change the buCountInt field and write it into the text
                        // box, which fires the watcher above.
                        holder.setOnClickListener(R.id.im_goods_jian, (view) -> {
                            buCountInt--;
                            et_buCount.setText(String.valueOf(buCountInt));
                        });
                        holder.setOnClickListener(R.id.im_goods_jia, (view) -> {
                            buCountInt++;
                            et_buCount.setText(String.valueOf(buCountInt));
                        });

                    }
                })
                .setShowBottom(true)
                .show(getChildFragmentManager());
    }

    /**
     * Request filters built in initData. They are sent again unchanged with every page request.
     */
    private Map<String, Object> map;
    /**
     * The quantity starts at 1. Because it is a field, its value carries over when the quantity
     * dialog is opened again.
     */
    private int buCountInt = 1;

    /**
     * Callbacks from adapter rows back to the fragment. onJoin carries the promotion id and the
     * reminder text; goodsInfo carries a goods id.
     */
    interface OnJoin {
        void onJoin(int ID, String txStr);

        void goodsInfo(int gid);
    }


    /**
     * Holds the views of the promotion card, which appears only at adapter position 0.
     */
    class ViewHolderActive extends RecyclerView.ViewHolder {
        private Button btnCz, btnListCy;
        private ImageView imHead;
        private CountdownView countdownView;
        private TextView tvZgs, tvCyrs, tvdqks, osPayTitle, tvZdsp, tvZgsp;
        private HorizontalProgressTest progressTest;

        public ViewHolderActive(@NonNull View itemView) {
            super(itemView);
            btnCz = itemView.findViewById(R.id.btn_active_cz);
            tvZgs = itemView.findViewById(R.id.tv_store_active_zgs);
            tvCyrs = itemView.findViewById(R.id.txt_store_men_cydhd);
            btnListCy = itemView.findViewById(R.id.btn_active_list_cz);
            imHead = itemView.findViewById(R.id.im_active_face);
            countdownView = itemView.findViewById(R.id.tv_time);
            tvdqks = itemView.findViewById(R.id.tv_store_dqks);
            osPayTitle = itemView.findViewById(R.id.tv_store_ospay_toyong);
            tvZdsp = itemView.findViewById(R.id.tv_store_actice_zds_P);
            tvZgsp = itemView.findViewById(R.id.tv_store_actice_zgs_P);
            progressTest = itemView.findViewById(R.id.progress);
        }

    }

    /**
     * One goods row with two cards side by side. The second card is hidden when the row has only
     * one item, the like icons are always hidden, and tvTitleTj is shown only on the first goods
     * row.
     */
    class ViewHolderGoods extends RecyclerView.ViewHolder {
        private ImageView imGoods, imBage, imLike;
        private TextView tvPrice, tvTitle;

        private ImageView imGoods2, imBage2, imLike2;
        private TextView tvPrice2, tvTitle2;
        private TextView tvTitleTj;
        private View layoutGoods1,layoutGoods2;

        public ViewHolderGoods(@NonNull View itemView) {
            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods);
            imBage = itemView.findViewById(R.id.im_badge);
            imLike = itemView.findViewById(R.id.im_like);
            tvPrice = itemView.findViewById(R.id.tv_num_goods);
            tvTitle = itemView.findViewById(R.id.txt_goods_title);

            imGoods2 = itemView.findViewById(R.id.im_goods2);
            imBage2 = itemView.findViewById(R.id.im_badge2);
            imLike2 = itemView.findViewById(R.id.im_like2);
            tvPrice2 = itemView.findViewById(R.id.tv_num_goods2);
            tvTitle2 = itemView.findViewById(R.id.txt_goods_title2);
            tvTitleTj = itemView.findViewById(R.id.tv_store_title);
            layoutGoods2 = itemView.findViewById(R.id.cardview2);
            layoutGoods1 = itemView.findViewById(R.id.cardview);
            imLike.setVisibility(View.GONE);
            imLike2.setVisibility(View.GONE);
        }
    }


    /**
     * Combines both lists into one list of rows: position 0 is the promotion card when info is
     * non-empty, and every other position is a row of two goods.
     */
    class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<StoreDicountInfo.DataBean> info;
        private List<StoreHomeInfo.ListBean> beanList;
        private OnJoin onJoin;
        /**
         * Server time taken from the promotion response and used as the current time for the
         * countdown.
         */
        private long timeNowServise;
        public void setTimeNowServise(long nowTime){
            this.timeNowServise = nowTime;
        }
        /**
         * The first argument is the promotion list and the second is the goods list, even though
         * the parameter names suggest the reverse.
         */
        public Adapter(List<StoreDicountInfo.DataBean> dataBeans, List<StoreHomeInfo.ListBean> info) {
            this.info = dataBeans;
            this.beanList = info;
        }

        @Override
        public int getItemViewType(int position) {
            Factory.LogE("adater", position + "" + (info != null));
            if (info != null && info.size() > 0){
                if (position == 0) {
                    return R.layout.fragment_store_home_active_layout;
                }
            }
            return R.layout.store_item3_layout;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            if (viewType == R.layout.fragment_store_home_active_layout) {
                return new ViewHolderActive(view);
            }
            return new ViewHolderGoods(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Goods rows move down by one when the card is present. Example: 1 promotion and 5
            // goods give positions 0 to 3, and position 2 binds goods row 1, which shows items 2
            // and 3.
            if (info != null && info.size() > 0) {
                if (position == 0) {
                    initActive(holder);
                } else {
                    initGoodsItem(holder, position-1);
                }
            } else {
                initGoodsItem(holder, position);
            }
        }


        /**
         * Fills the card from element 0 only, with texts, progress, avatar, countdown and two join
         * buttons.
         */
        private void initActive(RecyclerView.ViewHolder holder) {
            if (info == null) {
                return;
            }
            ViewHolderActive viewHolderActive = (ViewHolderActive) holder;
            viewHolderActive.tvZgs.setText(String.valueOf("最高送" + info.get(0).getMaxReturn()));
            viewHolderActive.tvCyrs.setText(String.valueOf("已有" + info.get(0).getSuccessCount() + "人参与"));
            viewHolderActive.tvdqks.setText(String.valueOf(info.get(0).getCurrentReturn() + Account.getOsPay()));
            viewHolderActive.tvZdsp.setText(String.valueOf("最少送" + info.get(0).getMinReturn()));
            viewHolderActive.tvZgsp.setText(String.valueOf("最多送" + info.get(0).getMaxReturn()));
            viewHolderActive.osPayTitle.setText(String.valueOf("所得" + Account.getOsPay() + "全平台通用"));
            int tX = 0;
            // Progress is the share of successful joins as a whole percentage. For example, 3 of 8
            // gives 37. Checking for a non-zero count avoids division by zero.
            if (info.get(0).getSuccessCount() > 0 && (info.get(0).getCount() != 0)) {
                tX = (int) (((float) info.get(0).getSuccessCount() / info.get(0).getCount()) * 100f);
                viewHolderActive.progressTest.setDraWight(tX);
            } else {
                viewHolderActive.progressTest.setDraWight(0);
            }

            // The reminder text is assembled as tx + str + tx2 and shown later in the confirmation
            // dialog.
            String tx = getResources().getString(R.string.title_join_tixing);

            String str = String.valueOf("每充100" + "最高送" + info.get(0).getMaxReturn()+";");
            String  tx2 =getResources().getString(R.string.title_join_tixing2);

            Glide.with(Objects.requireNonNull(getContext()))
                    .load("http://img-bucket.example/" + info.get(0).getFace()+"?x-oss-process=style/img_wide200")
                    .into(viewHolderActive.imHead);
            // The end time is parsed with the given pattern and compared by TimeTools with the
            // server's "now". The result is divided by 1000 to give whole seconds for the
            // countdown.
            long serviceTime = TimeTools.strTOlong(info.get(0).getEndTime(), "yyyy-MM-dd HH:mm:ss");
            long timeSurplus = TimeTools.timeSurplus(serviceTime, timeNowServise);
           // The tag includes the current time, so every bind passes a different tag.
           viewHolderActive.countdownView.setCountdownTime((int)(timeSurplus/1000),System.currentTimeMillis()+"store");
            // Both buttons send the same promotion id and the same reminder text.
            viewHolderActive.btnCz.setOnClickListener((v) -> {
               if (onJoin != null){
                   onJoin.onJoin(info.get(0).getId(),tx+str+tx2);
               }
            });
            viewHolderActive.btnListCy.setOnClickListener((v) -> {
                if (onJoin != null){
                    onJoin.onJoin(info.get(0).getId(),tx+str+tx2);
                }
            });

        }

        private void initGoodsItem(RecyclerView.ViewHolder holder, int row) {
            // With no goods loaded the holder is left unbound.
            if (beanList == null || beanList.size() == 0) {
                return;
            }
            ViewHolderGoods holderGoods = (ViewHolderGoods) holder;
            if (row == 0){
                holderGoods.tvTitleTj.setVisibility(View.VISIBLE);
            }else {
                holderGoods.tvTitleTj.setVisibility(View.GONE);
            }

            // The same options apply to both cards: a fallback image on load error, plus center
            // cropping.
            RequestOptions options = new RequestOptions()
                    .error(R.mipmap.fhb_shangpinsuolue)
                    .centerCrop();

            // Row r shows items 2r and 2r+1. Example: with 5 items, row 2 shows index 4 in the
            // first card, and index 5 does not exist.
            if (row * 2 < beanList.size()) {
                int index = row * 2;
                StoreHomeInfo.ListBean bean = beanList.get(index);
                holderGoods.tvTitle.setText(bean.getTitle());
                Factory.LogE("price",""+ bean.getPrice());
                holderGoods.tvPrice.setText(String.valueOf(bean.getPrice()));
                if (bean.getIsGold() == 1) {
                    holderGoods.imBage.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the badge's space so the card layout does not shift.
                    holderGoods.imBage.setVisibility(View.INVISIBLE);
                }
                List<StoreHomeInfo.ListBean.ImgListBean> beanImgList = bean.getImgList();
                // Only the first image of the item is loaded.
                if (beanImgList != null && beanImgList.size() > 0) {
                    Glide.with(Objects.requireNonNull(getContext()))
                            .load("http://img-bucket.example/" + beanImgList.get(0).getImgurl()+"?x-oss-process=style/img_wide310")
                            .apply(options)
                            .into(holderGoods.imGoods);
                }
                // The click handler captures this row's item, so a tap opens the item that was
                // bound at that time.
                holderGoods.layoutGoods1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onJoin != null) {
                            onJoin.goodsInfo(bean.getId());
                        }
                    }
                });

            }
            if ((row * 2 + 1) < beanList.size()) {
                int index = (row * 2 + 1);
                StoreHomeInfo.ListBean bean = beanList.get(index);
                holderGoods.tvTitle2.setText(bean.getTitle());
                holderGoods.tvPrice2.setText(String.valueOf(bean.getPrice()));
                if (bean.getIsGold() == 1) {
                    holderGoods.imBage2.setVisibility(View.VISIBLE);
                } else {
                    holderGoods.imBage2.setVisibility(View.INVISIBLE);
                }
                List<StoreHomeInfo.ListBean.ImgListBean> beanImgList = bean.getImgList();
                if (beanImgList != null && beanImgList.size() > 0) {
                    Glide.with(Objects.requireNonNull(getContext()))
                            .load("http://img-bucket.example/" + beanImgList.get(0).getImgurl()+"?x-oss-process=style/img_wide310")
                            .apply(options)
                            .into(holderGoods.imGoods2);
                }

                holderGoods.layoutGoods2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onJoin != null) {
                            onJoin.goodsInfo(bean.getId());
                        }
                    }
                });
                // Visibility is set on every bind because recycled holders may have been hidden
                // before.
                holderGoods.layoutGoods2.setVisibility(View.VISIBLE);
            } else {
                holderGoods.layoutGoods2.setVisibility(View.INVISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            // Adds one position for each promotion entry, then one per pair of goods. Example: 1
            // entry and 7 goods give 1 + 4 = 5.
            int data = info ==null?0:info.size();
            int goods = 0;
            // each goods row shows two items
            if (beanList != null && beanList.size()>0){
                int size = beanList.size();
                // Rounds up, so an odd leftover item still gets its own row.
                goods = size % 2 == 0 ? size / 2 : size / 2 + 1;
            }

            return data + goods;
        }

        public void setOnJoin(OnJoin onJoin) {
            this.onJoin = onJoin;
        }


    }


}
