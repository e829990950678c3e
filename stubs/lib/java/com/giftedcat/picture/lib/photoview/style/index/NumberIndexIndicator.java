// Stand-in for the image viewer library's "n/total" index indicator: the viewer stand-in shows the
// position as "n/total" when it is given one.
package com.giftedcat.picture.lib.photoview.style.index;

public class NumberIndexIndicator {
}
