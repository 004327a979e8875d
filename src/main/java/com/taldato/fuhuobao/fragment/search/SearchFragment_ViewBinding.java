/*
 * Connects SearchFragment to its layout: it stores the submit text view and the search box in the
 * fragment's fields and sends clicks on the submit view and the top-bar back view to onClicks.
 * Both clicked views are also kept here so unbind can detach their listeners after clearing the
 * fragment's fields; a second unbind throws.
 */
package com.taldato.fuhuobao.fragment.search;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  private View txtSubmitView;

  private View topBarStartView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSearch' and method 'onClicks'");
    target.txtSearch = Utils.castView(view, R.id.txt_submit, "field 'txtSearch'", TextView.class);
    txtSubmitView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so onClicks
    // runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The back view has no field on the fragment; this binding's copy is the only reference kept
    // to it.
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
    topBarStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSearch = null;
    target.etSearch = null;

    txtSubmitView.setOnClickListener(null);
    txtSubmitView = null;
    topBarStartView.setOnClickListener(null);
    topBarStartView = null;
  }
}
