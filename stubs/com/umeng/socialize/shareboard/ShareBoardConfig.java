// Stand-in for the Umeng share SDK's share-board settings (com.umeng.socialize.shareboard
// .ShareBoardConfig). The stand-in board is a plain list, so only the title setting shows.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_CIRCULAR = 1;

    private boolean titleVisible = true;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean visible) {
        return this;
    }

    public ShareBoardConfig setTitleVisibility(boolean visible) {
        titleVisible = visible;
        return this;
    }

    public boolean isTitleVisible() {
        return titleVisible;
    }
}
