// Stand-in for the old Android support library (com.android.support), which cannot sit beside
// AndroidX here: only what the served SmartRefreshLayout 2.x kernel and material header (built on
// the support library) call, handing on to AndroidX.
package android.support.v4.view;

public interface NestedScrollingParent extends androidx.core.view.NestedScrollingParent {
}
