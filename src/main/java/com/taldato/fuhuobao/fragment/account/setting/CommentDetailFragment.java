/*
 * Shows the fragment_comment_detail layout and adds no logic to the base fragment.
 */
package com.taldato.fuhuobao.fragment.account.setting;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;

public class CommentDetailFragment extends AppFragment {



    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_comment_detail;
    }
}
