/*
 * Fills fourteen view fields of ChoseAreaMapActivity from the source view and gives five views
 * debounced click listeners. Each listener forwards to target.onClicks, which tells the views
 * apart by id. Each clickable view is kept in its own field so unbind can detach its listener.
 * unbind then nulls everything and may run only once.
 */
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
import com.calrino.common.weight.empty.EmptyView;
import com.taldato.fuhuobao.R;

/**
 * Binds ChoseAreaMapActivity's views and clicks; written in the form ButterKnife generates, which this build does not run.
 */
public class ChoseAreaMapActivity_ViewBinding implements Unbinder {
  private ChoseAreaMapActivity target;

  /**
   * These five fields hold the clicked views only so unbind can remove their listeners.
   */
  private View view7f09011b;

  private View view7f090115;

  private View view7f090116;

  private View view7f090118;

  private View view7f0900f0;

  @UiThread
  public ChoseAreaMapActivity_ViewBinding(ChoseAreaMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseAreaMapActivity_ViewBinding(final ChoseAreaMapActivity target, View source) {
    this.target = target;

    // Scratch variable for each click target before it is stored in its field.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    // tvTitle is bound to the top bar's right-hand text view, txt_top_bar_right, not to a title
    // view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'tvTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // tv_map_city, txt_map_search and tv_map_cancer are assigned to fields here and also given
    // click listeners below.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_map_city, "field 'tvCityName'", TextView.class);
    target.tvMapSearch = Utils.findRequiredViewAsType(source, R.id.txt_map_search, "field 'tvMapSearch'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_map_search, "field 'editText'", EditText.class);
    target.tvCance = Utils.findRequiredViewAsType(source, R.id.tv_map_cancer, "field 'tvCance'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewPoi = Utils.findRequiredViewAsType(source, R.id.recycler_view_poi, "field 'mRecyclerViewPoi'", RecyclerView.class);
    target.layoutMap = Utils.findRequiredView(source, R.id.layout_map, "field 'layoutMap'");
    target.layoutSug = Utils.findRequiredView(source, R.id.layout_sug, "field 'layoutSug'");
    target.layoutPoi = Utils.findRequiredView(source, R.id.layout_poi, "field 'layoutPoi'");
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.emptyViewPoi = Utils.findRequiredViewAsType(source, R.id.empty_view_poi, "field 'emptyViewPoi'", EmptyView.class);
    // A failed lookup throws IllegalStateException naming onClicks, so all five click ids must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.map_location, "method 'onClicks'");
    view7f09011b = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread's next pass, so a
    // fast double tap calls onClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_city, "method 'onClicks'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_map_search, "method 'onClicks'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_cancer, "method 'onClicks'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    view7f0900f0 = view;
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
    // target is nulled right after this check, so a repeat unbind fails here instead of clearing
    // the fields again.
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

    // Listeners are removed before the references are dropped, so a later tap on a view that
    // outlives this binding does not reach the unbound activity.
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f0900f0.setOnClickListener(null);
    view7f0900f0 = null;
  }
}
