/*
 * Shows the detail screen for one goods item, including a buy-quantity sheet, a comment thread and
 * a store summary. Each time the screen resumes it asks the presenter for the goods data and the
 * first comment page. The presenter answers through initData, initComment and initFollow. The last
 * goods response, the store id, the comment page and the chosen quantity are kept in fields that
 * the click handlers read. A purchase goes from initByDialog to checkHasPwd, which opens
 * CreateOrderActivity with the order serialised as JSON. Posting a comment goes through
 * commentDiaolg and comment, which reload the first comment page when the post succeeds.
 */
package com.taldato.fuhuobao.activitys.store;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.LoginActivity;
import com.taldato.fuhuobao.activitys.account.setting.SettingListActivity;
import com.taldato.fuhuobao.activitys.behaviors.NewsActivity;
import com.taldato.fuhuobao.activitys.order.CreateOrderActivity;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.taldato.fuhuobao.tools.LocalSpacedistance;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.taldato.fuhuobao.tools.mapnavigation.NavigationDialog;
import com.taldato.fuhuobao.tools.toolactivity.GoodsImageShowActivity;
import com.taldato.fuhuobao.tools.umeng.ShareHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.dialog.AppDialogLoading;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.order.GoodsCreadOredr;
import com.calrino.factory.data.bean.shop.GoodsCommentList;
import com.calrino.factory.data.bean.shop.GoodsInfo;
import com.calrino.factory.data.bean.shop.GoodsMessageArea;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.account.AccountDataHelper;
import com.calrino.factory.net.search.SearchHelper;
import com.calrino.factory.presenter.shop.GoodsInfoPresenter;
import com.calrino.factory.presenter.shop.IGoodsInfoContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View side of the goods-info contract. The base class stores the presenter built by initPersenter
 * in mPersenter, and banner taps are routed back here through OnBannerListener.
 */
public class GoodsInfoActivity extends AppActivityPresenter<IGoodsInfoContract.Presenter> implements IGoodsInfoContract.View, OnBannerListener {
    /**
     * Intent extra keys: show writes them and initData reads them back.
     */
    private static final String GOODS_ID = "GOODS_ID";
    private static final String IS_FROMSTO_REHONE = "IS_FROMSTO_REHONE";
    /**
     * Assigned only when initData receives a response carrying the code it accepts as success. It
     * stays null until then, and the buy dialog checks it for null before use.
     */
    GoodsInfo goodsInfo;
    private int goodId;
    private boolean isFromStore;
    /**
     * Filled from the shop user id in initHeadView. It is used to open the store page and is
     * compared with the logged-in user id to stop a user buying their own goods.
     */
    private int storeId;
    /**
     * Banner image URLs rebuilt by initBanner; the same list is handed to the full-screen viewer
     * when a banner is tapped.
     */
    private ArrayList<String> imList = new ArrayList<>(5);
    private ClipboardManager cm;
    private ClipData mClipData;
    private AppDialogLoading dialogLoading;
    @BindView(R.id.tv_goods_content)
    TextView tvGoodsContent;
    @BindView(R.id.tv_goods_info_hp)
    TextView tvHp;
    @BindView(R.id.tv_shop_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_news_top)
    TextView tvNews;
    @BindView(R.id.tv_shop_falls_num)
    TextView tvGzNum;
    @BindView(R.id.tv_shop_fans_num)
    TextView tvFansNun;
    @BindView(R.id.tv_goods_default_num)
    TextView tvSelectCount;
    @BindView(R.id.tv_goods_distance)
    TextView tvShopDistance;
    @BindView(R.id.txt_store_company)
    TextView tvStoreCompany;
    @BindView(R.id.tv_goods_info_address)
    TextView tvAddress;
    @BindView(R.id.tv_store_jdgg)
    TextView tvJdgg;
    @BindView(R.id.tv_store_dhdd)
    TextView tvBtnDhDd;
    @BindView(R.id.tv_goods_buy)
    TextView tvBuy;
    @BindView(R.id.tv_yun_fei)
    TextView tvYunFei;
    @BindView(R.id.im_goods_head)
    ImageView imStoreHead;
    @BindView(R.id.im_goods_collect)
    ImageView imSollect;
    @BindView(R.id.im_goods_is_qi)
    ImageView imIsQiye;
    @BindView(R.id.im_goods_is_gold)
    ImageView imIsGold;
    @BindView(R.id.im_store_like)
    ImageView imIsLike;
    @BindView(R.id.im_goods_is_shop)
    ImageView imIsShop;
    @BindView(R.id.goods_banner)
    Banner banner;
    @BindView(R.id.goods_info_head)
    LinearLayout layoutHead;
    @BindView(R.id.goods_info_head_comment)
    CardView layoutComment;
    @BindView(R.id.goods_info_comment)
    View viewComment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more_comment)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.layout_address_root)
    LinearLayout addressRoot;
    @BindView(R.id.tv_comment_count)
    TextView tvtv_comment_count;
    private AdapterComment adapterComment;
    private List<GoodsCommentList.CommentListBean> listsComment;
    /**
     * Comment paging state. size also sets the threshold in initComment: a page with exactly size
     * items keeps load-more enabled.
     */
    private int page = 1, size = 20;
    /**
     * Quantity chosen in the buy sheet. It lives on the activity, so reopening the sheet starts
     * from the last value, and initHeadView copies it into tvSelectCount when stock is available.
     */
    private int buCount = 1;
    /**
     * Holds the most recent buy sheet so dismissBuy can close it from the sheet's close button.
     */
    private NiceDialog niceDialog;

    /**
     * When isFromStore is true, the store buttons finish this screen instead of starting another
     * StoreHomeActivity.
     */
    public static void show(Context context, int goodId, boolean isFromStore) {
        Intent intent = new Intent(context, GoodsInfoActivity.class);
        intent.putExtra(GOODS_ID, goodId);
        intent.putExtra(IS_FROMSTO_REHONE, isFromStore);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // The loading dialog also hides the head and comment sections; initHeadView and
        // initComment make them visible again once data arrives.
        showDialogLoading();
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to 0 when the extra is missing, and that 0 is then used for both the goods
        // request and the comment request.
        goodId = getIntent().getIntExtra(GOODS_ID, 0);
        isFromStore = getIntent().getBooleanExtra(IS_FROMSTO_REHONE, false);
        Factory.LogE("goods", goodId + "");
        listsComment = new ArrayList<>();
        adapterComment = new AdapterComment(listsComment);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterComment);
        // Only load-more is enabled. Its listener bumps page before requesting, so the first
        // load-more asks for page 2.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPersenter.pullComment(goodId, page, size);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goods info and comments are refetched on every resume, for example after returning from
        // login or an order. page is reset to 1 before the comment request, so initComment clears
        // the old list.
        mPersenter.getGoodsInfo(goodId);
        page = 1;
        mPersenter.pullComment(goodId, page, size);
        //用户是否新消息未读
        if (Account.isIsLogin()) {
            // The unread-news badge shows only for a logged-in account with a positive news count;
            // in every other case it is hidden but still keeps its space.
            if (Account.getNewsCount() > 0) {
                tvNews.setVisibility(View.VISIBLE);
            } else {
                tvNews.setVisibility(View.INVISIBLE);
            }
        } else {
            tvNews.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_goods_info;
    }

    @Override
    protected IGoodsInfoContract.Presenter initPersenter() {
        return new GoodsInfoPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class finishes tearing down.
        mPersenter.destory();
        super.onDestroy();
    }

    @Override
    public void initMessageArea(GoodsMessageArea msg) {
    }

    @Override
    public void initData(GoodsInfo goodsInfo) {
        // A non-null response without the success code shows the server message and leaves the
        // loading dialog open, and a null response is ignored. Only the success path stores the
        // data and fills the header.
        if (goodsInfo != null && goodsInfo.getCode().equals("000000")) {
            dialogDismiss();
            this.goodsInfo = goodsInfo;
            initHeadView(goodsInfo);
        } else if (goodsInfo != null) {
            Toast.makeText(this, goodsInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.im_goods_back, R.id.layout_comment_goods, R.id.layout_goods_follow, R.id.layout_goods_select_count,
            R.id.im_store_dhdd, R.id.tv_store_jdgg, R.id.tv_store_dhdd, R.id.fenxiang, R.id.tv_goods_buy,
            R.id.layout_news_root,
            R.id.layout_goods_store, R.id.tv_goods_info_address
    })
    void onClicks(View v) {
        switch (v.getId()) {
            case R.id.im_goods_back://返回
                finish();
                break;
            case R.id.layout_comment_goods://评论
                // Passing -1 for both ids means commentDiaolg sends neither cId nor rId, which
                // makes this a top-level comment on the goods.
                commentDiaolg(-1, -1, 0, goodId);
                break;
            case R.id.layout_goods_follow://收藏
                if (Account.isIsLogin()) {
                    // Logged-in users toggle the follow state on the server; the result comes back
                    // in initFollow, which updates the icon.
                    mPersenter.pullFollowGoods(goodId);
                } else {
                    LoginActivity.show(this);
                    Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.layout_goods_select_count://选择商品数量

                initByDialog(goodsInfo);
                break;
            case R.id.im_store_dhdd://导航到店
            case R.id.tv_store_dhdd://导航到店
                // Calls reLoacl on the app instance, then hands the navigation dialog two points:
                // the account's stored coordinates as the start and the goods coordinates and
                // address as the end.
                AppFuhuobao.INTESNC.reLoacl();
                NavigationDialog navigationDialog = new NavigationDialog();
                navigationDialog.show(getSupportFragmentManager(), "map");
                navigationDialog.setLatLngs(new LatLng(Account.getLat(), Account.getLon()), new LatLng(goodsInfo.getData().getLat(), goodsInfo.getData().getLng()),
                        goodsInfo.getData().getAddress());
                break;
            case R.id.layout_goods_store://进入商家
            case R.id.tv_store_jdgg://进入商家
                // A screen opened from a store finishes to go back instead of pushing a second
                // store page.
                if (isFromStore) {
                    finish();
                } else {
                    StoreHomeActivity.show(GoodsInfoActivity.this, storeId);
                }
                break;
            case R.id.tv_goods_buy://立即购买
                initByDialog(goodsInfo);
                break;
            case R.id.layout_news_root://消息中心
                NewsActivity.show(GoodsInfoActivity.this, 1);
                break;
            case R.id.fenxiang://分享
                // The share image defaults to the goods face image and is replaced by the first
                // gallery image when the gallery is non-empty. The shared link carries the goods
                // id, title and content.
                String f = "http://oss.example/" + goodsInfo.getData().getFace() + "?x-oss-process=style/img_wide100";
                if (goodsInfo.getData().getImgList() != null && goodsInfo.getData().getImgList().size() > 0) {
                    f = "http://oss.example/" + goodsInfo.getData().getImgList().get(0).getImgurl() + "?x-oss-process=style/img_wide100";
                }
                new ShareHelper(this).share("http://m.shop.example/goods?goodsId=" + goodsInfo.getData().getGoodsId(), goodsInfo.getData().getTitle(), goodsInfo.getData().getContent(), f);
                break;
            case R.id.tv_goods_info_address:
                // Tapping the address copies its text to the clipboard.
                copyTxt(tvAddress);
                break;
        }
    }

    private void dialogDismiss() {
        if (dialogLoading != null)
            dialogLoading.dismiss();
    }

    private void showDialogLoading() {
        // The loading dialog is created once and reused on later calls.
        if (dialogLoading == null)
            dialogLoading = AppDialogLoading.newInstance();
        dialogLoading.styleWeight(2).show(getSupportFragmentManager(), GoodsInfoActivity.class.getSimpleName());
        layoutHead.setVisibility(View.GONE);
        layoutComment.setVisibility(View.GONE);
    }

    /**
     * Opens the bottom purchase sheet. It returns without showing anything when the response or
     * its data is null, or when remaining stock is 0, in which case a restocking toast is shown.
     */
    private void initByDialog(final GoodsInfo json) {
        if (json == null) {
            return;
        }
        if (json.getData() == null) {
            return;
        }
        if (json.getData().getRemainAmount() == 0) {
            Toast.makeText(this, "备货中，请晚些时候再来-_-", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order object is captured by the sheet's listeners. Its image and order count are
        // filled in later, when the sheet is built and when buy is pressed.
        final GoodsCreadOredr oredr = new GoodsCreadOredr();
        oredr.setStoreName(json.getData().getShopUsername());
        oredr.setGoodsId(json.getData().getGoodsId());
        oredr.setCount(json.getData().getContent());
        oredr.setTitle(json.getData().getTitle());
        oredr.setPrice(json.getData().getPrice());
        oredr.setPsfs(json.getData().getFreePostage());

        niceDialog = NiceDialog.init().setLayoutId(R.layout.dialog_goods_buy_layout);
        niceDialog.setConvertListener(new ViewConvertListener() {
            @Override
            protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog baseNiceDialog) {
                ImageView headView = holder.getConvertView().findViewById(R.id.goods_buy_dialog_head);
                TextView titleView = holder.getConvertView().findViewById(R.id.tv_goods_buy_title);
                TextView remainAmountView = holder.getConvertView().findViewById(R.id.tv_goods_buy_remain_amount);
                final EditText etBuyCount = holder.getConvertView().findViewById(R.id.et_goods_by);
                final ImageView imJian = holder.getConvertView().findViewById(R.id.im_goods_jian);
                final ImageView imJia = holder.getConvertView().findViewById(R.id.im_goods_jia);
                ImageView close = holder.getConvertView().findViewById(R.id.im_goods_buy_close);
                TextView btnBuy = holder.getConvertView().findViewById(R.id.btn_order_buy);

                btnBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A logged-out user is sent to login. A logged-in user with a positive id
                        // equal to storeId is refused, because that user owns the goods.
                        if (!Account.isIsLogin()) {
                            Toast.makeText(GoodsInfoActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                            LoginActivity.show(GoodsInfoActivity.this);
                            return;
                        } else {
                            if (Account.getUserId() > 0) {
                                if (Account.getUserId() == storeId) {
                                    Toast.makeText(GoodsInfoActivity.this, "不能购买自己的商品", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }
                        // The count is read from the activity's tvSelectCount, which the edit-text
                        // watcher keeps in step. For example, typing 3 sets tvSelectCount to "3",
                        // the order count becomes 3, and the order JSON goes to checkHasPwd before
                        // the sheet closes.
                        int selectCount = Integer.valueOf(tvSelectCount.getText().toString().trim());
                        if (selectCount > 0) {
                            //添加商品
                            oredr.setOrderCount(selectCount);
                            checkHasPwd(new Gson().toJson(oredr));
                            baseNiceDialog.dismiss();
                        } else {
                            Toast.makeText(GoodsInfoActivity.this, "请添加商品", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                titleView.setText(json.getData().getTitle());
                remainAmountView.setText(String.valueOf(json.getData().getRemainAmount()));
                // The edit field starts at the remembered buCount; it is disabled and set to 0
                // only when stock is zero.
                if (json.getData().getRemainAmount() == 0) {
                    etBuyCount.setText(String.valueOf(0));
                    etBuyCount.setEnabled(false);
                } else {
                    etBuyCount.setEnabled(true);
                    etBuyCount.setText(String.valueOf(buCount));
                }
                // The minus button starts enabled only when the remembered count is above 1.
                if (buCount > 1) {
                    imJian.setEnabled(true);
                } else {
                    imJian.setEnabled(false);
                }
                // Every non-empty edit is mirrored into tvSelectCount and buCount and updates the
                // minus button. A value above stock is replaced by the stock value, which fires
                // this watcher again. For example, with stock 5 and input 8, the text becomes "5"
                // and buCount ends at 5.
                etBuyCount.addTextChangedListener(new TextWatcherHelper() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        String count = s.toString().trim();
                        if (!TextUtils.isEmpty(count) && count.length() > 0) {
                            Factory.LogE("test", count);
                            tvSelectCount.setText(count);
                            buCount = Integer.valueOf(count);
                            if (buCount == 1) {
                                imJian.setEnabled(false);
                            } else if (buCount > 1) {
                                imJian.setEnabled(true);
                            } else if (buCount == 0) {
                                imJian.setEnabled(false);
                                imJia.setEnabled(true);
                            }
                            if (buCount > json.getData().getRemainAmount()) {
                                etBuyCount.setText(String.valueOf(json.getData().getRemainAmount()));
                                Toast.makeText(GoodsInfoActivity.this, "不要大于库存哦", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

                // Minus only decrements and rewrites the text; the watcher then updates
                // tvSelectCount and the button states.
                holder.setOnClickListener(R.id.im_goods_jian, v -> {
                    buCount--;
                    etBuyCount.setText(String.valueOf(buCount));
                });
                // Plus shows a sold-out toast when stock is below 1. Otherwise it rewrites the
                // text only while the incremented count is still within stock, and shows a
                // stock-limit toast when it is not.
                holder.setOnClickListener(R.id.im_goods_jia, v -> {
                    if (json.getData().getRemainAmount() < 1) {
                        Toast.makeText(GoodsInfoActivity.this, "商品售罄", Toast.LENGTH_SHORT).show();
                    } else {
                        buCount++;
                        if (buCount <= json.getData().getRemainAmount()) {
                            etBuyCount.setText(String.valueOf(buCount));
                        } else {
                            Toast.makeText(GoodsInfoActivity.this, "库存就这么多啦 :)", Toast.LENGTH_SHORT).show();
                        }
                    }

                });

                close.setOnClickListener(v -> dismissBuy());
                // When there is a gallery, its first image is used as the sheet's header image and
                // as the order's face image. The face is set while the sheet is built, before buy
                // can be pressed.
                if (json.getData().getImgList() != null && json.getData().getImgList().size() > 0) {
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .error(R.mipmap.fhb_shangpinsuolue);
                    Glide.with(holder.getConvertView())
                            .load("http://oss.example/" + json.getData().getImgList().get(0).getImgurl() + "?x-oss-process=style/img_wide200")
                            .thumbnail(0.3f)
                            .apply(requestOptions)
                            .into(headView);
                    oredr.setFace(json.getData().getImgList().get(0).getImgurl());
                }


            }
        }).setShowBottom(true)
                .show(getSupportFragmentManager());
    }

    private void dismissBuy() {
        if (niceDialog != null) {
            niceDialog.dismiss();
        }
    }

    /**
     * Receives one comment page as raw JSON and ignores empty strings. Page 1 replaces the list
     * and later pages append to it. With size 20, a page of 20 keeps load-more available, while a
     * page of 7 marks the end. A parse with no comment list finishes load-more as failed, and the
     * section is hidden if the list ends up empty.
     */
    @Override
    public void initComment(String commentList) {
        if (TextUtils.isEmpty(commentList)) {
            return;
        }
        if (page == 1) {
            listsComment.clear();
        }
        Factory.LogE("commentList", commentList);
        layoutComment.setVisibility(View.VISIBLE);
        GoodsCommentList comment = new Gson().fromJson(commentList, GoodsCommentList.class);
        if (comment != null && comment.getCommentList() != null) {
            listsComment.addAll(comment.getCommentList());
            // The header count comes from the response's total count, not from the number of items
            // loaded so far.
            tvtv_comment_count.setText(String.valueOf("评论（" + comment.getCount() + "）"));
            adapterComment.notifyDataSetChanged();
            if (comment.getCommentList().size() == size) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.finishLoadMore(false);
        }
        if (listsComment.size() == 0) {
            layoutComment.setVisibility(View.GONE);
        }
    }

    @Override
    public void initFollow(String data) {
        Factory.LogE("收藏", data);
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String code = jsonObject.optString("msg");
                if (!TextUtils.isEmpty(code) && code.equals("0")) {
                    int follow = jsonObject.optInt("isfollow");
                    if (follow == 1) {
                        imSollect.setActivated(true);
                        Toast.makeText(GoodsInfoActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                    } else {
                        imSollect.setActivated(false);
                        Toast.makeText(GoodsInfoActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(GoodsInfoActivity.this, code, Toast.LENGTH_SHORT).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(int str) {
        super.showError(str);
        dialogDismiss();
    }

    /**
     * Adapter for top-level comments. getItemViewType returns the layout id, and onViewHolder
     * inflates that id directly.
     */
    class AdapterComment extends AdapterHomeItem<GoodsCommentList.CommentListBean> {

        public AdapterComment(List<GoodsCommentList.CommentListBean> dataList) {
            super(dataList);
        }

        @Override
        protected ViewHolder<GoodsCommentList.CommentListBean> onViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            return new ViewHolderComment(view);
        }

        @Override
        protected int getItemViewType(int position, GoodsCommentList.CommentListBean data) {
            return R.layout.leave_msg_item1_layout;
        }

        class ViewHolderComment extends AdapterHomeItem.ViewHolder<GoodsCommentList.CommentListBean> {

            private TextView tvName, tvComent, tvHf;
            private RecyclerView recyclerView;
            private AdapterComment2 adapterComment2;

            protected ViewHolderComment(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.tv_name_first);
                tvComent = itemView.findViewById(R.id.tv_comment_first);
                tvHf = itemView.findViewById(R.id.tv_hf_1);
                recyclerView = itemView.findViewById(R.id.recycler_view2);

            }

            @Override
            protected void onBind(GoodsCommentList.CommentListBean dataList, int position) {
                if (dataList != null) {
                    tvName.setText(dataList.getUserName());
                    tvComent.setText(dataList.getComment());
                    if (dataList.getReplyList() != null && dataList.getReplyList().size() > 0) {
                        // Holders are reused for different comments, so the reply adapter is
                        // rebuilt on each bind. A comment with no replies clears the nested list.
                        adapterComment2 = new AdapterComment2(dataList.getReplyList());
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        recyclerView.setAdapter(adapterComment2);
                        adapterComment2.setMainId(dataList.getId());
                        adapterComment2.notifyDataSetChanged();
                    } else {
                        recyclerView.setAdapter(null);
                    }
                    // Replying to a top-level comment sends its id as both cId and rId, with
                    // isreply 1.
                    tvHf.setOnClickListener(view -> commentDiaolg(dataList.getId(), dataList.getId(), 1, dataList.getGoodsId()));
                }
            }
        }
    }

    /**
     * Adapter for the replies under one comment. mainId is the parent comment's id and is set
     * right after construction, and each holder copies it when it is created.
     */
    class AdapterComment2 extends AdapterHomeItem<GoodsCommentList.CommentListBean.ReplyListBean> {

        private int mainId;

        public void setMainId(int mainId) {
            this.mainId = mainId;
        }

        public AdapterComment2(List<GoodsCommentList.CommentListBean.ReplyListBean> dataList) {
            super(dataList);
        }

        @Override
        protected ViewHolder<GoodsCommentList.CommentListBean.ReplyListBean> onViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
            ViewHolderComment viewHolderComment = new ViewHolderComment(itemView);
            // The holder copies mainId here, so the parent id has to be set before holders are
            // created for the id to reach their reply buttons.
            viewHolderComment.setMainId(mainId);
            return viewHolderComment;
        }

        @Override
        protected int getItemViewType(int position, GoodsCommentList.CommentListBean.ReplyListBean data) {
            return R.layout.leave_msg_item2_layout;
        }

        class ViewHolderComment extends AdapterHomeItem.ViewHolder<GoodsCommentList.CommentListBean.ReplyListBean> {

            private TextView tvName1, tvName2, tvComment, tvHf;
            private int mainId;

            public void setMainId(int mainId) {
                this.mainId = mainId;
            }

            protected ViewHolderComment(@NonNull View itemView) {
                super(itemView);
                tvName1 = itemView.findViewById(R.id.tv_name_2);
                tvName2 = itemView.findViewById(R.id.tv_name_3);
                tvComment = itemView.findViewById(R.id.tv_comment_2);
                tvHf = itemView.findViewById(R.id.tv_hf_2);
            }

            @Override
            protected void onBind(GoodsCommentList.CommentListBean.ReplyListBean dataList, int position) {
                tvName1.setText(dataList.getUserName());
                tvComment.setText(dataList.getComment());
                // Replying to a reply sends the parent comment id as cId and this reply's id as
                // rId, so the new entry stays under the same top-level comment.
                tvHf.setOnClickListener(view -> commentDiaolg(mainId, dataList.getId(), 1, dataList.getGoodsId()));
            }
        }

    }

    /**
     * Fills the header from a successful response and sets storeId for later clicks. With stock,
     * the buy button is enabled and the count shows buCount; without stock, the button is disabled
     * and the count shows 0. The address row is visible only when getInternetShop returns 1.
     */
    private void initHeadView(GoodsInfo goodsInfo) {
        Log.e("json", goodsInfo.toString());
        tvBtnDhDd.setVisibility(View.VISIBLE);
        tvJdgg.setVisibility(View.VISIBLE);
        imIsLike.setVisibility(View.GONE);
        initBanner(goodsInfo);
        layoutHead.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(goodsInfo.getData().getContent())) {
            viewComment.setVisibility(View.VISIBLE);
            tvGoodsContent.setText(goodsInfo.getData().getContent());
        }
        tvHp.setText(String.valueOf("好评率：" + goodsInfo.getData().getGoodReputation() + "%"));
        tvGoodsPrice.setText(String.valueOf(goodsInfo.getData().getPrice()));
        tvGoodsTitle.setText(goodsInfo.getData().getTitle());
        storeId = goodsInfo.getData().getShopUserId();
        tvAddress.setText(goodsInfo.getData().getAddress());
        tvStoreCompany.setText(goodsInfo.getData().getShopUsername());
        tvGoodsNum.setText(String.valueOf(goodsInfo.getData().getGoodsKind()));
        tvGzNum.setText(String.valueOf(goodsInfo.getData().getAttention()));
        tvFansNun.setText(String.valueOf(goodsInfo.getData().getFans()));
        if (goodsInfo.getData().getRemainAmount() > 0) {
            tvSelectCount.setText(String.valueOf(buCount));
            tvBuy.setText("立即购买");
            tvBuy.setEnabled(true);
        } else {
            tvSelectCount.setText(String.valueOf(0));
            tvBuy.setText("备货中");
            tvBuy.setEnabled(false);
        }
        // this.goodsInfo is the same object as the parameter, because initData assigns the field
        // before calling this method.
        if (this.goodsInfo.getData().getFreePostage() == 1) {//包邮
            tvYunFei.setText("包邮");
        } else {
            tvYunFei.setText("运费到付");
        }
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.mipmap.fhb_photo);

        Glide.with(this).load("http://oss.example/" + goodsInfo.getData().getFace() + "?x-oss-process=style/img_wide100")
                .thumbnail(0.3f)
                .apply(requestOptions)
                .into(imStoreHead);

        if (goodsInfo.getData().getIsfollow() != 0) {
            imSollect.setActivated(true);
        } else {
            imSollect.setActivated(false);
        }

        // A gold value of 0 hides the badge; any other value shows it in its activated state.
        if (goodsInfo.getData().getIsGold() == 0) {
            imIsGold.setVisibility(View.GONE);
        } else {
            imIsGold.setActivated(true);
        }
        imIsQiye.setActivated(true);
        imIsShop.setVisibility(View.GONE);
        // The distance text comes from LocalSpacedistance, using the goods coordinates.
        String s = LocalSpacedistance.getDistanceToString(goodsInfo.getData().getLat(), goodsInfo.getData().getLng());
        tvShopDistance.setText(s);

        if (this.goodsInfo != null && this.goodsInfo.getData() != null && this.goodsInfo.getData().getInternetShop() == 1) {
            addressRoot.setVisibility(View.VISIBLE);
        } else {
            addressRoot.setVisibility(View.INVISIBLE);
        }
        Factory.LogE("shop", this.goodsInfo.getData().getInternetShop() + "");
    }

    /**
     * A null image list returns before the banner is touched. Otherwise imList is rebuilt with the
     * wide image style and the banner restarts with style 2.
     */
    private void initBanner(GoodsInfo goodsInfo) {
        if (goodsInfo.getData().getImgList() == null) {
            return;
        }
        List<GoodsInfo.DataBean.ImgListBean> data = goodsInfo.getData().getImgList();

        if (data != null) {
            imList.clear();
            for (int i = 0; i < data.size(); i++) {
                imList.add("http://oss.example/" + data.get(i).getImgurl() + "?x-oss-process=style/img_wide720");
            }
        }
        banner.setImages(imList).setImageLoader(new BannerImag()).setOnBannerListener(this).setBannerStyle(2).start();
    }

    @Override
    public void OnBannerClick(int position) {
        GoodsImageShowActivity.show(this, imList);
    }

    private void copyTxt(TextView textView) {
        // Copies the view's current text as a plain-text clip labelled "text" and confirms with a
        // toast.
        if (textView != null) {
            mClipData = ClipData.newPlainText("text", textView.getText());
            cm.setPrimaryClip(mClipData);
            Toast.makeText(GoodsInfoActivity.this, "地址已复制", Toast.LENGTH_SHORT).show();
        }

    }

    //isreply(0评论1回复)
    private void commentDiaolg(final int cid, final int rid, final int isreply, final int goodsId) {
        // Logged-out users go to login. Otherwise a bottom sheet collects the text, and an empty
        // submission only shows a toast. A non-empty one sends goodsId, comment, isreply and
        // whichever of cId and rId are not -1.
        if (!Account.isIsLogin()) {
            LoginActivity.show(this);
            Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
        } else {
            NiceDialog.init().setLayoutId(R.layout.comment_dialog_layout)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                            EditText editText = holder.getView(R.id.edit_comment);
                            Button button = holder.getView(R.id.btn_comment);
                            button.setOnClickListener(view -> {
                                String s = editText.getText().toString();
                                if (!TextUtils.isEmpty(s) && s.length() > 0) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("goodsId", goodsId);
                                    map.put("comment", s);
                                    if (cid != -1) {
                                        map.put("cId", cid);
                                    }
                                    if (rid != -1) {
                                        map.put("rId", rid);
                                    }
                                    map.put("isreply", isreply);
                                    Factory.LogE("coment", map.toString());
                                    comment(map, dialog);
                                } else {
                                    Toast.makeText(GoodsInfoActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    })
                    .setShowBottom(true)
                    .show(getSupportFragmentManager());
        }
    }

    /**
     * On success the page field is reset and page 1 is reloaded, so later load-more calls
     * continue from page 2.
     */
    private void comment(Map<String, Object> map, BaseNiceDialog dialog) {
        // A network failure shows a toast and keeps the sheet open. Any loaded response closes the
        // sheet, and when msg is not "0" the msg text is shown.
        SearchHelper.commentGoods(map, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(GoodsInfoActivity.this, "留言失败，稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(StringDataBean data) {
                if (data != null) {
                    String jaon = (String) data.getJaon();
                    if (!TextUtils.isEmpty(jaon)) {
                        try {
                            JSONObject jsonObject = new JSONObject(jaon);
                            String msg = jsonObject.optString("msg");
                            if (msg.equals("0")) {
                                Factory.LogE("comment", jaon);
                                //获取评论
                                page = 1;
                                // The literal 1 and 20 match the reset page and the default size.
                                mPersenter.pullComment(goodId, 1, 20);
                            } else {
                                Toast.makeText(GoodsInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Staff accounts must first pass Factory.checkAuthori for "C001", or the purchase stops with a
     * toast. Then the server reports whether a payment password exists. Code "000000" opens order
     * creation with the order JSON, "000001" opens the settings list at index 6, and any other
     * code shows the message field.
     */
    private void checkHasPwd(final String orderJson) {
        if (Account.isIsStaff()) {
            if (!Factory.checkAuthori(Account.getPermissionsStaff(), "C001")) {
                Toast.makeText(this, "无权限，若已获得权限，请重新登录", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        AccountDataHelper.hasPayPwd(new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(GoodsInfoActivity.this, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String string) {
                if (!TextUtils.isEmpty(string)) {
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        String code = jsonObject.optString("code");
                        if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                            CreateOrderActivity.show(GoodsInfoActivity.this, orderJson);
                        } else if (!TextUtils.isEmpty(code) && code.equals("000001")) {
                            Toast.makeText(GoodsInfoActivity.this, "请先设置支付密码", Toast.LENGTH_SHORT).show();
                            SettingListActivity.show(GoodsInfoActivity.this, 6);
                        } else {
                            String msg = jsonObject.optString("message");
                            Toast.makeText(GoodsInfoActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The raw reply is logged even when parsing fails.
                    Factory.LogE("hasPwd", string);
                } else {
                    Toast.makeText(GoodsInfoActivity.this, "服务错误，稍后重试", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }

    /**
     * Banner image loader backed by Glide. path is one of the URL strings in imList, and a failed
     * load shows the goods placeholder image.
     */
    class BannerImag extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //加载图片
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.fhb_shangpinsuolue);

            Glide.with(context).load(path)
                    .thumbnail(0.4f)
                    .apply(requestOptions).into(imageView);
        }
    }
}
