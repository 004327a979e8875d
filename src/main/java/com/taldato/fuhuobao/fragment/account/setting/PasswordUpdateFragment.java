/*
 * Hosts a two-page pager with swiping disabled, used to change a password. The first page collects
 * an SMS verification code. The second page holds either the login-password form or the
 * pay-password form, chosen by the VIEW_TYPE int in the arguments. initWidget builds both pages
 * and must run before initData, because initData registers the submit callback on the first page.
 * When a code is submitted, the callback stores it in the static msgCode field and moves the pager
 * to page 1, so the code outlives this fragment instance and is reachable through the static
 * getter and setter.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.BaseViewPagerAdapter;
import com.calrino.common.app.AppFragment;
import com.calrino.common.weight.viewpage.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class PasswordUpdateFragment extends AppFragment {

    @BindView(R.id.no_scroll_vp)
    NoScrollViewPager mViewPager;

    /**
     * Kept as a field so initData can attach the submit callback to the same instance that was
     * placed in the pager.
     */
    private PasswordUpdateVerificationFragment msgCodeFragmetn;

    public static final int VIEW_LOGIN = 1;
    public static final int VIEW_PTY = 2;
    public static final String VIEW_TYPE = "VIEW_TYPE";

    /**
     * 验证码,getter & setter
     *
     * @return String
     */
    public static String getMsgCode() {
        return msgCode;
    }

    public static void setMsgCode(String msgCode) {
        PasswordUpdateFragment.msgCode = msgCode;
    }

    public static String msgCode;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_password_update;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Missing arguments throw here; a type matching neither constant leaves the pager with
        // only the verification page.
        int type = getArguments().getInt(VIEW_TYPE);

        List<Fragment> fragments = new ArrayList<>();
        //设置验证码
        msgCodeFragmetn = new PasswordUpdateVerificationFragment();
        Bundle bundle = new Bundle();
        // The verification page receives the same type so it can pick the SMS type value it sends.
        bundle.putInt(VIEW_TYPE, type);
        msgCodeFragmetn.setArguments(bundle);
        fragments.add(msgCodeFragmetn);

        if (type == VIEW_LOGIN) {
            //修改登录密码
            fragments.add(new PasswordUpdateNewFragment());
        } else if (type == VIEW_PTY) {
            //支付密码
            fragments.add(new PayPasswordFragment());
        }
        mViewPager.setAdapter(new PwdViewPagerAdapter(getChildFragmentManager(), fragments));


    }

    @Override
    protected void initData() {
        super.initData();
        msgCodeFragmetn.setOncodeSubmit(new PasswordUpdateVerificationFragment.OncodeSubmit() {
            @Override
            public void magCode(String code) {
                //验证码
                msgCode = code;
                // Advances only when the pager reports more than one child view attached.
                if (mViewPager.getChildCount() > 1) {
                    mViewPager.setCurrentItem(1);
                }

            }
        });

    }

    class PwdViewPagerAdapter extends BaseViewPagerAdapter {

        public PwdViewPagerAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm, data);
        }
    }
}
