/*
 * Fills the single text field of ClassAllDayGridAdapter's highlighted-cell holder from a cell
 * view, throwing if the id is missing or is not a TextView. It clears the field on unbind, and
 * unbinding twice throws because the first call nulls the target.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ClassAllDayGridAdapter$NowViewHolder_ViewBinding implements Unbinder {
  private ClassAllDayGridAdapter.NowViewHolder target;

  public ClassAllDayGridAdapter$NowViewHolder_ViewBinding(ClassAllDayGridAdapter.NowViewHolder target, View source) {
    this.target = target;

    target.tv_specific_week_day = Utils.findRequiredViewAsType(source, R.id.tv_specific_week_day, "field 'tv_specific_week_day'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassAllDayGridAdapter.NowViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_specific_week_day = null;
  }
}
