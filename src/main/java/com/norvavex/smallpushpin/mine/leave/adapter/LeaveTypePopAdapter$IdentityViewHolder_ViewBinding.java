/*
 * Binds the single tvLeaveType field of LeaveTypePopAdapter.IdentityViewHolder to the required
 * CheckBox with id tv_leave_type. Binding fails if that view is absent or of another type. unbind
 * nulls the field and throws if the bindings were already cleared.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class LeaveTypePopAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private LeaveTypePopAdapter.IdentityViewHolder target;

  public LeaveTypePopAdapter$IdentityViewHolder_ViewBinding(
      LeaveTypePopAdapter.IdentityViewHolder target, View source) {
    this.target = target;

    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LeaveTypePopAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaveType = null;
  }
}
