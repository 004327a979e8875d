/*
 * Hosts two search fragments in one container and switches between them: the input fragment and
 * the result fragment. show() packs the requested view and search text into the Intent.
 * initWidget() reuses fragments already registered under their tags or creates them, adds them if
 * needed, then calls fgTag() to show one and hide the other. The fragments call back through
 * SearchViewTag: searchInfo() moves to the results with the text, and onSearch() returns to the
 * input. nowFgView and the two argument Bundles are shared state that fgTag() rewrites on every
 * switch.
 */
package com.taldato.fuhuobao.activitys.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taldato.fuhuobao.R;
import com.taldato.fuhuobao.fragment.search.SearchFragment;
import com.taldato.fuhuobao.fragment.search.SearchShowFragment;
import com.taldato.fuhuobao.fragment.search.SearchViewTag;
import com.taldato.fuhuobao.tools.StatusBarUtil;
import com.calrino.common.app.AppActivity;

/**
 * 搜索
 * 传参，fragment控制
 */
public class SearchActivity extends AppActivity implements SearchViewTag {

    private SearchFragment fgSearch;
    private SearchShowFragment fgSearchShow;
    /**
     * Which fragment is visible, FG_SEARCh or FG_SEARCh_SHOW.
     */
    private int nowFgView;
    public static final int FG_SEARCh = 1;
    public static final int FG_SEARCh_SHOW = 2;
    public static final String FG_SEARCH_INFO = "FG_SEARCH_INFO";
    public static final String F_V = "fragmentView";
    public static final String FG_SEARCHSTR = "searchContent";
    private String searchContent;
    private Bundle fgSearchBundle,fgSearchListBundle;

    /**
     * FragmentViews picks the opening fragment; for example FG_SEARCh_SHOW with "shoes" opens
     * straight on the results for that text, and any other value opens the input.
     */
    public static void show(Context context, int FragmentViews, String searchContent) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(F_V, FragmentViews);
        intent.putExtra(FG_SEARCH_INFO, searchContent);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        StatusBarUtil.StatusBarLightMode(this, false);

        // Looking up by tag first lets a recreated activity reuse fragments the FragmentManager
        // restored, instead of adding a second copy to the same container.
        fgSearch = (SearchFragment) getSupportFragmentManager().findFragmentByTag("fgSearch");
        if (fgSearch == null) fgSearch = new SearchFragment();
        fgSearchShow = (SearchShowFragment) getSupportFragmentManager().findFragmentByTag("fgSearchShow");
        if (fgSearchShow == null) fgSearchShow = new SearchShowFragment();
        fgSearch.setSearchTag(this);
        fgSearchShow.setSearchTag(this);

        // Each fragment keeps one Bundle for its life; fgTag() overwrites the search string in it
        // and hands the same object over again as arguments.
        fgSearchBundle = new Bundle();
        fgSearchBundle.putString(FG_SEARCHSTR, "");
        fgSearchListBundle = new Bundle();
        fgSearchListBundle.putString(FG_SEARCHSTR, "");

        if (!fgSearch.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.layout_frame_content, fgSearch, "fgSearch").commit();
        if (!fgSearchShow.isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.layout_frame_content, fgSearchShow, "fgSearchShow").commit();

        Intent intent = getIntent();
        // Read into nowFgView; the opening call below shows the result view when it was requested,
        // and the search input otherwise.
        nowFgView = intent.getIntExtra(F_V, 0);
        searchContent = intent.getStringExtra(FG_SEARCH_INFO);
        fgTag(nowFgView == FG_SEARCh_SHOW ? FG_SEARCh_SHOW : FG_SEARCh, searchContent);
    }

    /**
     * Stores the text in the chosen fragment's arguments, then shows that fragment and hides the
     * other in separate commits; a Tag other than the two constants changes nothing.
     */
    private void fgTag(int Tag, String searchInfo) {
        if (Tag == FG_SEARCh && fgSearch != null) {
            nowFgView = FG_SEARCh;

            fgSearchBundle.putString(FG_SEARCHSTR,searchInfo);
            fgSearch.setArguments(fgSearchBundle);
            getSupportFragmentManager().beginTransaction().show(fgSearch).commit();
            getSupportFragmentManager().beginTransaction().hide(fgSearchShow).commit();

        } else if (Tag == FG_SEARCh_SHOW && fgSearchShow != null) {

            nowFgView = FG_SEARCh_SHOW;

            fgSearchListBundle.putString(FG_SEARCHSTR,searchInfo);
            fgSearchShow.setArguments(fgSearchListBundle);
            getSupportFragmentManager().beginTransaction().hide(fgSearch).commit();
            getSupportFragmentManager().beginTransaction().show(fgSearchShow).commit();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void searchInfo(String searchContent) {
        this.searchContent = searchContent;
        fgTag(FG_SEARCh_SHOW, this.searchContent);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void onSearch(String content) {
        fgTag(FG_SEARCh, content);
    }
}
