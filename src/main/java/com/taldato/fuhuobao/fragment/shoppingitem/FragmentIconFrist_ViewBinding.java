/*
 * Finds the single RecyclerView in FragmentIconFrist's root and stores it on mRecyclerView. unbind
 * clears it again.
 */
package com.taldato.fuhuobao.fragment.shoppingitem;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.taldato.fuhuobao.R;

/**
 * Binds FragmentIconFrist's views; written in the form ButterKnife generates, which this build does not run.
 */
public class FragmentIconFrist_ViewBinding implements Unbinder {
  private FragmentIconFrist target;

  @UiThread
  public FragmentIconFrist_ViewBinding(final FragmentIconFrist target, View source) {
    this.target = target;

    // Throws IllegalStateException if recycler_view is missing from source or is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentIconFrist target = this.target;
    // A second unbind throws, since the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
