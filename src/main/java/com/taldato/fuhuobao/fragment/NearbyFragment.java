/*
 * Shows a pull-to-refresh list of nearby stores, where each row has badges, a distance label, a
 * navigation button and up to three goods thumbnails with prices. On every resume and every
 * pull-down refresh the fragment asks its presenter for stores around the account's saved latitude
 * and longitude. The presenter answers through nearByStore with a JSON string, which Gson parses;
 * the result is filtered into the shared list that the inner Adapter also reads. Taps in rows go
 * through the OnAdapterItemClick callback installed in initData, which opens goods or store pages
 * or the navigation dialog. The empty view moves between loading, ok, empty and error states
 * around each request.
 */
package com.taldato.fuhuobao.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.store.GoodsInfoActivity;
import com.taldato.fuhuobao.activitys.store.StoreHomeActivity;
import com.taldato.fuhuobao.fragment.homeitem.HomeStoreFragment;
import com.taldato.fuhuobao.tools.LocalSpacedistance;
import com.taldato.fuhuobao.tools.mapnavigation.NavigationDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.calrino.common.app.PersenterFragment;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.data.bean.home.NearStoreInfo;
import com.calrino.factory.model.Account;
import com.calrino.factory.presenter.home.INearbyContract;
import com.calrino.factory.presenter.home.NearbyPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * View fields are filled by NearbyFragment_ViewBinding, and the presenter used by every request
 * comes from initPersenter.
 */
public class NearbyFragment extends PersenterFragment<INearbyContract.Presenter> implements INearbyContract.View {
    @BindView(R.id.im_top_bar_start)
    View inStart;
    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.re_more)
    SmartRefreshLayout refreshLayout;

    /**
     * The one list instance shared with the adapter; nearByStore clears and refills it in place
     * instead of replacing it, so the adapter's reference stays valid.
     */
    private List<NearStoreInfo.ListBean> list;
    private NearbyFragment.Adapter adapter;
    /**
     * Created once in initData and reused for every navigation tap.
     */
    private NavigationDialog navigationDialog;
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Binding the empty view to the recycler and refresh layout lets it swap between them;
        // loading is triggered before any request, so it shows until nearByStore or showError
        // answers.
        emptyView.bind(mRecyclerView, refreshLayout);
        setIemptyView(emptyView);
        iemptyView.triggerLoading();
        inStart.setVisibility(View.INVISIBLE);
        tvTitle.setText("附近");

        list = new ArrayList<>();
        adapter = new Adapter(list, getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Called on the class rather than on refreshLayout, so this sets the default header for
        // SmartRefreshLayout in general, not just for this screen.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so coming back from a goods or store page reloads the list
        // with the current saved coordinates.
        mPersenter.exNearBy(Account.getLat(), Account.getLon());
    }

    @Override
    protected void initData() {
        super.initData();
        navigationDialog=new NavigationDialog();

        // Each callback receives plain values from the tapped row, so the fragment needs no access
        // to the adapter's data.
        adapter.setOnAdapterItemClick(new OnAdapterItemClick() {
            @Override
            public void onShowGoodsInfo(int id) {
                GoodsInfoActivity.show(getContext(),id,false);
            }

            @Override
            public void onShowShop(int id) {
                StoreHomeActivity.show(getContext(),id);
            }

            @Override
            public void onMap(double latitude, double longitude) {
                if(navigationDialog!=null){
                    // The origin is the account's saved position and the destination is the tapped
                    // store; the third argument is passed as an empty string.
                    navigationDialog.setLatLngs(new LatLng(Account.getLat(),Account.getLon()),new LatLng(latitude,longitude),"");
                    // Shown in the child fragment manager, tagged with HomeStoreFragment's simple
                    // name.
                    navigationDialog.show(getChildFragmentManager(), HomeStoreFragment.class.getSimpleName());
                }
            }
        });
        // Only pull-down refresh is enabled; each refresh fetches the whole list again through the
        // same presenter call used in onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPersenter.exNearBy(Account.getLat(),Account.getLon());
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
    }

    @Override
    protected INearbyContract.Presenter initPersenter() {
        return new NearbyPresenter(this);
    }

    @Override
    public void nearByStore(String result) {
        // Gson yields null for empty input, which the info != null check below guards against.
        NearStoreInfo info=new Gson().fromJson(result,NearStoreInfo.class);
        iemptyView.triggerOk();
        list.clear();
        // Only a msg of "0" counts as success; any other msg leaves the list empty, so the empty
        // state below is shown. For example, a success response with three stores, one of which
        // has an empty goodsList, gives two rows.
        if(info!=null&&info.getMsg().equals("0")){
            if(info.getList()!=null){
                // only keep stores that have goods
                for (int i = 0; i <info.getList().size(); i++) {
                    if(info.getList().get(i).getGoodsList()!=null&&info.getList().get(i).getGoodsList().size()>0){
                        list.add(info.getList().get(i));
                    }
                }
            }else {
                // A success response without a list is shown as empty; the check below sets the
                // same state again, since the list stays empty.
                iemptyView.triggerTypeEmpty(4);
            }
            refreshLayout.finishRefresh(  true);
        }
        // The filtered row count decides the final state: one or more rows show the list,
        // otherwise empty type 4. The refresh is finished here too, which covers a non-success
        // response, where the finishRefresh above is skipped.
        if(list.size()>0){
            iemptyView.triggerOk();
            adapter.notifyDataSetChanged();
        }else {
            adapter.notifyDataSetChanged();
            iemptyView.triggerTypeEmpty(4);
            refreshLayout.finishRefresh(true);
        }
    }

    /**
     * Always shows the network-error text, whatever int is passed, before handing the value to the
     * superclass.
     */
    @Override
    public void showError(int str) {
        iemptyView.triggerError(R.string.net_error);
        refreshLayout.finishLoadMore(false);
        super.showError(str);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_nearby;
    }

    /**
     * One row per store in the list passed to the constructor, which is the fragment's shared
     * list.
     */
    class Adapter extends RecyclerView.Adapter<Adapter.BaseHolder>{

        private List<NearStoreInfo.ListBean> listBeans;
        private Context context;

        public void setOnAdapterItemClick(OnAdapterItemClick onAdapterItemClick) {
            this.onAdapterItemClick = onAdapterItemClick;
        }

        private OnAdapterItemClick onAdapterItemClick;

        /**
         * Looks up every row view once at creation, so binding does no further searches; goods
         * come in three fixed slots, each with an image, a price layout and a card.
         */
        class BaseHolder extends RecyclerView.ViewHolder {
            ImageView imHead;
            ImageView imGoods1;
            ImageView imGoods2;
            ImageView imGoods3;
            TextView tvPrice1;
            TextView tvPrice2;
            TextView tvPrice3;
            ImageView imJp;
            ImageView imSt;
            ImageView imQy;
            TextView tvMapKm;
            TextView tvName;
            View layout_dh;
            View layout1;
            View layout2;
            View layout3;
            View card1;
            View card2;
            View card3;

            public BaseHolder(View itemView) {
                super(itemView);
                tvName=itemView.findViewById(R.id.txt_store_company);
                layout_dh=itemView.findViewById(R.id.layout_dh);
                tvMapKm=itemView.findViewById(R.id.imQy);
                imHead=itemView.findViewById(R.id.im_goods_head);
                imGoods1=itemView.findViewById(R.id.im_shop_goods1);
                imGoods2=itemView.findViewById(R.id.im_shop_goods2);
                imGoods3=itemView.findViewById(R.id.im_shop_goods3);
                tvPrice1=itemView.findViewById(R.id.tv_shop_price1);
                tvPrice2=itemView.findViewById(R.id.tv_shop_price2);
                tvPrice3=itemView.findViewById(R.id.tv_shop_price3);
                imJp=itemView.findViewById(R.id.im_store_jp);
                imSt=itemView.findViewById(R.id.im_store_st);
                imQy=itemView.findViewById(R.id.im_store_qy);
                layout1=itemView.findViewById(R.id.layout_price_1);
                layout2=itemView.findViewById(R.id.layout_price_2);
                layout3=itemView.findViewById(R.id.layout_price_3);

                card1=itemView.findViewById(R.id.card_goods_im_1);
                card2=itemView.findViewById(R.id.card_goods_im_2);
                card3=itemView.findViewById(R.id.card_goods_im_3);
            }
        }

        public Adapter(List<NearStoreInfo.ListBean> listBeans,Context context){
            this.listBeans=listBeans;
            this.context=context;
        }

        @NonNull
        @Override
        public BaseHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing the
            // parent still gives the row its layout params.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_h_banner_item_layout, viewGroup, false);
            return new BaseHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BaseHolder baseHolder, int i) {
            // A null entry returns early, so nothing in that row is rebound.
            NearStoreInfo.ListBean bean=list.get(i);
            if(bean==null){
                return;
            }
            // Latitude and longitude arrive as strings and are parsed with Double.valueOf; a
            // non-numeric value throws NumberFormatException here.
            String distanceinfo= LocalSpacedistance.getDistanceToString(Double.valueOf(bean.getLat()),Double.valueOf(bean.getLng()));
            changeBage(baseHolder,list.get(i));
            baseHolder.tvName.setText(bean.getUserName());
            baseHolder.tvMapKm.setText(String.valueOf("距您约"+distanceinfo));
            // The listeners capture this bean, and they are set again on every bind, so a recycled
            // row always acts on the store it currently shows.
            baseHolder.layout_dh.setOnClickListener(v->{
                if(onAdapterItemClick!=null)
                onAdapterItemClick.onMap(Double.valueOf(bean.getLat()),Double.valueOf(bean.getLng()));
            });

            // The navigation button appears only for street shops (streetShop == 1), the same flag
            // that shows the imSt badge.
            if (bean.getStreetShop()==1) {
                baseHolder.layout_dh.setVisibility(View.VISIBLE);
            } else {
                baseHolder.layout_dh.setVisibility(View.GONE);
            }
            baseHolder.imHead.setOnClickListener(v->{
                if(onAdapterItemClick!=null)
                onAdapterItemClick.onShowShop(bean.getUserId());
            });
            // Head images are centre-cropped, and a failed load shows the fhb_photo placeholder.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .error(R.mipmap.fhb_photo);
            // The address is a fixed host, then the store's face path, then a style query
            // parameter.
            Glide.with(Objects.requireNonNull(getContext())).load("http://media-store.example/" + bean.getFace() + "?x-oss-process=style/img_wide100").apply(options).into(baseHolder.imHead);
            if(bean.getGoodsList()!=null){
                ImageView []gods={baseHolder.imGoods1,baseHolder.imGoods2,baseHolder.imGoods3};
                TextView[]tvs={baseHolder.tvPrice1,baseHolder.tvPrice2,baseHolder.tvPrice3};
                View []layout={baseHolder.layout1,baseHolder.layout2,baseHolder.layout3};
                View []card={baseHolder.card1,baseHolder.card2,baseHolder.card3};
                // All three slots are hidden first because holders are recycled; otherwise a row
                // that last showed three goods would keep extra slots for a store with fewer.
                // INVISIBLE keeps the slot spacing: a store with two goods shows slots 0 and 1,
                // and slot 2 stays blank but holds its space.
                for (int j = 0; j <card.length ; j++) {
                    card[j].setVisibility(View.INVISIBLE);
                }
                for (int j = 0; j <layout.length ; j++) {
                    layout[j].setVisibility(View.INVISIBLE);
                }
                for (int j = 0; j <(bean.getGoodsList().size()); j++) {
                    // At most three goods are shown; index 3 and above are dropped.
                    if(j>2){
                        break;
                    }
                    // An effectively final copy of j, needed by the click lambda below.
                    final int index=j;
                    card[index].setVisibility(View.VISIBLE);
                    layout[index].setVisibility(View.VISIBLE);
                    tvs[index].setText(String.valueOf(bean.getGoodsList().get(index).getPrice()));
                    // Only the first image of each good is loaded, and only when the good has at
                    // least one image.
                    if(bean.getGoodsList().get(index).getImgList()!=null&&bean.getGoodsList().get(index).getImgList().size()>0){
                        RequestOptions options2 = new RequestOptions()
                                .centerCrop()
                                .error(R.mipmap.fhb_shangpinsuolue);
                        Glide.with(Objects.requireNonNull(getContext())).load("http://media-store.example/" + bean.getGoodsList().get(index).getImgList().get(0).getImgurl() + "?x-oss-process=style/img_wide310").apply(options2).into(gods[index]);
                    }
                    gods[index].setOnClickListener(v->{
                        if(onAdapterItemClick!=null)
                        onAdapterItemClick.onShowGoodsInfo(bean.getGoodsList().get(index).getId());
                    });
                }
            }
        }

        /**
         * Each badge is shown and activated when its flag matches, and hidden and deactivated
         * otherwise: isGold == 1 for imJp, streetShop == 1 for imSt, userTypeId == 2 for imQy.
         * Both branches set the state because holders are reused.
         */
        private void changeBage(BaseHolder baseHolder, NearStoreInfo.ListBean bean) {
            if(bean==null){
                return;
            }
            if (bean.getIsGold()==1) {
                baseHolder.imJp.setVisibility(View.VISIBLE);
                baseHolder.imJp.setActivated(true);
            } else {
                baseHolder.imJp.setVisibility(View.GONE);
                baseHolder.imJp.setActivated(false);
            }
            if (bean.getStreetShop()==1) {
                baseHolder.imSt.setVisibility(View.VISIBLE);
                baseHolder.imSt.setActivated(true);
            } else {
                baseHolder.imSt.setVisibility(View.GONE);
                baseHolder.imSt.setActivated(false);
            }
            if (bean.getUserTypeId()==2) {
                baseHolder.imQy.setVisibility(View.VISIBLE);
                baseHolder.imQy.setActivated(true);
            } else {
                baseHolder.imQy.setVisibility(View.GONE);
                baseHolder.imQy.setActivated(false);
            }
        }

        @Override
        public int getItemCount() {
            // Counts the constructor's list, or returns zero when it is null.
            return listBeans==null?0:listBeans.size();
        }
    }

    /**
     * Row tap callbacks; the adapter checks for null before each call, so taps before initData
     * installs a callback do nothing.
     */
    public  interface OnAdapterItemClick{
        void onShowGoodsInfo(int id);
        void onShowShop(int id);
        void onMap(double latitude,double longitude);
    }
}
