/*
 * Connects EmpPermissonActivity's annotated fields to views found under a root view, and routes
 * clicks on five of those views to its onClicks method. Each lookup goes through Butter Knife's
 * Utils, which throws if a required id is missing or the view has the wrong type. The clicked
 * views are also stored in fields here so that unbind can remove their listeners. unbind nulls
 * every bound field and may run only once.
 */
package com.taldato.fuhuobao.activitys.employee;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.calrino.common.weight.empty.EmptyView;

public class EmpPermissonActivity_ViewBinding implements Unbinder {
    private EmpPermissonActivity target;

    private View btnChangeClick;
    private View btnCancelClick;
    private View btnChangeNameClick;
    private View imTopBarStartClick;
    private View tvPwdchangeClick;

    /**
     * With no root given, the activity's decor view is used, so views are searched across the
     * whole window.
     */
    @UiThread
    public EmpPermissonActivity_ViewBinding(EmpPermissonActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EmpPermissonActivity_ViewBinding(final EmpPermissonActivity target, View source) {
        this.target = target;

        target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
        target.tvPermissionType = Utils.findRequiredViewAsType(source, R.id.tv_permission_type, "field 'tvPermissionType'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        target.scrollContent = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'scrollContent'", NestedScrollView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btnChange' and method 'onClicks'");
        target.btnChange = Utils.castView(view, R.id.btn_change, "field 'btnChange'", RelativeLayout.class);
        btnChangeClick = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a quick double tap does not start two screens or two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.rlvPermissionHave = Utils.findRequiredViewAsType(source, R.id.rlv_permission_have, "field 'rlvPermissionHave'", RecyclerView.class);
        target.rlvPermissionNo = Utils.findRequiredViewAsType(source, R.id.rlv_permission_no, "field 'rlvPermissionNo'", RecyclerView.class);
        target.layoutPwd = Utils.findRequiredViewAsType(source, R.id.layout_pwd, "field 'layoutPwd'", LinearLayout.class);
        // btn_cancel gets both a typed field and a click route into onClicks, like btn_change
        // above.
        View view1 = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onClicks'");
        target.btnCancel = Utils.castView(view1, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelClick = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.tvTgName = Utils.findRequiredViewAsType(source, R.id.tv_yg_name, "field 'tvTgName'", TextView.class);
        target.refreshEmppermission = Utils.findRequiredViewAsType(source, R.id.refresh_emppermission, "field 'refreshEmppermission'", SmartRefreshLayout.class);
        View view2;
        view2 = Utils.findRequiredView(source, R.id.btn_change_name, "field 'btnChangeName' and method 'onClicks'");
        target.btnChangeName = Utils.castView(view2, R.id.btn_change_name, "field 'btnChangeName'", RelativeLayout.class);
        btnChangeNameClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
        // im_top_bar_start and tv_pwdchange are bound only for clicks and have no activity field.
        // Because view2 is reused for them, only the stored click fields keep hold of these views.
        view2 = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
        imTopBarStartClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.tv_pwdchange, "method 'onClicks'");
        tvPwdchangeClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    /**
     * unbind clears the target first, so a second call finds it null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        EmpPermissonActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtTopBarTitle = null;
        target.tvPermissionType = null;
        target.tvPhone = null;
        target.emptyView = null;
        target.scrollContent = null;
        target.btnChange = null;
        target.rlvPermissionHave = null;
        target.rlvPermissionNo = null;
        target.layoutPwd = null;
        target.btnCancel = null;
        target.tvTgName = null;
        target.refreshEmppermission = null;
        target.btnChangeName = null;
        target.rootTopBar = null;

        // Removing the listeners stops the views from keeping the anonymous listeners, which refer
        // to the activity, after unbinding.
        btnChangeClick.setOnClickListener(null);
        btnChangeClick = null;
        btnCancelClick.setOnClickListener(null);
        btnCancelClick = null;
        btnChangeNameClick.setOnClickListener(null);
        btnChangeNameClick = null;
        imTopBarStartClick.setOnClickListener(null);
        imTopBarStartClick = null;
        tvPwdchangeClick.setOnClickListener(null);
        tvPwdchangeClick = null;
    }
}
