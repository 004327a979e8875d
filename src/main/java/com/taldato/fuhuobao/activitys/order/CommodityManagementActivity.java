/*
 * Shows the commodity management screen: it names the layout to inflate and, during widget setup,
 * adjusts the top bar for the status bar and sets the goods title.
 */
package com.taldato.fuhuobao.activitys.order;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

public class CommodityManagementActivity  extends AppActivity {


    @BindView(R.id.txt_top_bar_title)
    TextView tvTitle;

    @BindView(R.id.root_top_bar)
    View rootTopBar;


    @Override
    protected void initWidget() {
        super.initWidget();
        StatusBarUtil.setStatusBarHeight(this,rootTopBar);

            tvTitle.setText(R.string.title_set_goods);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_commodity_management;
    }
}
