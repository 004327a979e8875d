/*
 * Assigns CommentActivity's title, right-hand text, back icon and status-bar views from a source
 * view and sends clicks on the right-hand text and the back icon to onClicks. The one-argument
 * form searches the window's decor view. unbind nulls the four fields, detaches both listeners,
 * and throws IllegalStateException if called again.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Holds the back icon so unbind can detach its listener.
   */
  private View view2131296699;

  /**
   * Holds the right-hand title text so unbind can detach its listener.
   */
  private View view2131297487;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.txtTltile = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTltile'", TextView.class);
    // A single lookup serves both the txtTltileRight field and the click handler; castView throws
    // if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.txt_top_bar_right, "field 'txtTltileRight' and method 'onClicks'");
    target.txtTltileRight = Utils.castView(view, R.id.txt_top_bar_right, "field 'txtTltileRight'", TextView.class);
    view2131297487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    // The back icon also serves as imBack, which initView hides in goods-comment mode.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imBack' and method 'onClicks'");
    target.imBack = Utils.castView(view, R.id.im_top_bar_start, "field 'imBack'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Clearing target first makes any later call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTltile = null;
    target.txtTltileRight = null;
    target.imBack = null;
    target.rootTopBar = null;

    // Listeners are removed before the references are dropped, so the views keep no link to the
    // activity.
    view2131297487.setOnClickListener(null);
    view2131297487 = null;
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
  }
}
