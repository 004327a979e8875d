/*
 * Shows a store's introduction from a JSON string passed in the fragment arguments. initData
 * parses that string into StoreHomeInfo. When the reply's msg is "0", initText fills in the name
 * and address and turns on a badge row for each matching user flag. Nothing is fetched here; all
 * content comes from the caller's arguments.
 */
package com.taldato.fuhuobao.fragment.store;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.shop.StoreHomeInfo;

public class StoreIntroductionFragment extends AppFragment {
    @BindView(R.id.tv_store_name)
    TextView tvName;
    @BindView(R.id.tv_store_address)
    TextView tvAddress;
    @BindView(R.id.layout_store_qy)
    View layoutQy;
    @BindView(R.id.layout_store_st)
    View layoutSt;
    @BindView(R.id.layout_store_jp)
    View layoutJp;
    @BindView(R.id.im_store_jp)
    ImageView imJp;
    @BindView(R.id.im_store_st)
    ImageView imSt;
    @BindView(R.id.im_store_qy)
    ImageView imQy;
    private String json;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_store_introduction;
    }

    @Override
    protected void initData() {
        super.initData();
        // The StoreId argument is only logged; what is shown comes from the json argument alone.
        Factory.LogE("StoreHomeFragment",getArguments().getInt("StoreId")+"");
        json = getArguments().getString("json");
        StoreHomeInfo info = new Gson().fromJson(json, StoreHomeInfo.class);
        // A null parse result, an empty msg or any msg other than "0" leaves the views exactly as
        // the layout inflated them.
        if (info!=null&&!TextUtils.isEmpty(info.getMsg())&&info.getMsg().equals("0")){
            initText(info.getUser());
        }
        Factory.LogE("json",json);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initText(StoreHomeInfo.UserBean user) {
        tvName.setText(user.getUserName());
        tvAddress.setText(user.getAddress());
        // Badge rows are only ever made visible and their icons activated, never hidden. A row
        // appears when its flag matches: isGold 1, userTypeId 2 or streetShop 1.
        if (user.getIsGold()==1){
            layoutJp.setVisibility(View.VISIBLE);
            imJp.setActivated(true);
        }
        if (user.getUserTypeId()==2){
            layoutQy.setVisibility(View.VISIBLE);
            imQy.setActivated(true);
        }
        if (user.getStreetShop() == 1) {
            layoutSt.setVisibility(View.VISIBLE);
            imSt.setActivated(true);
        }
    }

}
