// Plain stand-in for the Umeng share service (com.umeng.socialize): no share service is reached from
// this machine; a platform picked on the share board.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public final String mKeyword;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
    }
}
