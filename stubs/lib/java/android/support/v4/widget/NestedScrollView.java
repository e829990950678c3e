// Stand-in for the old Android support library (com.android.support), which cannot sit beside
// AndroidX here: only what the served SmartRefreshLayout 2.x kernel and material header (built on
// the support library) call, handing on to AndroidX. The kernel only asks whether a view is one
// (nothing here makes one: the app's views are AndroidX's).
package android.support.v4.widget;

public final class NestedScrollView {

    private NestedScrollView() {
    }
}
