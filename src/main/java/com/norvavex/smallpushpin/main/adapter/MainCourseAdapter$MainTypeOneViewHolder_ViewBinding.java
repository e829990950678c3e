/*
 * Wires the six row views of a MainCourseAdapter.MainTypeOneViewHolder: the constructor looks each
 * one up by id in the row view and stores it on the holder, and unbind() drops them again. The
 * holder's constructor runs this through ButterKnife.bind, so every field is set before
 * onBindViewHolder reads it.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class MainCourseAdapter$MainTypeOneViewHolder_ViewBinding implements Unbinder {
  private MainCourseAdapter.MainTypeOneViewHolder target;

  public MainCourseAdapter$MainTypeOneViewHolder_ViewBinding(
      MainCourseAdapter.MainTypeOneViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from the layout or the view has
    // another type, so a layout change shows up when the row is inflated rather than as a later
    // null.
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_classroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tv_classroom'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    MainCourseAdapter.MainTypeOneViewHolder target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_item = null;
    target.tv_class_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_classroom = null;
    target.tv_teacher = null;
  }
}
