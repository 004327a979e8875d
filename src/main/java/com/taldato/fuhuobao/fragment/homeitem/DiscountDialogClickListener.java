/*
 * Turns a click into a call to the owner's `_lambda$convertView$0$HomeDiscountFragment$3` method.
 * It passes along the text field, index, value and dialog captured at construction.
 */
package com.taldato.fuhuobao.fragment.homeitem;

import android.view.View;
import android.widget.EditText;

import com.shehuan.nicedialog.BaseNiceDialog;

public final class DiscountDialogClickListener implements View.OnClickListener {

   private final HomeDiscountFragment$3 owner;
   private final EditText text;
   private final int index;
   private final int value;
   private final BaseNiceDialog dialog;

   public DiscountDialogClickListener(HomeDiscountFragment$3 owner, EditText text, int index,
          int value, BaseNiceDialog dialog) {
      this.owner = owner;
      this.text = text;
      this.index = index;
      this.value = value;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View v) {
      // The captured values go first and the clicked view last, which is the parameter order the
      // owner's method expects.
      owner._lambda$convertView$0$HomeDiscountFragment$3(text,index,value,dialog,v);

   }
}
