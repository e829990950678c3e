/*
 * Fills the text field of ClassAllDayGridAdapter's ordinary-cell holder from an inflated cell,
 * throwing if tv_specific_week_other is absent or is not a TextView. It clears the field on
 * unbind, and a second unbind throws since the target is already gone.
 */
package com.norvavex.smallpushpin.schooltimetable.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ClassAllDayGridAdapter$OtherViewHolder_ViewBinding implements Unbinder {
  private ClassAllDayGridAdapter.OtherViewHolder target;

  public ClassAllDayGridAdapter$OtherViewHolder_ViewBinding(ClassAllDayGridAdapter.OtherViewHolder target, View source) {
    this.target = target;

    target.tv_specific_week_other = Utils.findRequiredViewAsType(source, R.id.tv_specific_week_other, "field 'tv_specific_week_other'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassAllDayGridAdapter.OtherViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_specific_week_other = null;
  }
}
