package com.taldato.fuhuobao.activitys.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.taldato.fuhuobao.R;
import com.calrino.common.weight.empty.EmptyView;

/**
 * Binds the map, search and list views of ChoseAreaMapActivity and routes its five clicks to
 * onClicks.
 */
public class ChoseAreaMapActivity_ViewBinding implements Unbinder {
  private ChoseAreaMapActivity target;

  private View viewTvMapCity;

  private View viewTxtMapSearch;

  private View viewTvMapCancer;

  private View viewMapLocation;

  private View viewImTopBarStart;

  @UiThread
  public ChoseAreaMapActivity_ViewBinding(ChoseAreaMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseAreaMapActivity_ViewBinding(final ChoseAreaMapActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'tvTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.tv_map_city, "field 'tvCityName' and method 'onClicks'");
    target.tvCityName = Utils.castView(view, R.id.tv_map_city, "field 'tvCityName'", TextView.class);
    viewTvMapCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_map_search, "field 'tvMapSearch' and method 'onClicks'");
    target.tvMapSearch = Utils.castView(view, R.id.txt_map_search, "field 'tvMapSearch'", TextView.class);
    viewTxtMapSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_map_search, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_map_cancer, "field 'tvCance' and method 'onClicks'");
    target.tvCance = Utils.castView(view, R.id.tv_map_cancer, "field 'tvCance'", TextView.class);
    viewTvMapCancer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewPoi = Utils.findRequiredViewAsType(source, R.id.recycler_view_poi, "field 'mRecyclerViewPoi'", RecyclerView.class);
    target.layoutMap = Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'");
    target.layoutSug = Utils.findRequiredView(source, R.id.layout_sug, "field 'layoutSug'");
    target.layoutPoi = Utils.findRequiredView(source, R.id.layout_poi, "field 'layoutPoi'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.emptyViewPoi = Utils.findRequiredViewAsType(source, R.id.empty_view_poi, "field 'emptyViewPoi'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.map_location, "method 'onClicks'");
    viewMapLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    viewImTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseAreaMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvTitle = null;
    target.rootTopBar = null;
    target.tvCityName = null;
    target.tvMapSearch = null;
    target.editText = null;
    target.tvCance = null;
    target.mRecyclerView = null;
    target.mRecyclerViewPoi = null;
    target.layoutMap = null;
    target.layoutSug = null;
    target.layoutPoi = null;
    target.emptyView = null;
    target.emptyViewPoi = null;

    viewTvMapCity.setOnClickListener(null);
    viewTvMapCity = null;
    viewTxtMapSearch.setOnClickListener(null);
    viewTxtMapSearch = null;
    viewTvMapCancer.setOnClickListener(null);
    viewTvMapCancer = null;
    viewMapLocation.setOnClickListener(null);
    viewMapLocation = null;
    viewImTopBarStart.setOnClickListener(null);
    viewImTopBarStart = null;
  }
}
