/*
 * Shows the app version on the about screen: after the base widget setup, it reads the version
 * name from Account and writes it into the bound txtVersion label.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;
import com.calrino.factory.model.Account;

public class AboutUsFragment extends AppFragment {


    @BindView(R.id.txt_app_version)
    TextView txtVersion;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        String versionName = Account.getVersionName();
        // A non-empty name is appended to the app_version string, so a name of "1.2" shows as that
        // prefix followed by "1.2"; a null or empty name shows the fixed app_version_name string
        // instead.
        if (!TextUtils.isEmpty(versionName)){
            String version = getResources().getString(R.string.app_version) + versionName;
            txtVersion.setText(version);
        }else {
            txtVersion.setText(R.string.app_version_name);
        }
    }


}
