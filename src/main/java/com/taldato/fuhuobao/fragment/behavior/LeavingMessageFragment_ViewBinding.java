/*
 * Looks up LeavingMessageFragment's RecyclerView and EmptyView in the supplied root and writes
 * them to its fields. unbind nulls both again.
 */
package com.taldato.fuhuobao.fragment.behavior;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calrino.common.weight.empty.EmptyView;
import com.taldato.fuhuobao.R;

/**
 * Binds LeavingMessageFragment's views; written in the form ButterKnife generates, which this build does not run.
 */
public class LeavingMessageFragment_ViewBinding implements Unbinder {
  private LeavingMessageFragment target;

  @UiThread
  public LeavingMessageFragment_ViewBinding(final LeavingMessageFragment target, View source) {
    this.target = target;

    // Each call throws IllegalStateException if its id is absent from source or the view is not of
    // the requested class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeavingMessageFragment target = this.target;
    // Once target is null, any further unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
  }
}
