// Stand-in for the image viewer library's loading progress indicator: the viewer stand-in loads
// through Glide without showing progress, so this is a plain marker.
package com.giftedcat.picture.lib.photoview.style.progress;

public class ProgressBarIndicator {
}
