/*
 * Connects LegalpersonMsgFragment's fields and click handler to its layout views. The constructor
 * looks up each required view, assigns it to the fragment, and wires four clickable views to
 * clicks through debouncing listeners. unbind nulls those fields and detaches the listeners; it
 * may run only once, since a second call throws.
 */
package com.taldato.fuhuobao.fragment.account.identification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class LegalpersonMsgFragment_ViewBinding implements Unbinder {
  private LegalpersonMsgFragment target;

  /**
   * Clicked views are kept so unbind can remove their listeners later.
   */
  private View btnSubmitClick;
  private View imCardClick;
  private View imManCardClick;
  private View topBarStartClick;

  @UiThread
  public LegalpersonMsgFragment_ViewBinding(final LegalpersonMsgFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has the wrong type, and the error
    // message names the field.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'clicks'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitClick = view;
    // The debouncing listener drops rapid repeat clicks before they reach clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    target.edIdCard = Utils.findRequiredViewAsType(source, R.id.edit_idcart, "field 'edIdCard'", EditText.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edit_frname, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_idcard_1, "field 'imCard' and method 'clicks'");
    target.imCard = Utils.castView(view, R.id.im_idcard_1, "field 'imCard'", ImageView.class);
    imCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_idcard_2, "field 'imManCard' and method 'clicks'");
    target.imManCard = Utils.castView(view, R.id.im_idcard_2, "field 'imManCard'", ImageView.class);
    imManCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
    // The top-bar start view has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'clicks'");
    topBarStartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clicks(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalpersonMsgFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.btnSubmit = null;
    target.edIdCard = null;
    target.edName = null;
    target.imCard = null;
    target.imManCard = null;

    // Detaching listeners stops the views from keeping the fragment reachable through their click
    // handlers.
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    imCardClick.setOnClickListener(null);
    imCardClick = null;
    imManCardClick.setOnClickListener(null);
    imManCardClick = null;
    topBarStartClick.setOnClickListener(null);
    topBarStartClick = null;
  }
}
