/*
 * Lets the user pick goods from their own paged listing, set a quantity for each, and apply for a
 * coupon amount capped by the value of the picked goods. Goods are requested through the
 * presenter's pullMyGoods and come back as JSON in storeGoodsList, which appends them to
 * listBeans, the list the adapter renders. Each row reports check and quantity changes through
 * OnShopCartListener, keyed by adapter position, into cartMap. setVel then recomputes the count,
 * the total value and maxFhq, the ceiling that both the amount field's watcher and submit enforce.
 * Submit sends the amount and the cart's RollGoods as JSON to updataQffhq, and goodsToFhq handles
 * the reply.
 */
package com.taldato.fuhuobao.activitys.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.shopgroup.GroupManagerActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.weight.activitys.WebActivity;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.shop.GoodsReleaseManagerInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.shopcart.CouponPayContract;
import com.calrino.factory.presenter.shopcart.CouponPayPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter's results come back through the CartView callbacks storeGoodsList, goodsToFhq and
 * showError.
 */
public class CouponPayActivity extends AppActivityPresenter<CouponPayContract.Presenter> implements CouponPayContract.CartView {

    /**
     * Query filters sent with every page request; the same two entries, pass 0 and state 1, are
     * reused unchanged for each load-more.
     */
    private Map<String, Object> map;
    /**
     * Backing list shared with the adapter; pages are appended in place and become visible after
     * notifyDataSetChanged.
     */
    private List<GoodsReleaseManagerInfo.DataBean.GoodsListBean> listBeans;
    /**
     * Starts at 0, so any typed amount is over the cap until at least one row is checked.
     */
    private int maxFhq;    // 最大付货券额度
    /**
     * Number of rows loaded so far; when cartMap reaches this size the select-all box is ticked.
     */
    private int goodsCount; // 购物车多少商品
    private Adapter adapter;
    /**
     * Putting the same position again replaces its entry, so a quantity change never counts a row
     * twice.
     */
    private Map<Integer, GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods> cartMap; // 加入购物车

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cb_goods_q_all)
    CheckBox boxAll;
    @BindView(R.id.cb_goods_q_ck)
    CheckBox boxCNS1;
    @BindView(R.id.cb_goods_q_read)
    CheckBox boxCNS2;
    @BindView(R.id.tv_hj_fhq_count)
    TextView tvFhqCouny;
    @BindView(R.id.tv_select_goods_count)
    TextView tvGoodsCount;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_fhq_sl)
    EditText editTextCount;
    @BindView(R.id.layout_ti_zk)
    View rootZk;
    @BindView(R.id.layout_ti_sq)
    View rootSq;
    @BindView(R.id.layout_zgfq_root)
    View zgfqRppt;

    @BindView(R.id.layout_zj_qf_q)
    View toGroup;

    @BindView(R.id.tv_zg_qf_num)
    TextView tvZgfq;

    @BindView(R.id.root_top_bar)
    View rootTopBar;


    /**
     * page is 1-based and is advanced before each load-more; siez is the page size and also the
     * test for whether more pages remain.
     */
    int page = 1, siez = 10;

    /**
     * The zgfq value travels as the ZGFQ extra and is shown by initZgfq when non-empty.
     */
    public static void show(Context context, String zgfq) {
        Intent intent = new Intent(context, CouponPayActivity.class);
        intent.putExtra("ZGFQ", zgfq);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_coupon_pay;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);
        emptyView.bind(recyclerView, refreshLayout);
        // The empty view is handed to the base class before triggerLoading, which is reached
        // through iemptyView.
        setIemptyView(emptyView);
        // Submit stays disabled until setVel finds at least one checked row.
        btnSubmit.setEnabled(false);
        map = new HashMap<>(2);
        map.put("pass", 0);
        map.put("state", 1);
        iemptyView.triggerLoading();
        listBeans = new ArrayList<>(10);
        adapter = new Adapter(listBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mPersenter.pullMyGoods(map, page, siez);
        // Only pull-up is enabled; each pull asks for the next page with the same filters, and
        // storeGoodsList rolls page back if that request yields nothing.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPersenter.pullMyGoods(map, page, siez);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // cartMap must exist before any row click, since every listener callback below reads or
        // writes it.
        cartMap = new ArrayMap<>();
        adapter.setOnShopCartListener(new OnShopCartListener() {
            @Override
            public void onRemove(int pos) {
                // Unchecking a row drops its position and clears select-all, since at least one
                // loaded row is now off.
                if (cartMap.containsKey(pos)) {
                    cartMap.remove(pos);
                } else {
                    Factory.LogD("remove", "不存在");
                }
                boxAll.setChecked(false);
                setVel();
            }

            @Override
            public void onRemoveAll() {
                cartMap.clear();
                tvGoodsCount.setText("(0)");
            }

            @Override
            public void onAddCart(int pos, GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods bean) {
                cartMap.put(pos, bean);
                // With every loaded row checked, select-all is ticked to match.
                if (cartMap.size() == goodsCount) {
                    boxAll.setChecked(true);
                }
                setVel();
            }
        });

        // The new state is passed to ICartSelcetHelper.notifySelect; rows register with that
        // helper in onBind and answer through onSlectAll.
        boxAll.setOnClickListener(v -> {
            if (boxAll.isChecked()) {
                ICartSelcetHelper.notifySelect(true);
            } else {
                ICartSelcetHelper.notifySelect(false);
            }
        });

        editTextCount.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String v = s.toString().trim();
                if (!TextUtils.isEmpty(v)) {
                    // The field is assumed to hold digits only; a value beyond int range is
                    // treated as over the cap.
                    int _v;
                    try {
                        _v = Integer.valueOf(v);
                    } catch (NumberFormatException e) {
                        _v = Integer.MAX_VALUE;
                    }
                    // With maxFhq 75, typing 80 shows the notice and rewrites the field to 75 with
                    // the cursor at the end. The rewrite fires this watcher again, but 75 is not
                    // above the cap, so it stops there.
                    if (_v > maxFhq) {
                        Toast.makeText(CouponPayActivity.this, "申请付货券额度不大于商品价值", Toast.LENGTH_SHORT).show();
                        editTextCount.setText(String.valueOf(maxFhq));
                        editTextCount.setSelection(String.valueOf(maxFhq).length());
                    }
                }
            }
        });

        initZgfq();
    }

    private void initZgfq() {
        // The ZGFQ extra from show() replaces the layout's text only when present and non-empty.
        String zgfq = getIntent().getStringExtra("ZGFQ");
        if (!TextUtils.isEmpty(zgfq)) {
            tvZgfq.setText(zgfq);
        }

        // rootSq collapses the zgfqRppt section and shows rootZk; tapping rootZk reverses that, so
        // only one of the two is visible after either tap.
        rootSq.setOnClickListener(v -> {
            zgfqRppt.setVisibility(View.GONE);
            rootZk.setVisibility(View.VISIBLE);

        });

        rootZk.setOnClickListener(v -> {
            zgfqRppt.setVisibility(View.VISIBLE);
            rootZk.setVisibility(View.GONE);
        });


        toGroup.setOnClickListener(v -> {
            // Staff accounts get a refusal notice instead of opening GroupManagerActivity.
            if (Account.isIsStaff()) {
                Toast.makeText(this, "您无权操作", Toast.LENGTH_SHORT).show();
            } else {
                GroupManagerActivity.show(this);
            }
        });

    }

    /**
     * Recomputes everything derived from cartMap: the count label, the total value as price times
     * quantity summed over checked rows, the submit button and maxFhq. For example rows at price
     * 30 with quantity 2 and price 15 with quantity 1 give 30*2 + 15*1 = 75, which becomes both
     * the shown total and the cap.
     */
    private void setVel() {
        tvGoodsCount.setText(String.valueOf("(" + cartMap.size() + ")"));
        int vel = 0;
        for (GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods rollGoods : cartMap.values()) {
            vel += rollGoods.getGoodsPrice() * rollGoods.getApplyRoll();
        }
        if (cartMap.size() > 0) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
        maxFhq = vel;
        tvFhqCouny.setText(String.valueOf(vel));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ICartSelcetHelper's static listeners field, which as a static otherwise outlives
        // this screen.
        ICartSelcetHelper.listeners = null;
    }

    @OnClick({R.id.im_top_bar_start})
    void close() {
        finish();
    }

    @Override
    protected CouponPayContract.Presenter initPersenter() {
        return new CouponPayPresenter(this);
    }

    @OnClick({R.id.btn_submit, R.id.tv_bzs})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.tv_bzs: //兑付承诺书
                // Opens the commitment letter as a web page; the path is passed to WebActivity as
                // given.
                WebActivity.show(this, "user/commitmentLetter", "商品付货券兑付承诺书");
                break;
            case R.id.btn_submit:
                // Both commitment boxes must be ticked and the amount field non-empty before
                // anything is sent.
                if (!(boxCNS1.isChecked() && boxCNS2.isChecked())) {
                    Toast.makeText(this, "请阅读并勾选承诺书", Toast.LENGTH_SHORT).show();
                    return;
                }
                String s = editTextCount.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    Toast.makeText(this, "输入申请付货券的数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                List<GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods> beans = new ArrayList<>();
                beans.clear();
                // Only checked rows are sent; each RollGoods carries the goodsId, goodsPrice and
                // applyRoll that onBind and the row buttons filled in.
                beans.addAll(cartMap.values());
                String json = new Gson().toJson(beans);
                // The text watcher caps the amount while typing, but the cart total can drop
                // afterwards, so it is checked against maxFhq again here.
                int vel = Integer.valueOf(s);
                if (vel > maxFhq) {
                    Toast.makeText(this, "申请付货券额度不大于商品价值", Toast.LENGTH_SHORT).show();
                    return;
                }
                Factory.LogE("goodsList", json);
                mPersenter.updataQffhq(vel, json);
                break;
        }
    }


    @Override
    public void storeGoodsList(String json) {
        GoodsReleaseManagerInfo data = new Gson().fromJson(json, GoodsReleaseManagerInfo.class);
        boolean loaded = false;
        if (data.getCode().equals("000000")) {
            if (data.getData().getGoodsList() != null) {
                loaded = true;
                listBeans.addAll(data.getData().getGoodsList());
                if (data.getData().getGoodsList().size() == siez) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Runs for any success code, so rows rebind even when the page carried no list.
            adapter.notifyDataSetChanged();
        }
        if (!loaded) {
            refreshLayout.finishLoadMore(false);
            if (page > 1) {
                page--;
            }
        }
        // The empty state looks at everything loaded, not just this page, so a failed later page
        // keeps earlier rows shown; goodsCount is refreshed only when rows exist.
        if (listBeans.size() > 0) {
            goodsCount = listBeans.size();
            iemptyView.triggerOk();
        } else {
            iemptyView.triggerTypeEmpty(3);
        }
    }

    @Override
    public void goodsToFhq(String json) {
        if (json == null) return;
        try {
            JSONObject jsonObject = new JSONObject(json);
            String code = jsonObject.optString("msg");
            if (code.equals("0")) {
                Toast.makeText(this, "申请成功，耐心等待审核", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                Toast.makeText(this, code, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Factory.LogE("qffhq", json);
    }

    @Override
    public void showError(int str) {
        // Base handling runs first, then a generic retry notice is shown.
        super.showError(str);
        Toast.makeText(this, "稍后重试", Toast.LENGTH_SHORT).show();
    }

    /***********************************************************************************************
     *
     * LAYOUT LIST ITEM
     *
     ***********************************************************************************************/
    private class Adapter extends AdapterHomeItem<GoodsReleaseManagerInfo.DataBean.GoodsListBean> {

        /**
         * Handed to each holder as it is created, so it must be set before the first holder
         * exists; holders made earlier keep null.
         */
        private OnShopCartListener onShopCartListener;

        public Adapter(List<GoodsReleaseManagerInfo.DataBean.GoodsListBean> beans) {
            super(beans);

        }

        @Override
        protected ViewHolder<GoodsReleaseManagerInfo.DataBean.GoodsListBean> onViewHolder(@NonNull ViewGroup pent, int vilayoutId) {
            // vilayoutId is the layout id returned by getItemViewType and is inflated directly.
            View view = LayoutInflater.from(pent.getContext()).inflate(vilayoutId, pent, false);
            ViewHodler viewHodler = new ViewHodler(view);
            viewHodler.setOnShopCartListener(onShopCartListener);
            return viewHodler;
        }


        public void setOnShopCartListener(OnShopCartListener onShopCartListener) {
            this.onShopCartListener = onShopCartListener;
        }

        @Override

        protected int getItemViewType(int pos, GoodsReleaseManagerInfo.DataBean.GoodsListBean bean) {
            // Every row uses the same layout, whose id doubles as the view type.
            return R.layout.coupon_pay_cart_item_layout;
        }


    }

    /**
     * One cart row; it registers itself with ICartSelcetHelper so select-all can drive its
     * checkbox through onSlectAll.
     */
    class ViewHodler extends AdapterHomeItem.ViewHolder<GoodsReleaseManagerInfo.DataBean.GoodsListBean> implements ICartSelcetHelper.OnShopSelectAll {


        ImageView imGoods;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;

        CheckBox checkBox;
        EditText editText;

        ImageView imRemove;
        ImageView imAdd;

        private OnShopCartListener onShopCartListener;


        protected ViewHodler(@NonNull View itemView) {

            super(itemView);
            imGoods = itemView.findViewById(R.id.im_goods_q_cart);
            tvTitle = itemView.findViewById(R.id.tv_goods_q_title);
            tvContent = itemView.findViewById(R.id.tv_goods_q_content);
            tvPrice = itemView.findViewById(R.id.tv_goods_q_price);
            checkBox = itemView.findViewById(R.id.cb_goods_q);
            editText = itemView.findViewById(R.id.et_goods_by);
            imRemove = itemView.findViewById(R.id.im_goods_jian);
            imAdd = itemView.findViewById(R.id.im_goods_jia);

        }

        @Override
        protected void onBind(GoodsReleaseManagerInfo.DataBean.GoodsListBean bean, int pos) {
            if (bean == null) return;
            // Registration is redone on every bind so the helper maps the current position to this
            // holder.
            ICartSelcetHelper.addSelsectListener(pos, this);
            List<GoodsReleaseManagerInfo.DataBean.GoodsListBean.ImgsBean> ims = bean.getImgs();
            if (ims != null && ims.size() > 0) {
                RequestOptions options = new RequestOptions().centerCrop().error(R.mipmap.fhb_shangpinsuolue);
                Glide.with(context).load("http://images.example/" + ims.get(0).getImgurl() + "?x-oss-process=style/img_wide200").apply(options).into(imGoods);
            }

            tvTitle.setText(bean.getTitle());
            tvContent.setText(bean.getContent());
            tvPrice.setText(String.valueOf(bean.getPrice()));
            final GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods rollGoods;
            // The bean keeps its RollGoods across rebinds, so quantities chosen earlier survive
            // scrolling; a missing one is created and stored on the bean.
            if (bean.getRollGoods() == null) {
                rollGoods = new GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods();
            } else {
                rollGoods = bean.getRollGoods();
            }
            bean.setRollGoods(rollGoods);

            Factory.LogE("TAG", pos + " " + rollGoods);
            // Quantity is at least 1: a fresh RollGoods at 0 becomes 1, and the minus button is
            // disabled at 1.
            if (rollGoods.getApplyRoll() == 0) {
                rollGoods.setApplyRoll(1);
            }
            if (rollGoods.getApplyRoll() <= 1) {
                imRemove.setEnabled(false);
            }
            editText.setText(String.valueOf(rollGoods.getApplyRoll()));
            checkBox.setChecked(bean.isCheck());
            // goodsId and price are copied onto the RollGoods because setVel and the submitted
            // JSON read them from there.
            rollGoods.setGoodsId(bean.getGoodsId());
            rollGoods.setGoodsPrice(bean.getPrice());

            // 加号
            imAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Plus stops at remainAmount: with remainAmount 3 and quantity 3 the stock
                    // notice shows and nothing changes. Raising the quantity above 1 also checks
                    // the row.
                    if (rollGoods.getApplyRoll() < bean.getRemainAmount()) {
                        rollGoods.setApplyRoll(rollGoods.getApplyRoll() + 1);
                        if (rollGoods.getApplyRoll() > 1) {
                            imRemove.setEnabled(true);
                            checkBox.setChecked(true);
                        }
                        editText.setText(String.valueOf(rollGoods.getApplyRoll()));
                    } else {
                        Toast.makeText(context, "不要大于库存( ⊙ o ⊙ )", Toast.LENGTH_SHORT).show();
                    }
                    // The bean's check flag follows the box, and cartMap is updated under the same
                    // position, replacing any earlier entry so setVel sees the new quantity.
                    bean.setCheck(checkBox.isChecked());
                    if (!checkBox.isChecked()) {
                        if (onShopCartListener != null) {
                            onShopCartListener.onRemove(pos);
                        }
                    } else {
                        onShopCartListener.onAddCart(pos, rollGoods);
                    }
                }
            });
            // 减号
            imRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Minus always leaves the row checked; disabling the button at 1 keeps the
                    // quantity from going below 1.
                    rollGoods.setApplyRoll(rollGoods.getApplyRoll() - 1);
                    if (rollGoods.getApplyRoll() <= 1) {
                        imRemove.setEnabled(false);
                    }
                    checkBox.setChecked(true);
                    editText.setText(String.valueOf(rollGoods.getApplyRoll()));
                    bean.setCheck(checkBox.isChecked());
                    if (!checkBox.isChecked()) {
                        if (onShopCartListener != null) {
                            onShopCartListener.onRemove(pos);
                        }
                    } else {
                        onShopCartListener.onAddCart(pos, rollGoods);
                    }
                }
            });

            checkBox.setOnClickListener(v -> {
                // A direct tap mirrors the box into the bean, then removes or adds this position
                // in cartMap.
                bean.setCheck(checkBox.isChecked());
                if (!checkBox.isChecked()) {
                    if (onShopCartListener != null) {
                        onShopCartListener.onRemove(pos);
                    }
                } else {
                    onShopCartListener.onAddCart(pos, rollGoods);
                }

            });

            // 设置editext
            editText.setEnabled(false);
            Factory.LogE("TAG2", pos + " " + rollGoods + " " + rollGoods);
        }

        public void setOnShopCartListener(OnShopCartListener onShopCartListener) {
            this.onShopCartListener = onShopCartListener;
        }

        @Override
        public void onSlectAll(boolean isSelect) {
            // Sets the check mark and runs the row's own click, which adds it to or removes it
            // from cartMap.
            checkBox.setChecked(isSelect);
            checkBox.callOnClick();
        }
    }

    /**
     * Callbacks from rows to the activity, keyed by adapter position, which is also the cartMap
     * key.
     */
    interface OnShopCartListener {

        void onRemove(int pos);

        void onRemoveAll();

        void onAddCart(int pos, GoodsReleaseManagerInfo.DataBean.GoodsListBean.RollGoods bean);
    }
}
