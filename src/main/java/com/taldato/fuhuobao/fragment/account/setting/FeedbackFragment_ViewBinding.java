/*
 * Connects FeedbackFragment to its layout. The constructor fills the text field and both image
 * fields from the inflated view, and it makes the feedback image forward taps to onClick. unbind
 * clears those fields and the listener, and it throws if called a second time.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  private View imFaceBackView;

  @UiThread
  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.imClean = Utils.findRequiredViewAsType(source, R.id.im_clean, "field 'imClean'", ImageView.class);
    // The feedback image is both a field and a click target, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.im_face_back, "field 'imFaceBack' and method 'onClick'");
    target.imFaceBack = Utils.castView(view, R.id.im_face_back, "field 'imFaceBack'", ImageView.class);
    imFaceBackView = view;
    // Debouncing drops rapid repeat taps, so a burst of taps opens the gallery or the permission
    // request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.imClean = null;
    target.imFaceBack = null;

    // Removing the listener releases the button's hold on the fragment through the anonymous
    // class.
    imFaceBackView.setOnClickListener(null);
    imFaceBackView = null;
  }
}
