/* Stand-in for UMeng share's ShareBoardConfig (not served here): the share board shows a title and a cancel button as set here. */
package com.umeng.socialize.shareboard;

/**
 * Only the cancel-button and title flags can be read back here; the item shape and indicator flag
 * are stored but nothing in this stub reads them.
 */
public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;

    int menuItemBackgroundShape = BG_SHAPE_CIRCULAR;
    boolean cancelButtonVisible = true;
    boolean titleVisible = true;
    boolean indicatorVisible = true;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
        return this;
    }

    public ShareBoardConfig setCancelButtonVisibility(boolean visible) {
        this.cancelButtonVisible = visible;
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        this.indicatorVisible = visible;
        return this;
    }

    public boolean isCancelButtonVisible() {
        return cancelButtonVisible;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }
}
