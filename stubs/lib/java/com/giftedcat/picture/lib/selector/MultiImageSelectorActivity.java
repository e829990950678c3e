// Stand-in for the image selector of the giftedcat picture library (com.giftedcat.picture.lib.selector):
// the picker screen MultiImageSelector.start() opens (declared in the app's manifest). It asks the
// system gallery for one image (ACTION_GET_CONTENT, image/*), turns the picked Uri into a file path (a
// file: Uri's path, else a copy of the content in the cache directory) and finishes with RESULT_OK and
// the extra "select_result": the images passed in plus the pick, the oldest dropped beyond the count.
// Cancelling the gallery (or a failed copy) finishes with RESULT_CANCELED.
package com.giftedcat.picture.lib.selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_COUNT = "count";
    public static final String EXTRA_ORIGIN = "origin";
    public static final String EXTRA_RESULT = "select_result";
    private static final int REQUEST_GALLERY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            try {
                startActivityForResult(pick, REQUEST_GALLERY);
            } catch (ActivityNotFoundException e) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? toPath(data.getData()) : null;
        if (path != null) {
            ArrayList<String> result = getIntent().getStringArrayListExtra(EXTRA_ORIGIN);
            if (result == null) {
                result = new ArrayList<>();
            }
            result.add(path);
            int count = getIntent().getIntExtra(EXTRA_COUNT, 1);
            while (result.size() > count) {
                result.remove(0);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, result));
        }
        finish();
    }

    private String toPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        File copy = new File(getCacheDir(), "selector_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
