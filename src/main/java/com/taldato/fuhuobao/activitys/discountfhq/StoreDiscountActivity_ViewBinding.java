/*
 * Fills twelve view fields of the activity from the given root. It attaches debounced click
 * listeners to the submit button, the back image and the reset text, and all three forward to the
 * activity's single onClicks method. The three clicked views are kept in fields of their own, so
 * that unbind can detach their listeners after nulling every view field.
 */
package com.taldato.fuhuobao.activitys.discountfhq;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.taldato.fuhuobao.R;

/**
 * Binds StoreDiscountActivity's views and clicks; written in the form ButterKnife generates, which this build does not run.
 */
public class StoreDiscountActivity_ViewBinding implements Unbinder {
  private StoreDiscountActivity target;

  /**
   * These three View fields keep the clicked views so unbind can remove their listeners. They are
   * set in the constructor and cleared only in unbind.
   */
  private View view7f090105;

  private View view7f090153;

  private View view7f090234;

  @UiThread
  public StoreDiscountActivity_ViewBinding(StoreDiscountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDiscountActivity_ViewBinding(final StoreDiscountActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws with the quoted field description if the id is
    // absent or the view has another type, so the layout must contain every one of these ids.
    target.imFace = Utils.findRequiredViewAsType(source, R.id.im_face, "field 'imFace'", ImageView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg_dic, "field 'rg'", RadioGroup.class);
    target.tvHasCount = Utils.findRequiredViewAsType(source, R.id.txt_zx_have, "field 'tvHasCount'", TextView.class);
    target.btnSub = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSub'", Button.class);
    target.editTextCount = Utils.findRequiredViewAsType(source, R.id.edit_zx_count, "field 'editTextCount'", EditText.class);
    target.editTextLeast = Utils.findRequiredViewAsType(source, R.id.edit_zx_at_least, "field 'editTextLeast'", EditText.class);
    target.editTextMost = Utils.findRequiredViewAsType(source, R.id.edit_zx_at_most, "field 'editTextMost'", EditText.class);
    target.editTextPerson = Utils.findRequiredViewAsType(source, R.id.edit_zx_man_count, "field 'editTextPerson'", EditText.class);
    target.rb6 = Utils.findRequiredViewAsType(source, R.id.rb_6, "field 'rb6'", RadioButton.class);
    target.rb12 = Utils.findRequiredViewAsType(source, R.id.rb_12, "field 'rb12'", RadioButton.class);
    target.rb24 = Utils.findRequiredViewAsType(source, R.id.rb_24, "field 'rb24'", RadioButton.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.txt_reset, "field 'tvReset'", TextView.class);
    // btn_submit and txt_reset serve both as fields and as click sources, so each is looked up
    // twice. im_back is bound only for its click.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicks'");
    view7f090105 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap reaches onClicks once. onClicks has to tell the three views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_back, "method 'onClicks'");
    view7f090153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_reset, "method 'onClicks'");
    view7f090234 = view;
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
    StoreDiscountActivity target = this.target;
    // Calling unbind twice throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imFace = null;
    target.rg = null;
    target.tvHasCount = null;
    target.btnSub = null;
    target.editTextCount = null;
    target.editTextLeast = null;
    target.editTextMost = null;
    target.editTextPerson = null;
    target.rb6 = null;
    target.rb12 = null;
    target.rb24 = null;
    target.tvReset = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f090105.setOnClickListener(null);
    view7f090105 = null;
    view7f090153.setOnClickListener(null);
    view7f090153 = null;
    view7f090234.setOnClickListener(null);
    view7f090234 = null;
  }
}
