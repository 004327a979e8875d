/*
 * Wires GroupManagerActivity's annotated fields and click handler to real views. The constructor
 * finds each view by id under the given root, assigns it to the activity, and attaches debouncing
 * listeners on three views that all forward to onClicks. The clickable views are kept here so
 * unbind can detach their listeners. unbind clears every bound field and listener; a second call
 * throws.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  private GroupManagerActivity target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View viewGroupInfo;

  private View viewTopBarStart;

  private View viewMygroupAdd;

  @UiThread
  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // in that error.
    target.groupView = Utils.findRequiredView(source, R.id.layout_group_view, "field 'groupView'");
    target.emptyView = Utils.findRequiredView(source, R.id.layout_empty, "field 'emptyView'");
    target.groupHead = Utils.findRequiredViewAsType(source, R.id.group_head, "field 'groupHead'", ImageView.class);
    target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_group_num, "field 'tvGroupNum'", TextView.class);
    target.tvCeateTime = Utils.findRequiredViewAsType(source, R.id.tv_group_create_time, "field 'tvCeateTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'tvTitle'", TextView.class);
    // This view is both a bound field and a click source, hence the combined description.
    view = Utils.findRequiredView(source, R.id.layout_group_info, "field 'infoGroupLayout' and method 'onClicks'");
    target.infoGroupLayout = view;
    viewGroupInfo = view;
    // Debouncing collapses rapid repeated taps so onClicks runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    // The back and add views have no fields; they are looked up only to attach listeners.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    viewTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mygroup_add, "method 'onClicks'");
    viewMygroupAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind see null and throw.
    GroupManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupView = null;
    target.emptyView = null;
    target.groupHead = null;
    target.tvGroupNum = null;
    target.tvCeateTime = null;
    target.tvTitle = null;
    target.infoGroupLayout = null;
    target.rootTopBar = null;

    // Removing listeners stops these views from keeping references that reach the activity.
    viewGroupInfo.setOnClickListener(null);
    viewGroupInfo = null;
    viewTopBarStart.setOnClickListener(null);
    viewTopBarStart = null;
    viewMygroupAdd.setOnClickListener(null);
    viewMygroupAdd = null;
  }
}
