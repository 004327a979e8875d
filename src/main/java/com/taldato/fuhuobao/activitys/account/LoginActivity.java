/*
 * Hosts LoginFragment under a titled top bar and closes itself when a MainView event reports a
 * finished login. It subscribes to EventBus in initWidget and unsubscribes in onDestroy, so it
 * receives events only while it is alive.
 */
package com.taldato.fuhuobao.activitys.account;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.login.LoginFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;
import com.calrino.common.helper.eventbus.MainView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页，内容是 LoginFragment；登录成功（MainView 事件）后关闭
 */
public class LoginActivity extends AppActivity {

    public static void show(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("登录");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> finish());
        // Paired with unregister in onDestroy; EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.layout_frame_content, new LoginFragment())
                .commit();
    }

    /**
     * Delivered on the main thread, so finish() runs there even when the event is posted from a
     * background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(MainView mainView) {
        // An event with isLogin() false leaves the screen open.
        if (mainView.isLogin()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
