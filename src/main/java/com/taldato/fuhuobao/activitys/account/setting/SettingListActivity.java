/*
 * Picks one fragment from the TYPE extra, sets the title and the right-hand action to match, and
 * places the fragment in layout_frame_content. The right-hand text acts per type: for 1 it opens
 * AddressActivity, for the form types 4 and 10 it calls the fragment through Comit, and for other
 * types it stays hidden. AddressListFragment reports back through OnAddress to hide the add
 * action.
 */
package com.taldato.fuhuobao.activitys.account.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.setting.AboutUsFragment;
import com.taldato.fuhuobao.fragment.account.setting.AddressListFragment;
import com.taldato.fuhuobao.fragment.account.setting.AlipayBindFragment;
import com.taldato.fuhuobao.fragment.account.setting.CollectionFragment;
import com.taldato.fuhuobao.fragment.account.setting.CommentFragment;
import com.taldato.fuhuobao.fragment.account.setting.FeedbackFragment;
import com.taldato.fuhuobao.fragment.account.setting.PasswordUpdateFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

/**
 * 我的/设置里各个子页面的容器，按 type 放对应的 Fragment：
 * 1 收货地址，2 我的评论，3 修改登录密码，4 意见反馈，5 关于我们，6 支付密码，8 我的收藏，9 绑定支付宝，10 求购
 */
public class SettingListActivity extends AppActivity implements AddressListFragment.OnAddress {

    public static final String TYPE = "TYPE";

    /**
     * Not assigned in this class; they must be set before initWidget, which calls methods on all
     * three.
     */
    TextView txtTltile;
    TextView txtTltileRight;
    View rootTopBar;

    /**
     * Kept after initWidget because onClicks checks it to decide what the right-hand text does.
     */
    private int type;
    /**
     * 右上角“提交”交给当前的表单 Fragment
     */
    private Comit comit;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, SettingListActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting_list;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, rootTopBar);
        // A missing extra gives 0, and 0 or 7 match no case: the title stays as laid out, the
        // right text stays hidden and no fragment is added.
        type = getIntent().getIntExtra(TYPE, 0);
        txtTltileRight.setVisibility(View.GONE);
        Fragment fragment = null;
        switch (type) {
            case 1:
                txtTltile.setText("收货地址");
                txtTltileRight.setText("新增");
                txtTltileRight.setVisibility(View.VISIBLE);
                AddressListFragment addressListFragment = new AddressListFragment();
                addressListFragment.setOnAddress(this);
                fragment = addressListFragment;
                break;
            case 2:
                txtTltile.setText("我的评论");
                fragment = new CommentFragment();
                break;
            case 3:
                txtTltile.setText("修改登录密码");
                // Both password screens share PasswordUpdateFragment; only the VIEW_TYPE argument
                // differs.
                fragment = passwordFragment(PasswordUpdateFragment.VIEW_LOGIN);
                break;
            case 4:
                txtTltile.setText("意见反馈");
                fragment = feedbackFragment(FeedbackFragment.fk);
                break;
            case 5:
                txtTltile.setText("关于我们");
                fragment = new AboutUsFragment();
                break;
            case 6:
                txtTltile.setText("支付密码");
                fragment = passwordFragment(PasswordUpdateFragment.VIEW_PTY);
                break;
            case 8:
                txtTltile.setText("我的收藏");
                fragment = new CollectionFragment();
                break;
            case 9:
                txtTltile.setText("绑定支付宝");
                fragment = new AlipayBindFragment();
                break;
            case 10:
                txtTltile.setText("求购");
                fragment = feedbackFragment(FeedbackFragment.qk);
                break;
        }
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout_frame_content, fragment)
                    .commit();
        }
    }

    private Fragment passwordFragment(int viewType) {
        PasswordUpdateFragment fragment = new PasswordUpdateFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PasswordUpdateFragment.VIEW_TYPE, viewType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 反馈和求购是同一个表单，id 为提交的类型
     */
    private Fragment feedbackFragment(int id) {
        FeedbackFragment fragment = new FeedbackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        // comit is set only here, so it is non-null only for types 4 and 10; the right-hand text
        // becomes visible in the same step.
        comit = fragment;
        txtTltileRight.setText("提交");
        txtTltileRight.setVisibility(View.VISIBLE);
        return fragment;
    }

    /**
     * Package-private and not attached to any view in this class; it handles the top-bar back and
     * right-hand clicks by id.
     */
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start:
                finish();
                break;
            case R.id.txt_top_bar_right:
                // Type 1 is checked first, so on the address page the right text always opens
                // AddressActivity with null and never reaches Comit.
                if (type == 1) {
                    AddressActivity.show(this, null);
                } else if (comit != null) {
                    comit.onComit();
                }
                break;
        }
    }

    /**
     * 已有收货地址（只能有一个），不再显示“新增”
     */
    @Override
    public void onHiead() {
        // Once hidden, the right text can no longer be tapped, so the add branch in onClicks is
        // out of reach.
        txtTltileRight.setVisibility(View.GONE);
    }

    /**
     * 右上角提交
     */
    public interface Comit {
        void onComit();
    }
}
