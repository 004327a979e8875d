/*
 * Links MarginGoodActivity's annotated fields to views in its layout and routes clicks on the back
 * image to onViewClicked. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Every lookup is required, so a missing id makes
 * ButterKnife throw with the field description in its message. unbind clears every bound field and
 * removes the click listener; calling it a second time throws.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class MarginGoodActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already released.
   */
  private MarginGoodActivity target;

  /**
   * Kept only so unbind can detach the listener from the back image.
   */
  private View view7f0901bb;

  @UiThread
  public MarginGoodActivity_ViewBinding(MarginGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarginGoodActivity_ViewBinding(final MarginGoodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "field 'imTopBarStart' and method 'onViewClicked'");
    target.imTopBarStart = Utils.castView(view, R.id.im_top_bar_start, "field 'imTopBarStart'", ImageView.class);
    view7f0901bb = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after an accepted
    // one, so rapid taps do not call onViewClicked repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTopBarStart = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_start, "field 'txtTopBarStart'", TextView.class);
    target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
    target.imTopBarEnd = Utils.findRequiredViewAsType(source, R.id.im_top_bar_end, "field 'imTopBarEnd'", ImageView.class);
    target.txtTopNews = Utils.findRequiredViewAsType(source, R.id.txt_top_news, "field 'txtTopNews'", TextView.class);
    target.layoutMineNews = Utils.findRequiredViewAsType(source, R.id.layout_mine_news, "field 'layoutMineNews'", FrameLayout.class);
    target.txtTopBarRight = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_right, "field 'txtTopBarRight'", TextView.class);
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scroll_indicator_view, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.vpGood = Utils.findRequiredViewAsType(source, R.id.vp_good, "field 'vpGood'", ViewPager.class);
    // Bound as a plain View because the activity only passes it to StatusBarUtil in initWidget.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so any later call hits the exception above.
    MarginGoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imTopBarStart = null;
    target.txtTopBarStart = null;
    target.txtTopBarTitle = null;
    target.imTopBarEnd = null;
    target.txtTopNews = null;
    target.layoutMineNews = null;
    target.txtTopBarRight = null;
    target.scrollIndicatorView = null;
    target.vpGood = null;
    target.rootTopBar = null;

    // Detaches the listener so the view no longer holds the activity through it.
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
  }
}
