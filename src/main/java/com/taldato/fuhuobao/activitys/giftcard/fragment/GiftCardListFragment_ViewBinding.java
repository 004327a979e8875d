/*
 * Binds the fragment's four view fields to views found by id in the inflated root, and clears them
 * again on unbind. Each lookup requires the view to exist with the given type. The quoted field
 * name is used in the error if it does not. unbind works once; a second call throws because target
 * has already been cleared.
 */
package com.taldato.fuhuobao.activitys.giftcard.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GiftCardListFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind, when it is set to null.
     */
    private GiftCardListFragment target;

    @UiThread
    public GiftCardListFragment_ViewBinding(GiftCardListFragment target, View source) {
        this.target = target;

        target.mRecy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'mRecy'", RecyclerView.class);
        target.tvGoGiftCard = Utils.findRequiredViewAsType(source, R.id.tv_go_gift_card, "field 'tvGoGiftCard'", TextView.class);
        target.relaNoList = Utils.findRequiredViewAsType(source, R.id.rela_no_list, "field 'relaNoList'", LinearLayout.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftCardListFragment target = this.target;
        // A null target means unbind already ran, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.mRecy = null;
        target.tvGoGiftCard = null;
        target.relaNoList = null;
        target.mRefresh = null;
    }
}
