package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;
<<<<<<< HEAD
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrino.common.weight.empty.EmptyView;
import com.taldato.fuhuobao.R;

/**
 * Binds AddressListFragment's views; written in the form ButterKnife generates, which this build does not run.
=======

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.calrino.common.weight.empty.EmptyView;

/**
 * Binds the address list and its empty view.
>>>>>>> area-c
 */
public class AddressListFragment_ViewBinding implements Unbinder {
  private AddressListFragment target;

  @UiThread
<<<<<<< HEAD
  public AddressListFragment_ViewBinding(final AddressListFragment target, View source) {
=======
  public AddressListFragment_ViewBinding(AddressListFragment target, View source) {
>>>>>>> area-c
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_setting_view, "field 'mEmptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
  }
}
