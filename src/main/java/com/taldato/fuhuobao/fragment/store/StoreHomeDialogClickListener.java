/*
 * Click handler that holds the values captured when a dialog view was built: an EditText, a type,
 * a store id and the dialog. When clicked, it hands them, together with the clicked view, to a
 * method on StoreHomeFragment$4, which does the real work.
 */
package com.taldato.fuhuobao.fragment.store;

import android.view.View;
import android.widget.EditText;

import com.shehuan.nicedialog.BaseNiceDialog;

public final class StoreHomeDialogClickListener implements View.OnClickListener {
  private final StoreHomeFragment$4 fragment;

  private final EditText etMinValues;

  private final int type;

  private final int storeId;

  private final BaseNiceDialog dialog;

  public StoreHomeDialogClickListener(StoreHomeFragment$4 storeHomeFragment$4, EditText etMinValues, int type, int storeId, BaseNiceDialog dialog) {
    this.fragment = storeHomeFragment$4;
    this.etMinValues = etMinValues;
    this.type = type;
    this.storeId = storeId;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    this.fragment._lambda$convertView$0$StoreHomeFragment$4(this.etMinValues, this.type, this.storeId, this.dialog, view);
  }
}
