/*
 * Turns an image Uri into a File through PhotoUtils.getPath, returning null when no path can be
 * resolved.
 */
package com.norvavex.smallpushpin.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtil {

    public static File getFileByUri(Uri uri, Context context) {
        String path = PhotoUtils.getPath(context, uri);
        return path == null ? null : new File(path);
    }
}
