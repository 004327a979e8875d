/*
 * Finds UnMarginGoodActivity's title, top bar, indicator and pager views by id under a source
 * view, and routes taps on the top-bar start button to onViewClicked through a debouncing
 * listener. unbind may run only once; it nulls those fields and removes the listener.
 */
package com.taldato.fuhuobao.activitys.margin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class UnMarginGoodActivity_ViewBinding implements Unbinder {
    private UnMarginGoodActivity target;

    /**
     * Only this view is kept here because the activity has no field for the start button, yet its
     * listener must still be removed on unbind.
     */
    private View topBarStartView;

    @UiThread
    public UnMarginGoodActivity_ViewBinding(UnMarginGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnMarginGoodActivity_ViewBinding(final UnMarginGoodActivity target, View source) {
        this.target = target;

        target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
        // The top bar is bound as a plain View, so no cast or type check is applied to it.
        target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
        target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.scroll_indicator_view, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
        target.vpGood = Utils.findRequiredViewAsType(source, R.id.vp_good, "field 'vpGood'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onViewClicked'");
        topBarStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnMarginGoodActivity target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTopBarTitle = null;
        target.rootTopBar = null;
        target.scrollIndicatorView = null;
        target.vpGood = null;

        topBarStartView.setOnClickListener(null);
        topBarStartView = null;
    }
}
