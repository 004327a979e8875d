/*
 * Looks up the red-packet screen's views under a root view and stores them in the activity's
 * fields, then routes the top-bar start button to the activity's onViewClicked. The constructor
 * must run before the activity reads those fields. unbind reverses each assignment so the activity
 * no longer holds the views, and a second unbind call fails.
 */
package com.taldato.fuhuobao.activitys.marketing;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class OpenRedPackageActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private OpenRedPackageActivity target;

  private View imTopBarStartView;

  @UiThread
  public OpenRedPackageActivity_ViewBinding(OpenRedPackageActivity target){
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public OpenRedPackageActivity_ViewBinding(final OpenRedPackageActivity target, View source){
    this.target=target;

    // Each required lookup throws, naming the quoted field, when the id is missing under source or
    // the view has another class. A layout change that drops or retypes one of these views
    // therefore fails here rather than later.
    target.tvTitle= Utils.findRequiredViewAsType(source,R.id.txt_top_bar_title,"field 'tvTitle'",TextView.class);
    target.tvRight= Utils.findRequiredViewAsType(source,R.id.txt_top_bar_right,"field 'tvRight'",TextView.class);
    target.mProgressBar= Utils.findRequiredViewAsType(source,R.id.progressBar_loadWeb,"field 'mProgressBar'",ProgressBar.class);
    target.mRelativeLayout=Utils.findRequiredViewAsType(source,R.id.open_bg,"field 'mRelativeLayout'",RelativeLayout.class);

    target.hongbao_iv=Utils.findRequiredViewAsType(source,R.id.hongbao_iv,"field 'hongbao_iv'",ImageView.class);
    target.chai_btn=Utils.findRequiredViewAsType(source,R.id.chai_btn,"field 'chai_btn'",ImageView.class);
    target.money_tv=Utils.findRequiredViewAsType(source,R.id.money_tv,"field 'money_tv'",TextView.class);
    target.money_btn=Utils.findRequiredViewAsType(source,R.id.money_btn,"field 'money_btn'",TextView.class);
    target.share_btn=Utils.findRequiredViewAsType(source,R.id.share,"field 'share_btn'",TextView.class);
    target.lingguo_tv=Utils.findRequiredViewAsType(source,R.id.lingguo_tv,"field 'lingguo_tv'",TextView.class);
    target.linearLayout=Utils.findRequiredViewAsType(source,R.id.text_ll,"field 'linearLayout'",LinearLayout.class);
    target.lingguo=Utils.findRequiredViewAsType(source,R.id.lingguo,"field 'lingguo'",LinearLayout.class);
    target.nolingguo=Utils.findRequiredViewAsType(source,R.id.nolingguo,"field 'nolingguo'",LinearLayout.class);
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    target.webView =Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    imTopBarStartView=Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onViewClicked'");
    // The debouncing listener drops taps that arrive before the pending one is handled, so a
    // double tap calls onViewClicked once; the clicked view is passed through.
    imTopBarStartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
          target.onViewClicked(view);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    OpenRedPackageActivity target =this.target;
    if (target==null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind reaches the exception above.
    this.target=null;

    target.tvTitle=null;
    target.tvRight=null;
    target.mProgressBar=null;
    target.mRelativeLayout=null;

    target.hongbao_iv=null;
    target.chai_btn=null;
    target.money_tv=null;
    target.money_btn=null;
    target.share_btn=null;
    target.lingguo_tv=null;
    target.linearLayout=null;
    target.lingguo=null;
    target.nolingguo=null;
    target.rootTopBar=null;
    target.webView = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the
    // still-living view would otherwise keep.
    imTopBarStartView.setOnClickListener(null);
    imTopBarStartView=null;

  }
}
