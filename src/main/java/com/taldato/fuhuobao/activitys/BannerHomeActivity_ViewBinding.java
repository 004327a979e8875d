/*
 * Binds BannerHomeActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each id, writes the views into the activity's fields and attaches a click
 * listener that forwards to onClicks. unbind reverses this by nulling the fields and detaching the
 * listener. It may run only once per binding.
 */
package com.taldato.fuhuobao.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class BannerHomeActivity_ViewBinding implements Unbinder {
  private BannerHomeActivity target;

  private View startView;

  @UiThread
  public BannerHomeActivity_ViewBinding(BannerHomeActivity target) {
    // The window's decor view is the search root, so ids anywhere in the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BannerHomeActivity_ViewBinding(final BannerHomeActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.imTopNews = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopNews'", ImageView.class);
    target.txtNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtNews'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTitle'", TextView.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    // Kept so unbind can detach the listener later.
    startView = view;
    // The debouncing listener suppresses rapid repeat taps, so finish() is not triggered several
    // times in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerHomeActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTopNews = null;
    target.txtNews = null;
    target.txtTitle = null;
    target.rootTopBar = null;

    startView.setOnClickListener(null);
    startView = null;
  }
}
