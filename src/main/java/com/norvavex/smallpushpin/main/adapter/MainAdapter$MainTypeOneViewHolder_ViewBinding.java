/*
 * Binds the five text views of a course row onto a MainAdapter type-one holder and releases them
 * on unbind. The holder is held only until unbind, which nulls each field so the holder no longer
 * refers to the views. A second unbind throws, because the target is already null.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class MainAdapter$MainTypeOneViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.MainTypeOneViewHolder target;

  public MainAdapter$MainTypeOneViewHolder_ViewBinding(MainAdapter.MainTypeOneViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or names a view that is not a
    // TextView.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_start_time = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_classroom = Utils.findRequiredViewAsType(source, R.id.tv_classroom, "field 'tv_classroom'", TextView.class);
    target.tv_teacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tv_teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    MainAdapter.MainTypeOneViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_class_name = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.tv_classroom = null;
    target.tv_teacher = null;
  }
}
