/*
 * Connects GroupInfoMemberActivity's annotated fields and click handler to the views of its
 * layout, and undoes this in unbind(). The constructor finds each view by ID in the source view
 * and writes it into the target's field. For six IDs it also installs a DebouncingOnClickListener
 * that forwards to target.onClicks(). Those six views are kept in their own fields so unbind() can
 * remove their listeners. unbind() also nulls every bound field and may run only once per binding.
 */
package com.taldato.fuhuobao.activitys.shopgroup;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taldato.fuhuobao.R;

public class GroupInfoMemberActivity_ViewBinding implements Unbinder {
    /**
     * Set for the life of the binding; null after unbind(), which is how a second unbind() is
     * detected.
     */
    private GroupInfoMemberActivity target;

    private View view2131296759;
    private View view2131296758;
    private View view2131296760;
    private View view2131296781;
    private View view2131296780;
    private View view2131296699;

    /**
     * Uses the window's decor view as the root to search, so every bound ID must exist in the
     * activity's content.
     */
    @UiThread
    public GroupInfoMemberActivity_ViewBinding(GroupInfoMemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupInfoMemberActivity_ViewBinding(final GroupInfoMemberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field from the description string, when the ID
        // is missing or the view has another type.
        target.txtTopBarTitle = Utils.findRequiredViewAsType(source, R.id.txt_top_bar_title, "field 'txtTopBarTitle'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.rlvGroupMember = Utils.findRequiredViewAsType(source, R.id.rlv_group_member, "field 'rlvGroupMember'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvGroupnum = Utils.findRequiredViewAsType(source, R.id.tv_groupnum, "field 'tvGroupnum'", TextView.class);
        target.switchDanbao = Utils.findRequiredViewAsType(source, R.id.switch_danbao, "field 'switchDanbao'", Switch.class);
        target.cardMember = Utils.findRequiredViewAsType(source, R.id.card_member, "field 'cardMember'", CardView.class);
        target.tvNameOwner = Utils.findRequiredViewAsType(source, R.id.tv_name_owner, "field 'tvNameOwner'", TextView.class);
        target.tvGroupnumOwner = Utils.findRequiredViewAsType(source, R.id.tv_groupnum_owner, "field 'tvGroupnumOwner'", TextView.class);
        target.cardOwner = Utils.findRequiredViewAsType(source, R.id.card_owner, "field 'cardOwner'", CardView.class);
        target.rootTopBar = Utils.findRequiredView(source, R.id.root_top_bar, "field 'rootTopBar'");
        // The local view is reused for each click target, so its value is copied to a field before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.im_top_bar_start, "method 'onClicks'");
        view2131296699 = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so one fast double tap runs onClicks() only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_member, "method 'onClicks'");
        view2131296780 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_member_owner, "method 'onClicks'");
        view2131296781 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_danger, "method 'onClicks'");
        view2131296759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_danger_owner, "method 'onClicks'");
        view2131296760 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_danbao, "method 'onClicks'");
        view2131296758 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicks(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupInfoMemberActivity target = this.target;
        // Clearing target first means a repeated call hits this exception instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.txtTopBarTitle = null;
        target.tvNum = null;
        target.rlvGroupMember = null;
        target.tvName = null;
        target.tvGroupnum = null;
        target.switchDanbao = null;
        target.cardMember = null;
        target.tvNameOwner = null;
        target.tvGroupnumOwner = null;
        target.cardOwner = null;
        target.rootTopBar = null;

        // Each listener is removed before its field is dropped, so the view no longer holds an
        // anonymous listener that refers to target.
        view2131296699.setOnClickListener(null);
        view2131296699 = null;
        view2131296780.setOnClickListener(null);
        view2131296780 = null;
        view2131296781.setOnClickListener(null);
        view2131296781 = null;
        view2131296759.setOnClickListener(null);
        view2131296759 = null;
        view2131296760.setOnClickListener(null);
        view2131296760 = null;
        view2131296758.setOnClickListener(null);
        view2131296758 = null;
    }
}
