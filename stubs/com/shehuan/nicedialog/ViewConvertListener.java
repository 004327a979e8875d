/* Stand-in for NiceDialog's ViewConvertListener (not served here): fills in the dialog's views once its layout is inflated. */
package com.shehuan.nicedialog;

public abstract class ViewConvertListener {

    protected abstract void convertView(ViewHolder holder, BaseNiceDialog dialog);
}
