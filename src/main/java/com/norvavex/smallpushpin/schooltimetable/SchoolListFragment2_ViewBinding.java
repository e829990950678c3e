/*
 * Fills the WeekView, TimetableView and RelativeLayout fields of a SchoolListFragment2 from the
 * fragment's root view and clears them on unbind. A missing id or a mismatched view class throws
 * at bind time. Unbinding twice throws because the first call drops the target.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.cynofen.timetable.TimetableView;
import com.cynofen.timetable.view.WeekView;

public class SchoolListFragment2_ViewBinding implements Unbinder {
  private SchoolListFragment2 target;

  /**
   * All three ids are searched under source, so it must be the fragment's own inflated layout.
   */
  public SchoolListFragment2_ViewBinding(SchoolListFragment2 target, View source) {
    this.target = target;

    target.customViewWeekview = Utils.findRequiredViewAsType(source, R.id.custom_view_weekview, "field 'customViewWeekview'", WeekView.class);
    target.customViewTimetableview = Utils.findRequiredViewAsType(source, R.id.custom_view_timetableview, "field 'customViewTimetableview'", TimetableView.class);
    target.tlMain = Utils.findRequiredViewAsType(source, R.id.tl_main, "field 'tlMain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SchoolListFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customViewWeekview = null;
    target.customViewTimetableview = null;
    target.tlMain = null;
  }
}
