// Stand-in for the image viewer library's TransferConfig (com.giftedcat.picture.lib.photoview.transfer):
// what Transferee shows (the pictures, the one to open at, the loader). The bound thumbnail views only
// serve the real library's opening animation, so they are not kept. Only the members the app calls.
package com.giftedcat.picture.lib.photoview.transfer;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.giftedcat.picture.lib.photoview.GlideImageLoader;
import com.giftedcat.picture.lib.photoview.style.index.NumberIndexIndicator;
import com.giftedcat.picture.lib.photoview.style.progress.ProgressBarIndicator;

import java.util.List;

public class TransferConfig {

    List<String> sourceImageList;
    int nowThumbnailIndex;
    GlideImageLoader imageLoader;
    NumberIndexIndicator indexIndicator;

    public static Builder build() {
        return new Builder();
    }

    /** The viewer shows one picture at a time, so the number of pictures it may page through is not kept. */
    public void setMax(int max) {
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public void setSourceImageList(List<String> sourceImageList) {
        this.sourceImageList = sourceImageList;
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator indicator) {
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        public Builder setImageLoader(GlideImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            return this;
        }

        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            return config;
        }

        public TransferConfig bindImageView(ImageView imageView, List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return config;
        }
    }
}
