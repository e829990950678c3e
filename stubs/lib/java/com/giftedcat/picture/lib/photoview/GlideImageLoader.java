// Stand-in for the image viewer library's Glide loader (com.giftedcat.picture.lib.photoview): loads a
// picture's path or URL into the viewer through the served Glide.
package com.giftedcat.picture.lib.photoview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader {

    private final Context context;

    private GlideImageLoader(Context context) {
        this.context = context;
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    public void showImage(String source, ImageView imageView) {
        Glide.with(context).load(source).into(imageView);
    }
}
