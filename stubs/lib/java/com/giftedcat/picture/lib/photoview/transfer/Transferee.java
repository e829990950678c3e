// Stand-in for the image viewer library's Transferee (com.giftedcat.picture.lib.photoview.transfer): shows
// the configured picture full-screen in a dialog, with "n/total" when an index indicator is set and there
// is more than one picture; a tap closes it. Only the members the app calls.
package com.giftedcat.picture.lib.photoview.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class Transferee {

    private final Context context;
    private TransferConfig config;

    private Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public void show() {
        int count = config.sourceImageList.size();
        int index = config.nowThumbnailIndex;
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (config.indexIndicator != null && count > 1) {
            TextView number = new TextView(context);
            number.setTextColor(Color.WHITE);
            number.setText((index + 1) + "/" + count);
            root.addView(number, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        root.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(root);
        config.imageLoader.showImage(config.sourceImageList.get(index), image);
        dialog.show();
    }
}
