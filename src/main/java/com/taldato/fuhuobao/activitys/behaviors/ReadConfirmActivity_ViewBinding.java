/*
 * Looks up the activity's top bar and RecyclerView by id and assigns them to its fields. unbind
 * clears both fields and the target, so the views are no longer held.
 */
package com.taldato.fuhuobao.activitys.behaviors;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.taldato.fuhuobao.R;

/**
 * Binds ReadConfirmActivity's views; written in the form ButterKnife generates, which this build does not run.
 */
public class ReadConfirmActivity_ViewBinding implements Unbinder {
  private ReadConfirmActivity target;

  @UiThread
  public ReadConfirmActivity_ViewBinding(ReadConfirmActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadConfirmActivity_ViewBinding(final ReadConfirmActivity target, View source) {
    this.target = target;

    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReadConfirmActivity target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootTopBar = null;
    target.recyclerView = null;
  }
}
