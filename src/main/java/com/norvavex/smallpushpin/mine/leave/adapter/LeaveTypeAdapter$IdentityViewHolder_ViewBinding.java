/*
 * Binds the two fields of LeaveTypeAdapter.IdentityViewHolder, the type label and the row
 * container, to required views in a row. Binding fails at once if either id is missing or holds
 * another view type. unbind clears both fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class LeaveTypeAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private LeaveTypeAdapter.IdentityViewHolder target;

  public LeaveTypeAdapter$IdentityViewHolder_ViewBinding(LeaveTypeAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveTypeAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLeaveType = null;
    target.rlItem = null;
  }
}
