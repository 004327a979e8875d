/*
 * Binds MarginPaySuccessActivity's annotated view fields to views found by id under a source view,
 * and routes taps on the go-home and margin-info views to its onViewClicked through debouncing
 * listeners. Every lookup is required, so construction must run after the activity's layout is in
 * place. unbind clears the fields and removes both listeners and may run only once.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class MarginPaySuccessActivity_ViewBinding implements Unbinder {
    private MarginPaySuccessActivity target;

    /**
     * These references are kept so that unbind can detach the click listeners even after the
     * activity's own fields are nulled.
     */
    private View tvGoHomeView;
    private View tvMarginInfoView;

    @UiThread
    public MarginPaySuccessActivity_ViewBinding(MarginPaySuccessActivity target) {
        // Searches from the window's decor view, so the content layout must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MarginPaySuccessActivity_ViewBinding(final MarginPaySuccessActivity target, View source) {
        this.target = target;

        target.tvPaySuccess = Utils.findRequiredViewAsType(source, R.id.tv_pay_success, "field 'tvPaySuccess'", TextView.class);
        target.tvPayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tvPayContent'", TextView.class);
        target.tvPayOrder = Utils.findRequiredViewAsType(source, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.tvPayDate = Utils.findRequiredViewAsType(source, R.id.tv_pay_date, "field 'tvPayDate'", TextView.class);
        // Fetched as a plain View first so that the same reference can be cast into the field and
        // also receive the listener.
        View view = Utils.findRequiredView(source, R.id.tv_go_home, "field 'tvGoHome' and method 'onViewClicked'");
        target.tvGoHome = Utils.castView(view, R.id.tv_go_home, "field 'tvGoHome'", TextView.class);
        tvGoHomeView = view;
        // A DebouncingOnClickListener ignores a tap that arrives before the reset posted by the
        // previous tap has run, so near-simultaneous taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_margin_info, "field 'tvMarginInfo' and method 'onViewClicked'");
        target.tvMarginInfo = Utils.castView(view, R.id.tv_margin_info, "field 'tvMarginInfo'", TextView.class);
        tvMarginInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MarginPaySuccessActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPaySuccess = null;
        target.tvPayContent = null;
        target.tvPayOrder = null;
        target.tvPayType = null;
        target.tvPayDate = null;
        target.tvGoHome = null;
        target.tvMarginInfo = null;
        target.linearLayout = null;

        tvGoHomeView.setOnClickListener(null);
        tvGoHomeView = null;
        tvMarginInfoView.setOnClickListener(null);
        tvMarginInfoView = null;
    }
}
