// Stand-in for the old Android support library (com.android.support), which cannot sit beside
// AndroidX here: only what the served SmartRefreshLayout 2.x kernel and material header (built on
// the support library) call, handing on to AndroidX. The material curve, through the platform's
// PathInterpolator.
package android.support.v4.view.animation;

import android.view.animation.PathInterpolator;

public class FastOutSlowInInterpolator extends PathInterpolator {

    public FastOutSlowInInterpolator() {
        super(0.4f, 0f, 0.2f, 1f);
    }
}
