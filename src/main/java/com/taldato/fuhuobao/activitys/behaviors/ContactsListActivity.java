/*
 * Hosts one of three contact lists in a single frame. The integer extra written by show picks both
 * the title text and the fragment placed into layout_frame_content. A new fragment is created each
 * time initWidget runs, and it replaces whatever the frame held before.
 */
package com.taldato.fuhuobao.activitys.behaviors;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.behavior.FansMineFragment;
import com.taldato.fuhuobao.fragment.behavior.FollowMineFragment;
import com.taldato.fuhuobao.fragment.behavior.FriendsMineFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

/**
 * 联系人：type 1 我的粉丝，2 我的好友，3 我的关注
 */
public class ContactsListActivity extends AppActivity {

    /**
     * Key under which show stores the list type and initWidget reads it back.
     */
    public static final String TYPE = "TYPE";

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, ContactsListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_contacts_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        TextView tvTitle = findViewById(R.id.txt_top_bar_title);
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        Fragment fragment;
        // A missing extra falls back to 1. Any value other than 2 or 3 (for example 1, 0 or 7)
        // lands in default, so the fans list is the fallback for every unknown type.
        switch (getIntent().getIntExtra(TYPE, 1)) {
            case 2:
                tvTitle.setText("我的好友");
                fragment = new FriendsMineFragment();
                break;
            case 3:
                tvTitle.setText("我的关注");
                fragment = new FollowMineFragment();
                break;
            default:
                tvTitle.setText("我的粉丝");
                fragment = new FansMineFragment();
                break;
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_frame_content, fragment)
                .commit();
    }
}
