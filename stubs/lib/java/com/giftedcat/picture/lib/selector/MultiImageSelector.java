// Stand-in for the image selector of the giftedcat picture library (com.giftedcat.picture.lib.selector):
// only the members UserFeedBackActivity and LeaveApplicationActivity call. start() opens the
// stand-in's MultiImageSelectorActivity, which lets the system gallery pick one image and returns the
// selection as the ArrayList<String> extra "select_result". There is no own grid and no camera:
// showCamera() and multi() are taken and change nothing (a pick adds one image each time).
package com.giftedcat.picture.lib.selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class MultiImageSelector {

    private int count = 1;
    private ArrayList<String> origin = new ArrayList<>();

    public static MultiImageSelector create(Activity activity) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean showCamera) {
        return this;
    }

    /** The largest number of images in the result. */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        return this;
    }

    /** The images already selected; the result starts from them. */
    public MultiImageSelector origin(List<String> origin) {
        this.origin = origin == null ? new ArrayList<>() : new ArrayList<>(origin);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_COUNT, count);
        intent.putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_ORIGIN, origin);
        activity.startActivityForResult(intent, requestCode);
    }
}
