/*
 * Shrinks an image file so its longer side is at most 1280 pixels and writes it as a JPEG at
 * quality 80 into the app cache directory. The bounds are read first, then the pixels are decoded
 * at a power-of-two sample size. The method falls back to the input path when the image cannot be
 * decoded or written.
 */
package com.norvavex.smallpushpin.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.norvavex.smallpushpin.application.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * 压缩图片（边长不超过 1280，JPEG 80%），写入缓存目录
     *
     * @return 压缩后文件的路径；图片读不出时返回原路径
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills in outWidth and outHeight without allocating any pixels, so the sample
        // size can be chosen before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the scaled longer side fits, using integer division. For a
        // 5000x3000 image the loop checks 5000/1, then 5000/2 = 2500, then 5000/4 = 1250, and
        // stops at 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null bitmap means the file could not be decoded at the chosen size, and the caller
        // then keeps using the untouched original path.
        if (bitmap == null) {
            return path;
        }
        File out = new File(MyApplication.getInstance().getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } catch (IOException e) {
            return path;
        } finally {
            // Runs after the write whether it succeeded or failed, so the bitmap's pixels are
            // released on both return paths.
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
