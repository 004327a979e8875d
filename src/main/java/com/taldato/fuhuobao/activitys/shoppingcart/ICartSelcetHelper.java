/*
 * Keeps one static, app-wide set of select-all listeners and broadcasts a boolean select-all state
 * to each registered listener.
 */
package com.taldato.fuhuobao.activitys.shoppingcart;

import java.util.HashSet;
import java.util.Set;

public class ICartSelcetHelper {

    /**
     * Static and shared across the app; CouponPayActivity drops the set when it is destroyed.
     */
    public static Set<OnShopSelectAll> listeners;

    /**
     * Creates the set lazily on first registration; because it is a HashSet, registering the same
     * listener twice keeps only one entry.
     */
    public static void addSelsectListener(int sType, OnShopSelectAll all) {
        if (null == listeners)
            listeners = new HashSet<>();
        listeners.add(all);
    }

    public static void notifySelect(boolean isAll) {
        // Before any registration, or after the set is dropped, a notification reaches nobody.
        if (listeners != null) {
            for (OnShopSelectAll all : listeners) {
                all.onSlectAll(isAll);
            }
        }
    }

    public interface OnShopSelectAll {
        void onSlectAll(boolean isSelect);
    }


}
