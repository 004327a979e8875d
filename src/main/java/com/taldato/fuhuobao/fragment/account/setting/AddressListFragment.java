/*
 * Fetches the user's address through MineDataHelper and shows it as a one-row list, with an
 * EmptyView covering the loading and empty states. initWidget sets up the empty view, list and
 * adapter and starts the loading state; initData then requests the address with this fragment as
 * the callback. onDataLoaded parses the JSON reply with Gson into at most one entry and tells the
 * OnAddress listener when an entry is shown. Each row's settings icon opens AddressActivity with
 * its entry serialized back to JSON.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.activitys.account.setting.AddressActivity;
import com.taldato.fuhuobao.fragment.homeitem.adapter.AdapterHomeItem;
import com.calrino.common.app.AppFragment;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.OrderCodeHelper;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.home.AddressBean;
import com.calrino.factory.net.mine.MineDataHelper;

import java.util.ArrayList;
import java.util.List;

public class AddressListFragment extends AppFragment implements DataSource.CallBack<StringDataBean> {
    /**
     * Shared with the adapter by reference, so changes here show after a notify; it holds zero or
     * one entry, because each load clears it and adds at most data.getData().
     */
    private List<AddressBean.DataBean> list;
    private Adapter adapter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_setting_view)
    EmptyView mEmptyView;

    /**
     * Optional; it must be set before a load finishes to be told about that load.
     */
    private   OnAddress onAddress;
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_address_list;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The empty view is bound to the list and passed to setIemptyView before iemptyView is
        // used for the loading state.
        mEmptyView.bind(mRecyclerView);
        setIemptyView(mEmptyView);
        iemptyView.triggerLoading();
        list = new ArrayList<>(1);
        adapter = new Adapter(list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        MineDataHelper.pullAddress(this);
    }

    @Override
    public void onDataLoaded(StringDataBean addressBean) {
        // A null reply or an empty JSON string is only logged, and the loading state stays as it
        // was.
        if (addressBean !=null && !TextUtils.isEmpty((String) addressBean.getJaon())){
            AddressBean data = new Gson().fromJson((String) addressBean.getJaon(), AddressBean.class);
            // The previous entry is dropped before the new reply is checked, so a null parse
            // result also leaves the list empty.
            list.clear();
            if (data ==null){
                iemptyView.triggerTypeEmpty(3);
                return;
            }
            // An entry is kept only when it exists, has a non-empty address and the reply code is
            // "000000"; otherwise the list stays empty and the empty state of type 3 is shown
            // below.
            if (data.getData() !=null && !TextUtils.isEmpty(data.getData().getAddress()) && data.getCode().equals("000000")){
                list.add(data.getData());
                iemptyView.triggerOk();
                adapter.notifyDataSetChanged();
            }

            adapter.notifyDataSetChanged();

            if (list.size()>0){

                // onHiead fires only when an entry was added and a listener has been set.
                if (onAddress !=null&&data.getData() !=null){
                    onAddress.onHiead();
                }

            }else {
                iemptyView.triggerTypeEmpty(3);
            }
            Factory.LogE("address",addressBean.getJaon().toString());
        }else {
            Factory.LogE("address","address");
        }
    }

    @Override
    public void onDataNotAvailable(int type) {
        // Every failure shows the empty state of type 4, whatever type the data source passes.
        iemptyView.triggerTypeEmpty(4);

    }

    public void setOnAddress(OnAddress onAddress) {
        this.onAddress = onAddress;
    }

    /**
     * Lets the host learn that an address is present.
     */
    public interface OnAddress{
        /**
         * 有地址
         */
        void onHiead();
    }


    /**
     * Every row uses the same item layout, and the layout id returned as the view type is what
     * onViewHolder inflates.
     */
    class Adapter extends AdapterHomeItem<AddressBean.DataBean>{

        public Adapter(List<AddressBean.DataBean> list) {
            super(list);
        }

        @Override
        protected ViewHolder<AddressBean.DataBean> onViewHolder(ViewGroup viewGroup, int viewType) {
            View root = LayoutInflater.from(viewGroup.getContext()).inflate(viewType, viewGroup, false);
            return new ViewHodler(root);
        }

        @Override
        protected int getItemViewType(int position, AddressBean.DataBean addressBean) {
            return  R.layout.seting_address_list_item_layout;
        }
    }

    class ViewHodler extends AdapterHomeItem.ViewHolder<AddressBean.DataBean>{
        private TextView tvName,tvPhone,tvAddress,tvIsDefault;
        private ImageView imSet;
        protected ViewHodler(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.txt_address_name);
            tvPhone = itemView.findViewById(R.id.txt_address_phone);
            tvAddress = itemView.findViewById(R.id.tv_address_info);
            imSet = itemView.findViewById(R.id.im_address_set);
        }

        @Override
        protected void onBind(AddressBean.DataBean dataBean, int position) {

            // The click listener is set before the empty-address check, so even a row without an
            // address opens AddressActivity with its entry as JSON.
            imSet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressActivity.show(AddressListFragment.this.getContext(),new Gson().toJson(dataBean));
                }
            });
            if (TextUtils.isEmpty(dataBean.getAddress())){
                return;
            }
            tvName.setText(dataBean.getName());
            tvAddress.setText(dataBean.getAddress());
            // The phone number is shown masked through OrderCodeHelper.hidePhone.
            tvPhone.setText(OrderCodeHelper.hidePhone(dataBean.getPhone()));
        }
    }
}
