/*
 * Fills the week-number TextView of ClassWeekGridAdapter's cell holder by resource id, throwing if
 * the view is missing or of another class. It nulls the field on unbind, and a repeated unbind
 * throws since the target was already dropped.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ClassWeekGridAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassWeekGridAdapter.ViewHolder target;

  public ClassWeekGridAdapter$ViewHolder_ViewBinding(ClassWeekGridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_specific_week = Utils.findRequiredViewAsType(source, R.id.tv_specific_week, "field 'tv_specific_week'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassWeekGridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_specific_week = null;
  }
}
