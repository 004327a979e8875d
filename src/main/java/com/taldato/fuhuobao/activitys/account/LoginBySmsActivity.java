/*
 * Two-step SMS login in a single container that adds both step fragments at once, so each keeps
 * its state while hidden. The get-code step moves forward by calling targViews through the
 * OntargeView reference set in initWidget. onBackPressed steps back before leaving.
 */
package com.taldato.fuhuobao.activitys.account;

import android.widget.TextView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.account.login.LoginBysmsGetcodeFragment;
import com.taldato.fuhuobao.fragment.account.login.LoginBysmsInputcodeFragment;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

/**
 * 短信登录：先输手机号取验证码，图形码通过后换到输验证码那一步。
 * 两步一起加进来（输码那步要先注册 EventBus 才收得到手机号），用 show/hide 切换
 */
public class LoginBySmsActivity extends AppActivity implements LoginBysmsGetcodeFragment.OntargeView {

    private LoginBysmsGetcodeFragment getcodeFragment;
    private LoginBysmsInputcodeFragment inputcodeFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_login_by_sms;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this, findViewById(R.id.root_top_bar));
        ((TextView) findViewById(R.id.txt_top_bar_title)).setText("短信登录");
        findViewById(R.id.im_top_bar_start).setOnClickListener(v -> onBackPressed());
        // Looking fragments up by tag reuses the ones the FragmentManager restored after the
        // activity was recreated, instead of adding them again.
        getcodeFragment = (LoginBysmsGetcodeFragment) getSupportFragmentManager().findFragmentByTag("getcode");
        inputcodeFragment = (LoginBysmsInputcodeFragment) getSupportFragmentManager().findFragmentByTag("inputcode");
        // If either tag is missing, both fragments are created and added, with the code step
        // hidden so the screen opens on the phone step.
        if (getcodeFragment == null || inputcodeFragment == null) {
            getcodeFragment = new LoginBysmsGetcodeFragment();
            inputcodeFragment = new LoginBysmsInputcodeFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_frame_content, getcodeFragment, "getcode")
                    .add(R.id.layout_frame_content, inputcodeFragment, "inputcode")
                    .hide(inputcodeFragment)
                    .commit();
        }
        // Set on every initWidget, including after recreation, so a restored get-code fragment
        // calls back into this instance.
        getcodeFragment.setTagView(this);
    }

    /**
     * 图形验证码通过，切到输入短信验证码
     */
    @Override
    public void targViews() {
        getSupportFragmentManager().beginTransaction()
                .hide(getcodeFragment)
                .show(inputcodeFragment)
                .commit();
    }

    /**
     * 在输码那步返回时回到输手机号
     */
    @Override
    public void onBackPressed() {
        // From the phone step the normal back runs; from the code step back only swaps visibility
        // and the activity stays open.
        if (inputcodeFragment.isHidden()) {
            super.onBackPressed();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .hide(inputcodeFragment)
                    .show(getcodeFragment)
                    .commit();
        }
    }
}
