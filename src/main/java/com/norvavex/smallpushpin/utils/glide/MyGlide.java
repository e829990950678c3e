/*
 * Glide configuration module: when Glide initialises, applyOptions replaces the default disk cache
 * with an LRU cache of 100 × 1024 × 1024 = 104,857,600 bytes in a banner folder under the app's
 * external files directory.
 */
package com.norvavex.smallpushpin.utils.glide;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;

public class MyGlide extends AppGlideModule {
    private String sdRootPath = Environment.getExternalStorageDirectory().getPath();
    private String appRootPath = null;

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // The leading slash does not make the child absolute: java.io.File joins it under the
        // parent, giving the same banner folder that MyGlideModule uses.
        appRootPath = new File(context.getExternalFilesDir(null),
                "/" +"banner").getAbsolutePath();
        int cacheSize = 100 * 1024 * 1024;
        builder.setDiskCache(new DiskLruCacheFactory(appRootPath, cacheSize));
    }

    private String getStorageDirectory() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? sdRootPath : appRootPath;
    }
}
