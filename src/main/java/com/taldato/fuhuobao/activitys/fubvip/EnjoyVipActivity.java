/*
 * Shows the activity_enjoy_vip layout as a screen, giving the AppActivity base nothing but its
 * layout resource.
 */
package com.taldato.fuhuobao.activitys.fubvip;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppActivity;

/**
 * 享受vip连接
 */
public class EnjoyVipActivity extends AppActivity {


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_enjoy_vip;
    }
}
