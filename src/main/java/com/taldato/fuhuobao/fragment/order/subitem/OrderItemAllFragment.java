/*
 * Shows a paged, pull-to-refresh list of orders, filtered by the buy/sell type and an optional
 * status taken from the fragment arguments, with action buttons on each row. initWidget builds a
 * shared query map and wires refresh and load-more to the presenter. initData attaches the adapter
 * to a list that is changed in place, and onResume asks for a page once the account is logged in
 * and the list is still empty. The presenter answers through initOrderdata, which merges rows
 * according to the page counter and switches the empty view. Row buttons open NiceDialog prompts
 * whose handlers call OrderNerHelper directly, and a successful ship or cancel reloads page 1.
 */
package com.taldato.fuhuobao.fragment.order.subitem;

import android.os.Bundle;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.CommentActivity;
import com.taldato.fuhuobao.activitys.order.OrderInfoActivity;
import com.taldato.fuhuobao.activitys.order.active.ActiveCreateOrderActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.OrderCodeHelper;
import com.calrino.common.utils.TimeTools;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.order.OrderBuyGoodsInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.net.order.OrderNerHelper;
import com.calrino.factory.presenter.order.BuyGoodsOrderContract;
import com.calrino.factory.presenter.order.BuyGoodsOrderPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 显示所有订单的界面
 */

public class OrderItemAllFragment extends PersenterFragment<BuyGoodsOrderContract.Presenter> implements BuyGoodsOrderContract.OrderView {

    /**
     * Query parameters shared by every list request: size, type and, when given, status. The page
     * number is passed beside it rather than stored in it. It stays null until initWidget runs,
     * which onResume checks for.
     */
    private Map<String, Integer> map;

    /**
     * One-based page counter. Refresh and reNet reset it to 1, and load-more increments it before
     * the request. A failed load-more steps it back so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Page size sent to the server as "size". initOrderdata compares the returned row count
     * against the literal 10, so the two must agree for paging to end correctly.
     */
    private int siez = 10;
    /**
     * Either TYPE_BUY or TYPE_SELL, read from the arguments. It is sent in the query and decides
     * which buttons each row shows.
     */
    private int type;
    /**
     * Argument key under which callers put the buy/sell type.
     */
    public static final String ORDER_TYPE = "ORDER_TYPE";

    public static final int TYPE_BUY = 0;
    public static final int TYPE_SELL = 1;
    /**
     * Status filter read from the "ORDER_STATUS" argument; a negative value means no status filter
     * is sent.
     */
    private int status;

    @Override
    protected void initWidget(View root) {
        // Expects arguments holding both "ORDER_STATUS" and "ORDER_TYPE", because getArguments()
        // is used without a null check. A missing int key reads as 0, which is both TYPE_BUY and a
        // real status filter.
        super.initWidget(root);
        Bundle bundle = this.getArguments();
        status = bundle.getInt("ORDER_STATUS");
        type = bundle.getInt(ORDER_TYPE);
        map = new HashMap<>();
        map.put("size", siez);
        map.put("type", type);
        // Only a non-negative status adds a filter. For example, status -1 gives the map {size=10,
        // type=0} and lists every status, while status 1 adds status=1.
        if (status >=0){
            map.put("status",status);
        }
        Factory.LogE("map",map.toString());

        // Load-more advances the page first and then requests it. initOrderdata later uses the
        // same page value to decide whether to append rows or replace them.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                mPersenter.pullMyOrder(map, page);
            }
        });
        //刷新的时候
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Setting page to 1 before the request makes initOrderdata clear the old rows
                // instead of appending to them.
                page = 1;
                Factory.LogE("refreshLayout", page + "");
                mPersenter.pullMyOrder(map, page);
            }
        });
    }

    /**
     * Backing list handed to the adapter. It is only changed in place (clear/addAll), so the
     * adapter keeps seeing the same instance; putting a new list in this field would cut it off
     * from the adapter.
     */
    private List<OrderBuyGoodsInfo.DataBean.OrderListBean> orderListBeans;
    private Adapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void initData() {
        super.initData();
        // Creates the list that onResume and initOrderdata read, so initData has to run before
        // either of them.
        orderListBeans = new ArrayList<>();
        adapter = new Adapter(orderListBeans);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mEmptyView.bind(mRecyclerView);
        setIemptyView(mEmptyView);
        // Starts in the loading state; initOrderdata later switches it to ok or empty.
        iemptyView.triggerLoading();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when logged in, the query map exists and the list is empty. Coming back to a
        // screen that already has rows does not reload it; pull-to-refresh does that.
        if (Account.isIsLogin()) {
            if (map != null) {
                if (orderListBeans.size() == 0 ) {
                    mPersenter.pullMyOrder(map, page);
                }
            }
        }
    }

    /**
     * Resets page to 1 and reloads the first page, replacing the list. Used after a ship or
     * cancel.
     */
    private void reNet() {
        // Setting page to 1 makes initOrderdata clear the list and call finishRefresh, so the
        // reloaded first page replaces every row.
        page = 1;
        mPersenter.pullMyOrder(map, page);
    }

    @Override
    protected BuyGoodsOrderContract.Presenter initPersenter() {
        return new BuyGoodsOrderPresenter(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_order_item_all;
    }

    @Override
    public void initOrderdata(OrderBuyGoodsInfo orderBuyGoodsInfo) {
        // A null response is ignored completely: the refresh/load-more spinners are not finished
        // and the adapter is not notified.
        if (orderBuyGoodsInfo != null) {
            if (orderBuyGoodsInfo.getCode().equals("000000")) {
                if (orderBuyGoodsInfo.getData().getOrderList() != null) {
                    //如果返回满10条则表示还有更多
                    if (orderBuyGoodsInfo.getData().getOrderList().size() == 10) {
                        if (page == 1) {
                            orderListBeans.clear();
                            refreshLayout.finishRefresh(true);
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        // A short page on page 1 still replaces the list. On any page it disables
                        // load-more until the next refresh, because finishLoadMoreWithNoMoreData
                        // is called.
                        if (page == 1) {
                            orderListBeans.clear();
                            refreshLayout.finishRefresh(true);
                        }
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }

                    // Appends after the clear above, so on page 1 the list holds only the new
                    // rows.
                    orderListBeans.addAll(orderBuyGoodsInfo.getData().getOrderList());
                }
            } else {
                // A non-success code shows the server message and reports the failure to whichever
                // spinner is running.
                Toast.makeText(getContext(), orderBuyGoodsInfo.getMessage(), Toast.LENGTH_SHORT).show();
                if (page == 1) {
                    refreshLayout.finishRefresh(false);
                } else {
                    refreshLayout.finishLoadMore(false);
                    // Undoes the increment made in onLoadMore, so the next load-more asks for the
                    // page that failed. For example, if page 3 fails, page returns to 2 and the
                    // next pull requests 3 again.
                    page -= 1;
                }
            }

            // The empty view follows the list contents after merging, not the size of this
            // response, so a failed load-more keeps the rows already shown.
            if (orderListBeans.size() > 0) {
                iemptyView.triggerOk();
            } else {
                iemptyView.triggerTypeEmpty(3);
            }

            // Redraws the whole list because rows may have been cleared as well as added.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * 发货界面显示
     */
    private void showSendGoods(final int orderid) {
        // Shipping dialog for one order. The courier name and tracking number are checked before
        // sendGoods is called.
        NiceDialog.init().setLayoutId(R.layout.order_send_goods_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        EditText editText = (EditText) holder.getView(R.id.edit_wl_name);
                        EditText editText1 = (EditText) holder.getView(R.id.edit_wl_code);
                        Button btnSure = (Button) holder.getView(R.id.btn_send_goods);
                        btnSure.setOnClickListener(v -> {
                            String name = editText.getText().toString();
                            // Only the tracking number is trimmed; the name keeps surrounding
                            // spaces, which count toward its length.
                            String code = editText1.getText().toString().trim();
                            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
                                // Both fields must be non-empty, with the code longer than 4
                                // characters and the name longer than 1. For example, name "AB"
                                // with code "12345" passes, but code "1234" fails with the
                                // validation toast.
                                if (code.length() > 4 && name.length() > 1) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("expressCompany", name);
                                    map.put("expressNumber", code);
                                    map.put("orderId", orderid);
                                    sendGoods(dialog, map, btnSure);
                                    // Disables the button after the request starts so a second tap
                                    // cannot send a duplicate; both callbacks in sendGoods enable
                                    // it again.
                                    btnSure.setEnabled(false);
                                } else {
                                    Toast.makeText(getContext(), "信息校验不通过", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(getContext(), "请填写完整", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }).setShowBottom(false).setWidth(335).show(getChildFragmentManager());
    }

    /**
     * 请求发货
     */
    private void sendGoods(final BaseNiceDialog baseNiceDialog, Map<String, Object> map, final Button view) {
        // Posts the expressCompany/expressNumber/orderId map. Both outcomes close the dialog and
        // enable the send button again.
        OrderNerHelper.sendGoodsOrder(map, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
                if (view != null) {
                    view.setEnabled(true);
                }
            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
                if (stringDataBean != null) {
                    // The raw response is cast to String and parsed as JSON. Its "msg" field equal
                    // to "0" counts as success; any other value is shown as the error text.
                    String json = (String) stringDataBean.getJaon();
                    Factory.LogE("发货", json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg) && msg.equals("0")) {
                            Toast.makeText(getContext(), "发货成功", Toast.LENGTH_SHORT).show();
                            // A successful shipment reloads the list from the first page so the
                            // row's status and buttons update.
                            reNet();
                        } else {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        // A response that is not valid JSON is only printed; no toast is shown and
                        // the list is not reloaded, but the button is still enabled again below.
                        e.printStackTrace();
                    }
                }
                if (view != null) {
                    view.setEnabled(true);
                }
            }
        });

    }

    /**
     * 显示取消订单弹窗
     */
    private void showCancel(final int orderid) {
        // Reuses the shared app dialog layout, relabelling the confirm button for cancelling. The
        // left button just closes the dialog.
        NiceDialog.init().setLayoutId(R.layout.app_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        TextView view = (TextView) holder.getView(R.id.dialog_info);
                        Button view1 = (Button) holder.getView(R.id.btn_dialog_cancel);
                        Button btnSure = (Button) holder.getView(R.id.btn_dialog_determine);
                        btnSure.setText("取消订单");
                        view.setText("确认要取消订单吗？");
                        btnSure.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.bg_btn_more_color_sp_00deff));
                        view1.setOnClickListener(v -> dialog.dismiss());
                        // The confirm button is not disabled, so every tap sends another cancel
                        // request.
                        btnSure.setOnClickListener(v -> cancelOrder(dialog, orderid));
                    }
                }).setShowBottom(false).setWidth(265)
                .show(getChildFragmentManager());
    }

    /**
     * 取消订单
     */
    private void cancelOrder(final BaseNiceDialog baseNiceDialog, int orderId) {
        // Closes the dialog on both outcomes. Success is "msg" equal to "0", which shows a toast
        // and reloads the first page through reNet.
        OrderNerHelper.cancelGoodsOrder(orderId, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
                if (stringDataBean != null) {
                    String json = (String) stringDataBean.getJaon();
                    Factory.LogE("qxqxqx", json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg) && msg.equals("0")) {
                            Toast.makeText(getContext(), "取消成功", Toast.LENGTH_SHORT).show();
                            reNet();
                        } else {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    /**
     * 显示确认收货弹窗
     */
    private void showQueShoHuo(final int orderId, final OrderBuyGoodsInfo.DataBean.OrderListBean orderInfo) {
        // Confirm-receipt dialog. It keeps the order row so the review screen can be opened with
        // that order after success.
        NiceDialog.init().setLayoutId(R.layout.app_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        TextView view = (TextView) holder.getView(R.id.dialog_info);
                        Button view1 = (Button) holder.getView(R.id.btn_dialog_cancel);
                        final Button btnSure = (Button) holder.getView(R.id.btn_dialog_determine);
                        btnSure.setText("确认收货");
                        view.setText("确认收到货了吗？");
                        btnSure.setBackground(ContextCompat.getDrawable(Objects.requireNonNull(getContext()), R.drawable.bg_btn_more_color_sp_00deff));
                        view1.setOnClickListener(v -> dialog.dismiss());
                        btnSure.setOnClickListener(v -> {
                            // Disables confirm before the request so the order cannot be confirmed
                            // twice; confirmReceipt enables it again on both outcomes.
                            btnSure.setEnabled(false);
                            confirmReceipt(dialog, orderId, btnSure, orderInfo);
                        });
                    }
                }).setShowBottom(false).setWidth(265)
                .show(getChildFragmentManager());
    }

    /**
     * 确认收货的
     */
    private void confirmReceipt(final BaseNiceDialog baseNiceDialog, int orderId, final Button btn, final OrderBuyGoodsInfo.DataBean.OrderListBean orderInfo) {
        // On success ("msg" equal to "0") this opens CommentActivity with mode 1 and the order
        // serialised by Gson, instead of reloading the list.
        OrderNerHelper.confirmReceiptGoodsOrder(orderId, new DataSource.CallBack<StringDataBean>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
                if (btn != null) {
                    btn.setEnabled(true);
                }
            }

            @Override
            public void onDataLoaded(StringDataBean stringDataBean) {
                if (baseNiceDialog != null) {
                    baseNiceDialog.dismiss();
                }
                if (stringDataBean != null) {
                    String json = (String) stringDataBean.getJaon();
                    Factory.LogE("fhfhfhf", json);
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String msg = jsonObject.optString("msg");
                        if (!TextUtils.isEmpty(msg) && msg.equals("0")) {
                            Toast.makeText(getContext(), "收货成功", Toast.LENGTH_SHORT).show();
                            CommentActivity.show(getContext(), 1, new Gson().toJson(orderInfo));

                        } else {
                            Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (btn != null) {
                    btn.setEnabled(true);
                }
            }
        });
    }

    /**
     * 提醒发货方法
     */
    private void showRemindeSendGoosd(final int orderId, final boolean flog) {
        // With flog true the dialog asks for confirmation and offers a cancel button. With flog
        // false it only explains the 24-hour rule, and its confirm button merely closes it.
        NiceDialog.init().setLayoutId(R.layout.app_dialog_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(com.shehuan.nicedialog.ViewHolder holder, BaseNiceDialog dialog) {
                        TextView view = (TextView) holder.getView(R.id.dialog_info);
                        Button view1 = (Button) holder.getView(R.id.btn_dialog_cancel);
                        Button btnSure = (Button) holder.getView(R.id.btn_dialog_determine);
                        if (flog) {
                            view.setText("确认提醒卖家发货？");
                            btnSure.setText("确定");
                            view1.setText("取消");
                        } else {
                            view.setText("下单24小时后,卖家未发货\n才可提醒卖家发货");
                            // INVISIBLE, not GONE, so the hidden cancel button still takes up its
                            // space in the layout.
                            view1.setVisibility(View.INVISIBLE);
                            btnSure.setText("确定");
                        }
                        view1.setOnClickListener(v -> dialog.dismiss());
                        btnSure.setOnClickListener(v ->{
                            // Only the confirmation form sends a reminder; in the other form the
                            // button just closes the dialog.
                            if (flog){
                                remindeSend(orderId);
                            }
                            dialog.dismiss();
                        });
                    }
                }).setShowBottom(false).setWidth(265)
                .show(getChildFragmentManager());

    }

    /**
     * 提醒卖家发货
     */
    private void remindeSend(int orderId) {
        // Unlike the ship and cancel calls, this response is a plain String whose success test is
        // "code" equal to "000000"; otherwise its "message" field is shown.
        OrderNerHelper.remindeSendGoods(orderId, new DataSource.CallBack<String>() {
            @Override
            public void onDataNotAvailable(int strRes) {
                Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDataLoaded(String s) {
                if (!TextUtils.isEmpty(s)) {
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                            Toast.makeText(getContext(), "已提醒发货", Toast.LENGTH_SHORT).show();
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The raw response is logged on every path, including when it is empty.
                Factory.LogE("qwqwqwq", s);
            }
        });
    }

    /**
     * Row holder for one order. onBind fills the text fields and sets both action buttons
     * according to the order's status and the fragment's buy/sell type.
     */
    class ViewHodler extends AdapterHomeItem.ViewHolder<OrderBuyGoodsInfo.DataBean.OrderListBean> {
        private TextView tvShop, tvState, tvGoodsTitle, tvPriceAll, tvCount, tvBuyTime;
        private Button btnRight, btnLeft;
        private ImageView imGoods;
        private View itemRoot;

        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            tvShop = itemView.findViewById(R.id.txt_order_item_name);
            tvState = itemView.findViewById(R.id.tv_order_buy_state);
            tvGoodsTitle = itemView.findViewById(R.id.txt_order_goods_name);
            tvPriceAll = itemView.findViewById(R.id.txt_order_zj);
            tvCount = itemView.findViewById(R.id.txt_order_gm_num);
            tvBuyTime = itemView.findViewById(R.id.tv_order_d_time);
            imGoods = itemView.findViewById(R.id.im_order_goods);
            btnRight = itemView.findViewById(R.id.btn_order_right);
            btnLeft = itemView.findViewById(R.id.btn_order_left);
            itemRoot = itemView.findViewById(R.id.card_view_root);
        }

        @Override
        protected void onBind(final OrderBuyGoodsInfo.DataBean.OrderListBean orderListBean, int pos) {
            // A null row returns before anything is set, so a recycled view keeps the contents it
            // had before.
            if (orderListBean == null) return;
            //商品大图去加载
            RequestOptions options = new RequestOptions().error(R.mipmap.fhb_shangpinsuolue).centerCrop();
            // The image address is a fixed prefix, then the order's image path, then an
            // image-processing style query. A failed load shows the thumbnail placeholder.
            Glide.with(Objects.requireNonNull(getContext())).load("http://img.example/" + orderListBean.getImgUrl() + "?x-oss-process=" + "style/img_wide310").apply(options).into(imGoods);
            tvShop.setText(orderListBean.getShopName());
            tvGoodsTitle.setText(orderListBean.getTitle());
            tvBuyTime.setText(orderListBean.getCreateTime());
            tvPriceAll.setText(String.valueOf(orderListBean.getTotalPay()));
            tvCount.setText(String.valueOf(orderListBean.getNumber()));
            // Sets the generic status label first; some branches below overwrite it for sellers.
            tvState.setText(OrderCodeHelper.stateCodeByOrder(orderListBean.getStatus()));
            // Tapping the card opens the order details with the order id, the buy/sell type and
            // the creation time.
            itemRoot.setOnClickListener(v -> {
                OrderInfoActivity.show(getContext(), orderListBean.getOrderId(), type, orderListBean.getCreateTime());
            });
            // Buttons are recycled between rows, so each listed status sets both buttons'
            // visibility again. Statuses not listed fall to default, which changes nothing.
            switch (orderListBean.getStatus()) {
                case 0:
                    if (type != TYPE_BUY) {
                        // Orders whose orderType is 2 show no actions in status 0, for buyers and
                        // sellers alike.
                        if (orderListBean.getOrderType() == 2){
                            btnRight.setVisibility(View.INVISIBLE);
                            btnLeft.setVisibility(View.INVISIBLE);
                        }else {
                            btnRight.setVisibility(View.INVISIBLE);
                            btnLeft.setVisibility(View.VISIBLE);
                            btnLeft.setBackground(getResources().getDrawable(R.drawable.bg_btn_more_color_sp_00deff));
                            btnLeft.setTextColor(-1);
                            btnLeft.setText("立即发货");
                            btnLeft.setOnClickListener(v -> {
                                showSendGoods(orderListBean.getOrderId());
                            });
                            // This break leaves the switch straight away; the outer break below
                            // has the same effect on the other paths.
                            break;
                        }

                    } else {
                        if (orderListBean.getOrderType() == 2){
                            btnRight.setVisibility(View.INVISIBLE);
                            btnLeft.setVisibility(View.INVISIBLE);
                        }else {
                            btnRight.setVisibility(View.VISIBLE);
                            btnLeft.setVisibility(View.VISIBLE);
                            btnLeft.setBackground(getResources().getDrawable(R.drawable.bg_text_lins_sp_999));
                            btnLeft.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.txt_default_color_666));
                            btnLeft.setText("取消订单");
                            btnLeft.setOnClickListener(v -> showCancel(orderListBean.getOrderId()));
                            btnRight.setText("提醒发货");
                            btnRight.setOnClickListener(v -> {
                                // Elapsed time since creation in milliseconds, from a "yyyy-MM-dd
                                // HH:mm:ss" string. The limit is 60*60*24*1000 = 86,400,000 ms, so
                                // an order created 10 hours ago (36,000,000 ms) gets the
                                // explanatory dialog instead of the reminder.
                                long time = TimeTools.timePassed(TimeTools.strTOlong(orderListBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                                if (time >= 60 * 60 * 24 * 1000) {
                                    showRemindeSendGoosd(orderListBean.getOrderId(), true);
                                } else {
                                    //未满24小时，提示暂不能提醒发货
                                    showRemindeSendGoosd(orderListBean.getOrderId(), false);
                                }
                            });
                        }
                    }
                    break;
                case 1:
                    // For a buyer with status 1, btnLeft is shown as the confirm-receipt button.
                    if (type == TYPE_BUY) {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setBackground(getResources().getDrawable(R.drawable.bg_btn_more_color_sp_00deff));
                        btnLeft.setTextColor(-1);
                        btnLeft.setText("确认收货");
                        btnLeft.setOnClickListener(v -> {
                            showQueShoHuo(orderListBean.getOrderId(), orderListBean);
                        });
                    } else {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);

                        // Sellers see a fixed waiting label here instead of the generic status
                        // text.
                        tvState.setText("等待买家确认");
                    }
                    break;
                case 2:
                    if (type == TYPE_BUY) {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                        // Styles the left button even though it is hidden on this path.
                        btnLeft.setBackground(getResources().getDrawable(R.drawable.bg_text_lins_sp_999));
                        btnLeft.setTextColor(ContextCompat.getColor(getContext(), R.color.txt_default_color_666));
                    } else {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                        // Sellers see a fixed completed label, greyed, in place of the generic
                        // status text.
                        tvState.setText("已完成");
                        tvState.setTextColor(getResources().getColor(R.color.txt_default_color_666));
                    }
                    break;
                case 3:
                    btnRight.setVisibility(View.INVISIBLE);
                    btnLeft.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    btnRight.setVisibility(View.INVISIBLE);
                    btnLeft.setVisibility(View.INVISIBLE);

                    break;
                case 5:
                    if (type != TYPE_BUY) {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                    } else {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setBackground(getResources().getDrawable(R.drawable.bg_btn_more_color_sp_00deff));
                        btnLeft.setTextColor(-1);
                        btnLeft.setText("立即支付");
                        btnLeft.setOnClickListener(v -> {
                            // Passes the row's item count, order id and shop id through to the
                            // payment screen.
                            roPayt(orderListBean.getNumber(), orderListBean.getOrderId(), orderListBean.getShopId());
                        });
                    }
                    break;
                case 6:
                    if (type == TYPE_SELL) {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                    } else {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 7:
                    if (type == TYPE_SELL) {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                    } else {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                    }
                    break;
                case 8:
                    // For a buyer with status 8, btnLeft is shown as the review button.
                    if (type == TYPE_BUY) {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.VISIBLE);
                        btnLeft.setBackground(getResources().getDrawable(R.drawable.bg_btn_more_color_sp_00deff));
                        btnLeft.setTextColor(-1);
                        btnLeft.setText("立即评价");
                        btnLeft.setOnClickListener(v -> {
                            CommentActivity.show(getContext(), 1, new Gson().toJson(orderListBean));
                        });
                    } else {
                        btnRight.setVisibility(View.INVISIBLE);
                        btnLeft.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * 付款业务
         */
        private void roPayt(final int count, final int orderId, final int shopId) {
            // Asks for payment parameters for an existing order. Only a success code with a
            // non-empty "alipayParam" inside "data" opens ActiveCreateOrderActivity. A missing
            // "data" object ends silently with no toast.
            OrderNerHelper.reDiscountPay(orderId, new DataSource.CallBack<String>() {
                @Override
                public void onDataNotAvailable(int strRes) {
                    Toast.makeText(context, "网路错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDataLoaded(String s) {
                    // An empty response stops here with a retry toast, before any JSON parsing.
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(context, "网络错误，稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Factory.LogE("aaa", s);
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        if (!TextUtils.isEmpty(code) && code.equals("000000")) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            if (data != null) {
                                String alipayParam = data.optString("alipayParam");
                                if (!TextUtils.isEmpty(alipayParam) && alipayParam.length() > 0) {
                                    ActiveCreateOrderActivity.show(getContext(), count, orderId, alipayParam, shopId);
                                } else {
                                    Toast.makeText(context, "数据错误，稍后重试", Toast.LENGTH_SHORT).show();
                                }

                            }
                        } else {
                            String message = jsonObject.optString("message");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Adapter over the fragment's shared order list, with a single row type.
     */
    class Adapter extends AdapterHomeItem<OrderBuyGoodsInfo.DataBean.OrderListBean> {

        public Adapter(List<OrderBuyGoodsInfo.DataBean.OrderListBean> dataList) {
            super(dataList);
        }

        @Override
        protected ViewHolder<OrderBuyGoodsInfo.DataBean.OrderListBean> onViewHolder(ViewGroup parent, int resId) {
            // Inflates whatever layout id it is given, attached to the parent's layout params
            // without being added to the parent, and wraps it in the order row holder.
            View inflate = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
            ViewHodler viewHodler = new ViewHodler(inflate);
            return viewHodler;
        }

        @Override
        protected int getItemViewType(int position, OrderBuyGoodsInfo.DataBean.OrderListBean orderListBean) {
            // Every row uses the same layout, and its resource id is returned as the view type.
            return R.layout.order_goods_item_layout;
        }
    }


}
