/*
 * Sets up the same disk cache through Glide's older GlideModule interface. applyOptions points
 * Glide's disk cache at a banner folder under the app's external files directory and caps it at
 * 100 MB (104,857,600 bytes). Least recently used entries are evicted once the cache is over that
 * size.
 */
package com.norvavex.smallpushpin.utils.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.GlideModule;

import java.io.File;

public class MyGlideModule implements GlideModule {
    private String sdRootPath = Environment.getExternalStorageDirectory().getPath();
    private String appRootPath = null;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appRootPath = new File(context.getExternalFilesDir(null),
                "banner").getAbsolutePath();
        int cacheSize = 100 * 1024 * 1024;
        builder.setDiskCache(new DiskLruCacheFactory(appRootPath, cacheSize));
    }

    private String getStorageDirectory() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? sdRootPath : appRootPath;
    }

    /**
     * Registers nothing, so Glide keeps its default loaders and decoders.
     */
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
