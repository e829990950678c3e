// Plain stand-in for the Umeng share service (com.umeng.socialize): no share service is reached from
// this machine; the look of the share board.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
