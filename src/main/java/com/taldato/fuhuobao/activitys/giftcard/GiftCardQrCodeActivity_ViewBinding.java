/*
 * Binds the gift card QR code screen's image and two text views to fields of the activity, and
 * clears them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches whatever root it is given.
 */
package com.taldato.fuhuobao.activitys.giftcard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GiftCardQrCodeActivity_ViewBinding implements Unbinder {
  private GiftCardQrCodeActivity target;

  @UiThread
  public GiftCardQrCodeActivity_ViewBinding(GiftCardQrCodeActivity target) {
    // Uses the whole window as the search root, so the content layout must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftCardQrCodeActivity_ViewBinding(GiftCardQrCodeActivity target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.card_image, "field 'image'", ImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'txtName'", TextView.class);
    target.txtInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'txtInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftCardQrCodeActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.txtName = null;
    target.txtInfo = null;
  }
}
