/*
 * Collects a name, phone number, region and street detail, and submits them as one new address.
 * Tapping the region row asks the presenter for the first level of regions and opens a multi-level
 * bottom dialog. Each level picked there asks the presenter for the next level, and every reply
 * reaches the dialog through cityData. Once all levels are chosen, the joined names appear in the
 * region text. Submitting checks the fields, posts name, phone and one joined address string
 * through MineDataHelper, and keeps the button disabled until onDataLoaded or onDataNotAvailable
 * reports back.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lubin.widget.dialog.MultiLevelBottomDialog;
import com.lubin.widget.dialog.OnMultilevelCallBack;
import com.lubin.widget.dialog.data.CityData;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivityPresenter;
import com.calrino.common.helper.utils.Dp2Px;
import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.utils.RuleHelper;
import com.calrino.factory.Factory;
import com.calrino.factory.data.bean.AddressData;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.data.bean.home.AddressBean;
import com.calrino.factory.net.mine.MineDataHelper;
import com.calrino.factory.presenter.account.appsetting.AddressActivityPersenter;
import com.calrino.factory.presenter.account.appsetting.IAddressActivityContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two roles: it is the presenter's view, which receives region lists, and it is the
 * callback for the submit request, so both network paths end in this activity.
 */
public class AddressActivity extends AppActivityPresenter<IAddressActivityContract.AddressPersenter> implements IAddressActivityContract.AddressView, DataSource.CallBack<StringDataBean> {

    /**
     * Intent extra key for an optional JSON-encoded AddressBean.DataBean, used only to prefill the
     * name and phone fields.
     */
    public static final String ADDRESS = "ADDRESS"; //地址信息

    @BindView(R.id.btn_submit)
    Button btnSub;

    @BindView(R.id.txt_top_bar_title)
    TextView txtTitle;

    @BindView(R.id.txt_address_region)
    TextView txtRegion;

    @BindView(R.id.switch_add)
    Switch aSwitch;

    @BindView(R.id.et_name)
    EditText editName;

    @BindView(R.id.et_phone)
    EditText editPhone;

    @BindView(R.id.at_address_more)
    EditText editAddressMore;

    @BindView(R.id.root_top_bar)
    View rootTopBar; //状态栏


    /**
     * One list instance that is cleared and refilled on every cityData call, so it only ever holds
     * the level from the latest reply.
     */
    private List<CityData.DateBean> cityDataOne;//一级
    /**
     * Raw JSON from the intent; it is null or empty when show was given no address, and then
     * initData prefills nothing.
     */
    private String haveAddress; //已有地址
    /**
     * Space-joined names from the last full selection, for example province P, city C, empty
     * county and street S give "P C S"; empty parts add no space.
     */
    private String citySelectName;

    public static void show(Context context,String address) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra(ADDRESS,address);
        context.startActivity(intent);
    }

    /**
     * Built once in initWidget and reused for every tap on the region row.
     */
    private MultiLevelBottomDialog multiLevelBottomDialog;

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        txtTitle.setText("新增地址");
        initMultilevel();
        // Read here because initData's prefill depends on haveAddress.
        haveAddress = getIntent().getStringExtra(ADDRESS);
        aSwitch.setChecked(true);
    }

    @Override
    protected void initData() {
        super.initData();
        if(!TextUtils.isEmpty(haveAddress)){
            // A non-empty string that is not valid JSON for DataBean makes Gson throw here.
            AddressBean.DataBean dataBean = new Gson().fromJson(haveAddress, AddressBean.DataBean.class);
            editName.setText(dataBean.getName());
            editPhone.setText(dataBean.getPhone());
        }
    }

    //初始化多级选择框
    private void initMultilevel() {
        // 400dp is converted to pixels for the dialog height.
        multiLevelBottomDialog = MultiLevelBottomDialog.newInstance()
                .initDialogHeight(Dp2Px.dip2px(this, 400))
                .initTopTitle("添加地址");
        multiLevelBottomDialog.setListener(new OnMultilevelCallBack() {
            @Override
            public void onSelectedCallBack(String keyId, String name, int level) {
                // Each intermediate pick asks the presenter for the children of the chosen name at
                // that level; the result comes back through cityData with a type that loadData
                // uses.
                mPersenter.cityDataByCode(name,level);
            }

            @Override
            public void onFullSelectedCallBack(String provinceName, String cityName, String countyName, String streetName, String unionCode) {
                StringBuilder builder = new StringBuilder();
                if (!TextUtils.isEmpty(provinceName)) {
                    builder.append(provinceName);
                }

                if (!TextUtils.isEmpty(cityName)) {
                    builder.append(" ");
                    builder.append(cityName);
                }

                if (!TextUtils.isEmpty(countyName)) {
                    builder.append(" ");
                    builder.append(countyName);
                }

                if (!TextUtils.isEmpty(streetName)) {
                    builder.append(" ");
                    builder.append(streetName);
                }
                // Stored and shown together, so the region text always matches the last completed
                // selection.
                citySelectName = builder.toString();
                txtRegion.setText(citySelectName);
            }
        });
    }

    @OnClick({R.id.layout_address, R.id.im_top_bar_start, R.id.btn_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                upAddress();
                break;
            case R.id.layout_address:
                // Requests level 1 before the dialog opens; that list reaches the dialog only
                // through cityData.
                mPersenter.cityData(1);
                // The class's simple name serves as the fragment tag.
                multiLevelBottomDialog.show(getSupportFragmentManager(), this.getClass().getSimpleName());
                break;
            case R.id.im_top_bar_start:
                finish();
                break;
        }
    }

    //上传地址
    private void upAddress() {
        String phone = editPhone.getText().toString();
        String name = editName.getText().toString();
        String citybark = editAddressMore.getText().toString().trim();
        // The displayed region text is read as it stands; no region code is sent.
        String cityCode = txtRegion.getText().toString();

        Factory.LogE("addrea",cityCode+citybark);

        // Only the trimmed detail is checked here; name and phone are checked next.
        if(TextUtils.isEmpty(citybark)){
            Toast.makeText(AddressActivity.this, "地址不完整", Toast.LENGTH_SHORT).show();
            return;
        }

        // The region and the detail are joined with no separator, for example "P C" and "Road 1"
        // give "P CRoad 1".
        String address = cityCode+citybark;

        if(TextUtils.isEmpty(phone) || TextUtils.isEmpty(name) || TextUtils.isEmpty(address)){
            Toast.makeText(AddressActivity.this, "信息填写不完整", Toast.LENGTH_SHORT).show();
            return;
        }

        if(!RuleHelper.isMobile(phone)){
            Toast.makeText(AddressActivity.this, "手机号验证失败", Toast.LENGTH_SHORT).show();
            return;
        }

        // The server receives only these three keys.
        Map<String,String> params = new HashMap<>();
        params.put("name",name);
        params.put("phone",phone);
        params.put("address",address);
        MineDataHelper.updataAddress(params,this);
        // Disabled after the request is sent so repeated taps can't submit twice;
        // onDataNotAvailable or a non-success reply enables it again.
        btnSub.setEnabled(false);
    }

    @Override
    protected IAddressActivityContract.AddressPersenter initPersenter() {
        return new AddressActivityPersenter(this);
    }

    //获取地址信息-城市信息
    @Override
    public void cityData(String data, int type) {
        if (cityDataOne == null) {
            cityDataOne = new ArrayList<>();
        }
        cityDataOne.clear();
        if(data != null){
            AddressData addressData = new Gson().fromJson(data, AddressData.class);

            if(addressData != null && addressData.getCode().equals("000000") && addressData.getData() != null){
                for (int i = 0; i < addressData.getData().size(); i++) {
                    // Each server entry is copied into the dialog's own bean type, keeping only
                    // its code and name.
                    CityData.DateBean dateBean = new CityData.DateBean();
                    dateBean.setCode(addressData.getData().get(i).getCode());
                    dateBean.setName(addressData.getData().get(i).getName());
                    cityDataOne.add(dateBean);
                }
            }
            multiLevelBottomDialog.loadData(cityDataOne, type);
        }
    }


    @Override
    public void onDataLoaded(StringDataBean updateData) {
        if(updateData != null && updateData.getJaon() != null){
            Factory.LogE("address",updateData.getJaon().toString());
            String data = updateData.getJaon().toString();
            try {
                JSONObject object = new JSONObject(data);
                String code = object.optString("code");
                // optString returns an empty string when the key is missing, so the toast may be
                // blank.
                String message = object.optString("message");
                if(!TextUtils.isEmpty(code) && code.equals("000000")){
                    Toast.makeText(AddressActivity.this,"地址添加成功",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(AddressActivity.this,message,Toast.LENGTH_SHORT).show();
                    btnSub.setEnabled(true);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showError(int code) {
        super.showError(code);
        Toast.makeText(AddressActivity.this,"网络错误，稍后重试",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataNotAvailable(int strRes) {
        // Enables submit again so the user can retry after a failed request.
        Toast.makeText(AddressActivity.this,"请稍后重试",Toast.LENGTH_SHORT).show();
        btnSub.setEnabled(true);
    }

    /**
     * @返回 布局ID
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_address;
    }

}
