/*
 * Lets the user type a query and passes it to a SearchViewTag callback, either from the keyboard's
 * search action or from the submit text view. Each time the fragment is shown again it refills the
 * box from the "searchContent" argument and raises the soft keyboard, and it hides the keyboard
 * when the fragment is hidden. initData fetches the InputMethodManager, so keyboard changes do
 * nothing until it has run.
 */
package com.taldato.fuhuobao.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.taldato.fuhuobao.R;
import com.calrino.common.app.AppFragment;

import java.util.Objects;

public class SearchFragment extends AppFragment {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.txt_submit)
    TextView txtSearch;

    private SearchViewTag searchTag;
    private InputMethodManager imm;

    public SearchFragment() {

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_search;
    }


    @Override
    protected void initData() {
        super.initData();
        // requireNonNull throws if the fragment has no context yet; until this line imm is null
        // and onKeyShow skips its work.
        imm = (InputMethodManager) Objects.requireNonNull(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        etSearch.requestFocus();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    //点击了回车键
                    case EditorInfo.IME_ACTION_SEARCH:
                        // With no callback set, the search action is dropped, yet the listener
                        // still reports the event as handled.
                        if (searchTag != null) {
                            String stringSearch = etSearch.getText().toString().trim();
                            // Trimming first means whitespace-only input such as "   " counts as
                            // empty and only shows the prompt toast.
                            if (!TextUtils.isEmpty(stringSearch)) {
                                searchTag.searchInfo(etSearch.getText().toString().trim());
                            } else {
                                Toast.makeText(getContext(), "请输入数据", Toast.LENGTH_SHORT).show();
                            }

                        }

                        break;
                }

                // Returning true for every action id, not only search, marks each editor action as
                // consumed.
                return true;
            }
        });
    }

    @OnClick({R.id.im_top_bar_start, R.id.txt_submit})
    void onClicks(View view) {
        switch (view.getId()) {
            case R.id.im_top_bar_start://返回按钮
                Objects.requireNonNull(getActivity()).finish();
                break;
            case R.id.txt_submit:
                if (searchTag != null) {
                    // This path sends the text as typed, without trimming or an empty check.
                    searchTag.searchInfo(etSearch.getText().toString());
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            Bundle bundle = getArguments();
            // Without arguments the box keeps whatever text it had, but the keyboard is still
            // shown.
            if (bundle != null) {
                String seachInfo = bundle.getString("searchContent");
                if (!TextUtils.isEmpty(seachInfo) && seachInfo != null) {
                    etSearch.setText(seachInfo);
                    etSearch.setSelection(seachInfo.length());
                    etSearch.requestFocus();
                } else {
                    etSearch.setText("");
                    etSearch.requestFocus();
                }
            }
            onKeyShow(etSearch, true);
        } else {
            onKeyShow(etSearch, false);
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Until this is called, or if it is given null, searches from either path go nowhere.
     */
    public void setSearchTag(SearchViewTag searchTag) {
        this.searchTag = searchTag;
    }

    /**
     * Showing targets the given view directly, while hiding uses its window token; both need
     * initData to have set imm.
     */
    private void onKeyShow(View editText, boolean icShow) {
        if (icShow) {
            if (imm != null) {
                //显示软键盘
                imm.showSoftInput(editText, 0);
            }

        } else {
            if (imm != null) {
                //隐藏软键盘
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        }

    }
}
