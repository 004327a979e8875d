/*
 * Lets the user pick a store address on a map and returns it to the caller as a result intent.
 * initWidget sets up the map, a one-shot location request and search, and asks for location
 * permission when it is missing. A location fix centers the map and fills the city label. When a
 * pan or zoom ends, the map center is reverse-geocoded and its nearby POIs fill the first list; in
 * search mode, typing runs a keyword POI search limited to the city and fills the second list.
 * Tapping a row in either list returns lat, lon and an address string and finishes the activity,
 * with searchView switching which list is shown.
 */
package com.taldato.fuhuobao.activitys.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.app.AppFuhuobao;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.taldato.fuhuobao.tools.TextWatcherHelper;
import com.calrino.common.app.AppActivity;
import com.calrino.common.weight.empty.EmptyView;
import com.calrino.factory.Factory;
import com.calrino.factory.model.Account;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChoseAreaMapActivity extends AppActivity implements BaiduMap.OnMapStatusChangeListener, OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {
    @BindView(R.id.map_view)
    MapView mMapView;
    @BindView(R.id.txt_top_bar_right)
    TextView tvTitle;
    @BindView(R.id.root_top_bar)
    View rootTopBar;
    @BindView(R.id.tv_map_city)
    TextView tvCityName;
    @BindView(R.id.txt_map_search)
    TextView tvMapSearch;
    @BindView(R.id.edit_map_search)
    EditText editText;
    @BindView(R.id.tv_map_cancer)
    TextView tvCance;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_poi)
    RecyclerView mRecyclerViewPoi;
    @BindView(R.id.layout_map)
    View layoutMap;
    //sug
    @BindView(R.id.layout_sug)
    View layoutSug;
    @BindView(R.id.layout_poi)
    View layoutPoi;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.empty_view_poi)
    EmptyView emptyViewPoi;

    /**
     * Passed to setResult as the result code; it comes from the START_ACTIVITY extra, so callers
     * that start through show, which sets no extra, get 0.
     */
    private int activityCode;

    private GeoCoder geoCoder;
    /**
     * One option object is reused for every reverse geocode; only its location changes between
     * calls.
     */
    private ReverseGeoCodeOption reverseGeoCodeOption;
    private LocationClient locationClient;
    private PoiSearch poiSearch;

    /**
     * The adapters keep references to these two lists, so result callbacks clear and refill them
     * in place instead of assigning new lists.
     */
    private List<PoiInfo> geoPoiList;
    private List<PoiInfo> geoPoiListPoi;
    private GeoPioAdapter geoPioAdapter;
    private GeoPioAdapter geoPioAdapterPoi;

    private String city;

    public static final String START_ACTIVITY = "START_ACTIVITY";

    public static void show(Context context) {
        Intent intent = new Intent(context, ChoseAreaMapActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_chose_area_map;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        activityCode = getIntent().getIntExtra(START_ACTIVITY, 0);
        tvTitle.setText("添加店铺地址");
        emptyView.bind(mRecyclerView);
        emptyViewPoi.bind(mRecyclerViewPoi);
        setIemptyView(emptyView);
        // The map-center list stays in its loading state until the first reverse geocode returns
        // POIs.
        iemptyView.triggerLoading();
        String[] params = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // initMap runs before the permission check, so locationClient already exists when
        // onRequestPermissionsResult reads it.
        initMap();
        if (!EasyPermissions.hasPermissions(this, params)) {
            // Request code 1 must match the check in onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, "需要获取未知信息", 1, params);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The location option asks for a single fix, so a fix attempted before permission was
        // granted is requested again here once both permissions are held.
        if (requestCode == 1 && locationClient != null
                && EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationClient.requestLocation();
        }
    }

    /**
     * Set in initMap; the location listener writes location data and camera moves through it.
     */
    BaiduMap mBaiduMap;

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // The map starts at zoom 15, and a location fix later moves it in to 18.
        MapStatus mapStatus = new MapStatus.Builder().zoom(15).build();
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        mBaiduMap.setMapStatus(mapStatusUpdate);
        //开启定位
        mBaiduMap.setMyLocationEnabled(true);
        mMapView.showZoomControls(false);
        mBaiduMap.showMapPoi(true);
        //注册监听
        mBaiduMap.setOnMapStatusChangeListener(this);
        //初始化定位
        initLocationOption();
        //初始化poi
        initPoi();
    }

    /**
     * poi搜索 地理编码
     */
    private void initPoi() {
        //逆地理编码配置
        reverseGeoCodeOption = new ReverseGeoCodeOption();
        //实例地理编码
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        geoPoiList = new ArrayList<>();
        geoPioAdapter = new GeoPioAdapter(geoPoiList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(geoPioAdapter);
        //poi检索
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        geoPoiListPoi = new ArrayList<>();
        geoPioAdapterPoi = new GeoPioAdapter(geoPoiListPoi);
        mRecyclerViewPoi.setLayoutManager(new LinearLayoutManager(this));
        geoPioAdapterPoi = new GeoPioAdapter(geoPoiListPoi);
        mRecyclerViewPoi.setAdapter(geoPioAdapterPoi);
        // Each change with a non-blank trimmed keyword starts a new search; a blank keyword starts
        // none and leaves the earlier results in the list.
        editText.addTextChangedListener(new TextWatcherHelper() {
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    // The city comes from the label text, which the location fix or onResume fills
                    // with the city suffix stripped; only the first page of up to 10 results is
                    // requested.
                    poiSearch.searchInCity((new PoiCitySearchOption())
                            .city(tvCityName.getText().toString())
                            .cityLimit(true)
                            .keyword(keyword)
                            .pageNum(0)
                            .pageCapacity(10));
                    Log.e("TAG", keyword);
                }
            }
        });
        // A map-list pick returns the POI address followed by its name when the name is non-empty,
        // so address "A" and name "B" give "AB".
        geoPioAdapter.setItemClick(new ItemClick() {
            @Override
            public void itemback(PoiInfo poiInfo) {
                Intent intent = new Intent();
                String address = poiInfo.getAddress();
                if (!TextUtils.isEmpty(poiInfo.getName())) {
                    address += poiInfo.getName();
                }
                intent.putExtra("lat", poiInfo.getLocation().latitude);
                intent.putExtra("lon", poiInfo.getLocation().longitude);
                intent.putExtra("address", address);
                Factory.LogE("address", address);
                // activityCode is the result code, so the caller tells picks apart by that code
                // and reads the extras.
                setResult(activityCode, intent);
                finish();
            }
        });

        // A search-list pick rebuilds the address so that the province, city and area appear once,
        // at the front.
        geoPioAdapterPoi.setItemClick(new ItemClick() {
            @Override
            public void itemback(PoiInfo poiInfo) {
                Intent intent = new Intent();
                String address = poiInfo.getAddress();
                if (!TextUtils.isEmpty(poiInfo.getName())) {

                    address += poiInfo.getName();

                }
                // Example: address "P C A Road 5", name "Shop", province "P", city "C", area "A".
                // Removing every A, then C, then P leaves "  Road 5Shop", and the prefix then
                // gives "PCA  Road 5Shop". getArea, getCity and getProvince must be non-null,
                // because String.replace throws on a null target.
                address = address.replace(poiInfo.getArea(), "");
                address = address.replace(poiInfo.getCity(), "");
                address = address.replace(poiInfo.getProvince(), "");
                address = poiInfo.getProvince() +
                        poiInfo.getCity() +
                        poiInfo.getArea() +
                        address;
                intent.putExtra("lat", poiInfo.getLocation().latitude);
                intent.putExtra("lon", poiInfo.getLocation().longitude);
                intent.putExtra("address", address);
                setResult(activityCode, intent);
                finish();
            }
        });
    }

    /**
     * 初始化百度定位
     */
    private void initLocationOption() {
        //定位初始化
        locationClient = new LocationClient(getApplicationContext());
        // All options are set on this object before setLocOption and start, so the first fix uses
        // them.
        LocationClientOption locationOption = new LocationClientOption();
        MyLocationListener locationListener = new MyLocationListener();
        locationClient.registerLocationListener(locationListener);
        //高精度
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //bd09ll：百度经纬度坐标
        locationOption.setCoorType("bd09ll");
        //使用gps
        locationOption.setOpenGps(true);
        //设置为0，则代表单次定位，即仅定位一次
        locationOption.setScanSpan(0);
        //需要地址信息
        locationOption.setIsNeedAddress(true);
        //需要周边poi列表
        locationOption.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(locationOption);
        //开启定位
        locationClient.start();
    }

    /**
     * 定位监听
     */
    class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Fixes that AppFuhuobao.isLocated rejects are dropped without changing the map or the
            // city label.
            if (!AppFuhuobao.isLocated(bdLocation)) {
                return;
            }
            String city = bdLocation.getCity();
            //设置定位数据
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude())
                    .build();
            // Shows the user's position marker, which works because setMyLocationEnabled was
            // turned on in initMap.
            mBaiduMap.setMyLocationData(locationData);
            //移动到定位点
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(
                    new LatLng(bdLocation.getLatitude(),
                            bdLocation.getLongitude()),
                    18);
            mBaiduMap.animateMapStatus(mapStatusUpdate);
            if (!TextUtils.isEmpty(city)) {
                // Removes every occurrence of the city suffix character, so the label holds the
                // bare city name used for keyword search.
                city = city.replace("市", "");
                tvCityName.setText(city);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is told of each resume, pause and destroy through these overrides.
        mMapView.onResume();
        // 从选择城市页回来时显示选定的城市，关键词搜索在这个城市里找
        if (!TextUtils.isEmpty(Account.getCity())) {
            tvCityName.setText(Account.getCity().replace("市", ""));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick({R.id.map_location, R.id.tv_map_city, R.id.txt_map_search, R.id.tv_map_cancer, R.id.im_top_bar_start})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.tv_map_city:
                ChoseCityMapActivity.show(this);
                break;
            case R.id.txt_map_search:
                searchView(true);
                break;
            case R.id.tv_map_cancer:
                searchView(false);
                break;
            case R.id.map_location:
                // Asks again for a single fix; locationClient is always set because initMap runs
                // from initWidget.
                locationClient.requestLocation();
                break;
        }
    }

    /**
     * true shows the search input and the keyword-result list and hides the map and its list;
     * false does the opposite and clears the input.
     */
    private void searchView(boolean search) {
        if (search) {
            //显示搜索列表
            setIemptyView(emptyViewPoi);
            editText.setVisibility(View.VISIBLE);
            editText.setEnabled(true);
            editText.requestFocus();
            tvMapSearch.setVisibility(View.GONE);
            layoutMap.setVisibility(View.GONE);
            layoutSug.setVisibility(View.GONE);
            layoutPoi.setVisibility(View.VISIBLE);
            tvCance.setVisibility(View.VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, 0);
        } else {
            //显示地图
            editText.setEnabled(false);
            editText.setVisibility(View.GONE);
            layoutMap.setVisibility(View.VISIBLE);
            layoutSug.setVisibility(View.VISIBLE);
            layoutPoi.setVisibility(View.GONE);
            tvCance.setVisibility(View.GONE);
            tvMapSearch.setVisibility(View.VISIBLE);
            // Clearing the text calls afterTextChanged with an empty keyword, which starts no
            // search, so the old keyword results stay in geoPoiListPoi.
            editText.setText("");
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard that the search branch opened for editText.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            setIemptyView(emptyView);
        }
    }

    //拖动开始
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {

    }

    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus, int i) {
    }

    //拖动结束
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        //地图更新回调
        LatLng latLng = mapStatus.target;
        // The new map center is reverse-geocoded, and the list shows loading until
        // onGetReverseGeoCodeResult returns.
        reverseGeoCodeOption.location(latLng);
        geoCoder.reverseGeoCode(reverseGeoCodeOption);
        iemptyView.triggerLoading();
    }

    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
        //地图状态改变
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // When getPoiList returns null, the list and its loading state are left unchanged.
        List<PoiInfo> poiInfos = reverseGeoCodeResult.getPoiList();
        if (poiInfos != null) {
            geoPoiList.clear();
            geoPoiList.addAll(poiInfos);
            geoPioAdapter.notifyDataSetChanged();
            Log.e("poiInfos", poiInfos.toString());
            iemptyView.triggerOk();
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // A null result shows a toast and keeps the previous keyword results on screen.
        List<PoiInfo> poiInfos = poiResult.getAllPoi();
        if (poiInfos != null) {
            geoPoiListPoi.clear();
            geoPoiListPoi.addAll(poiInfos);
            geoPioAdapterPoi.notifyDataSetChanged();
            Log.e("TAG", poiInfos.toString());
        } else {
            Toast.makeText(this, "换个词试试︿(￣︶￣)︿", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }


    class GeoPioAdapter extends RecyclerView.Adapter<GeoPioAdapter.ViewHodlerGeo> {
        List<PoiInfo> poiInfoList;
        ItemClick itemClick;

        public GeoPioAdapter(List<PoiInfo> poiInfos) {
            poiInfoList = poiInfos;
        }

        @NonNull
        @Override
        public ViewHodlerGeo onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.map_list_space_layout, viewGroup, false);

            return new ViewHodlerGeo(view);
        }


        @Override
        public void onBindViewHolder(@NonNull ViewHodlerGeo viewHodlerGeo, int position) {

            // The first row, the POI nearest the result's origin, gets the highlight color; every
            // other row uses the default text color resource.
            if (position == 0) {
                viewHodlerGeo.tvName.setTextColor(Color.parseColor("#058CF9"));

            } else {

                viewHodlerGeo.tvName.setTextColor(ContextCompat.getColor(viewHodlerGeo.context, R.color.txt_default_color_666));
            }
            // A row with an empty name hides the name view, so a recycled holder does not show the
            // old text.
            if (!TextUtils.isEmpty(poiInfoList.get(position).name)) {
                viewHodlerGeo.tvName.setText(poiInfoList.get(position).name);
                viewHodlerGeo.tvName.setVisibility(View.VISIBLE);
            } else {
                viewHodlerGeo.tvName.setVisibility(View.GONE);
            }
            // The address is trimmed only for the emptiness test, so it must be non-null; the
            // untrimmed value is what gets shown.
            if (!TextUtils.isEmpty(poiInfoList.get(position).address.trim())) {
                viewHodlerGeo.tvInfo.setText(poiInfoList.get(position).address);
                viewHodlerGeo.tvInfo.setVisibility(View.VISIBLE);
            } else {
                viewHodlerGeo.tvInfo.setVisibility(View.GONE);
            }
            // The listener is set again on each bind and keeps this position, so a tap returns the
            // POI at that index of the current list.
            viewHodlerGeo.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until setItemClick registers a callback.
                    if (itemClick != null)
                        itemClick.itemback(poiInfoList.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            return poiInfoList.size();
        }

        public void setItemClick(ItemClick itemClick) {
            this.itemClick = itemClick;

        }

        /**
         * Looks up the row's views once and keeps the item context for color lookups in
         * onBindViewHolder.
         */
        class ViewHodlerGeo extends RecyclerView.ViewHolder {
            private TextView tvName, tvInfo;
            private Context context;
            private View layout;

            public ViewHodlerGeo(@NonNull View itemView) {
                super(itemView);
                tvName = itemView.findViewById(R.id.map_space_name);
                tvInfo = itemView.findViewById(R.id.map_space_info);
                context = itemView.getContext();
                layout = itemView.findViewById(R.id.layout_map_list);
            }
        }
    }


    /**
     * Called with the tapped POI; each of the two adapters gets its own implementation in initPoi.
     */
    public interface ItemClick {
        void itemback(PoiInfo poiInfo);
    }


}
