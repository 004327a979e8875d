/*
 * Connects UploadGoodsActivity's form fields to its layout and wires four clickable views through
 * ButterKnife. The constructor finds each view by id, casts it where a typed field is needed,
 * attaches debounced click listeners and records those views. unbind later uses that record to
 * remove the listeners and clear every field, once.
 */
package com.taldato.fuhuobao.activitys.store;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

/**
 * Binds the goods form (images, name, price, stock, content, type, freight) and routes its
 * buttons to the activity.
 */
public class UploadGoodsActivity_ViewBinding implements Unbinder {
  private UploadGoodsActivity target;

  private View viewBtnSubmit;

  private View viewTxtTopBarRight;

  private View viewTvGoodsTp;

  private View viewImTopBarStart;

  @UiThread
  public UploadGoodsActivity_ViewBinding(UploadGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadGoodsActivity_ViewBinding(final UploadGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edit_goods_name, "field 'edName'", EditText.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.edit_goods_price, "field 'edPrice'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edit_goods_content, "field 'edContent'", EditText.class);
    target.edCount = Utils.findRequiredViewAsType(source, R.id.edit_goods_count, "field 'edCount'", EditText.class);
    // findRequiredView throws if the id is absent. castView then checks the same view against
    // Button, so the field and the listener refer to one object.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onCliks'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The submit handler takes no argument, unlike clickTp below.
        target.onCliks();
      }
    });
    // The top bar's right text, the tvGoodsTp text and the back image all call clickTp with the
    // clicked view, so that method must branch on the view's id.
    view = Utils.findRequiredView(source, R.id.txt_top_bar_right, "field 'tvDel' and method 'clickTp'");
    target.tvDel = Utils.castView(view, R.id.txt_top_bar_right, "field 'tvDel'", TextView.class);
    viewTxtTopBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTp(p0);
      }
    });
    // rootTopBar is kept as a plain View, so no type check is made.
    target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_goods_up, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_goods_tp, "field 'tvGoodsTp' and method 'clickTp'");
    target.tvGoodsTp = Utils.castView(view, R.id.tv_goods_tp, "field 'tvGoodsTp'", TextView.class);
    viewTvGoodsTp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTp(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'clickTp'");
    viewImTopBarStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTp(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadGoodsActivity target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; the listeners are detached in the block below, using the saved
    // view references.
    target.mRecyclerView = null;
    target.edName = null;
    target.edPrice = null;
    target.edContent = null;
    target.edCount = null;
    target.btnSubmit = null;
    target.tvDel = null;
    target.rootTopBar = null;
    target.radioGroup = null;
    target.tvGoodsTp = null;

    // Each saved view loses its listener, so a click arriving after unbind no longer reaches the
    // activity.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTxtTopBarRight.setOnClickListener(null);
    viewTxtTopBarRight = null;
    viewTvGoodsTp.setOnClickListener(null);
    viewTvGoodsTp = null;
    viewImTopBarStart.setOnClickListener(null);
    viewImTopBarStart = null;
  }
}
