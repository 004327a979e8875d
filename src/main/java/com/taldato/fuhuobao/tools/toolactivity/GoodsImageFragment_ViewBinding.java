/*
 * Binds the fragment's imageView field to the goods_image view under the given root and clears it
 * again on unbind.
 */
package com.taldato.fuhuobao.tools.toolactivity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.taldato.fuhuobao.R;

public class GoodsImageFragment_ViewBinding implements Unbinder {
  private GoodsImageFragment target;

  @UiThread
  public GoodsImageFragment_ViewBinding(GoodsImageFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.goods_image, "field 'imageView'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsImageFragment target = this.target;
    // Unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
