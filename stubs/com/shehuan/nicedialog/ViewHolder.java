/* Stand-in for NiceDialog's ViewHolder (com.shehuan.nicedialog, not served here): looks views up in the dialog's layout. */
package com.shehuan.nicedialog;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * Has only lookup and click helpers; the library's ViewHolder also sets text, colours and
 * backgrounds.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View view) {
        convertView = view;
    }

    public static ViewHolder create(View view) {
        return new ViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public void setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
