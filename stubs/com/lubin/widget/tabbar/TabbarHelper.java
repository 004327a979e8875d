/*
 * Stand-in for LubinWidget's TabbarHelper (com.lubin.widget, not served here): shows one Fragment
 * per menu id in a container. The fragment of a tab is added on its first click; after that the tab
 * left is hidden and the tab opened is shown, so each tab keeps its view.
 */
package com.lubin.widget.tabbar;

import android.content.Context;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class TabbarHelper<T> {
    private final SparseArray<Tab<T>> tabs = new SparseArray<>();
    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final OnTabChangedListener<T> listener;
    private Tab<T> currentTab;

    public TabbarHelper(Context context, FragmentManager fragmentManager, int containerId, OnTabChangedListener<T> listener) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.listener = listener;
    }

    public TabbarHelper<T> add(int menuId, Tab<T> tab) {
        tabs.put(menuId, tab);
        return this;
    }

    /**
     * @return 这个 menuId 有对应的 tab 时为 true
     */
    public boolean performClickMenu(int menuId) {
        Tab<T> tab = tabs.get(menuId);
        if (tab == null) {
            return false;
        }
        if (tab != currentTab) {
            changeTab(tab);
        }
        return true;
    }

    private void changeTab(Tab<T> newTab) {
        Tab<T> oldTab = currentTab;
        currentTab = newTab;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        if (oldTab != null && oldTab.fragment != null) {
            ft.hide(oldTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = fragmentManager.getFragmentFactory()
                    .instantiate(context.getClassLoader(), newTab.clx.getName());
            ft.add(containerId, newTab.fragment, newTab.clx.getName());
        } else {
            ft.show(newTab.fragment);
        }
        ft.commit();
        if (listener != null) {
            listener.onTabChanged(oldTab, newTab);
        }
    }

    public static class Tab<T> {
        public Class<?> clx;
        public T extra;
        Fragment fragment;

        public Tab(Class<?> clx, T extra) {
            this.clx = clx;
            this.extra = extra;
        }
    }

    public interface OnTabChangedListener<T> {
        void onTabChanged(Tab<T> oldTab, Tab<T> newTab);
    }
}
