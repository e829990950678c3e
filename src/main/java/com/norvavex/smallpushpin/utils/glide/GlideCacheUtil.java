/*
 * Clears Glide's memory cache on the calling thread and its disk cache on a new thread. This
 * follows Glide's rule that clearMemory runs on the main thread and clearDiskCache off it.
 */
package com.norvavex.smallpushpin.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * 清除 Glide 的内存和磁盘缓存
 */
public class GlideCacheUtil {

    private static final GlideCacheUtil INSTANCE = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return INSTANCE;
    }

    public void clearImageAllCache(Context context) {
        Glide.get(context).clearMemory();
        new Thread(() -> Glide.get(context).clearDiskCache()).start();
    }
}
