/*
 * Opens the system image picker and maps a returned image Uri back to a file path. Content Uris
 * are looked up in the media store's data column, and any other scheme uses the Uri's own path.
 */
package com.norvavex.smallpushpin.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class PhotoUtils {

    /**
     * 打开系统相册选图，结果回到 onActivityResult(requestCode)
     */
    public static void openPic(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 图片 Uri 对应的文件路径
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            // Try-with-resources closes the cursor on every exit and skips the close when query
            // returns null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            }
            // No cursor or no row gives null, which FileUtil passes on as a null File.
            return null;
        }
        return uri.getPath();
    }
}
