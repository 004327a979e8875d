/*
 * Finds the comment list's EmptyView and RecyclerView in the given root and assigns them to
 * CommentGoodsListFragment. unbind sets both back to null and works only once.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.calrino.common.weight.empty.EmptyView;

/**
 * Binds the comment list and its empty view.
 */
public class CommentGoodsListFragment_ViewBinding implements Unbinder {
  private CommentGoodsListFragment target;

  @UiThread
  public CommentGoodsListFragment_ViewBinding(CommentGoodsListFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field when the id is absent from
    // source or the view has another class.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGoodsListFragment target = this.target;
    // Because target is nulled here, calling unbind again throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mRecyclerView = null;
  }
}
