/*
 * Assigns the leave application fragment's twelve views to its fields by looking each one up by id
 * in the inflated view: five row containers, five labels, the remark input and one further
 * RelativeLayout. unbind clears them again. The constructor must run on the inflated root before
 * the fragment reads these fields, and unbind is meant to be called once.
 */
package com.norvavex.smallpushpin.mine.leave.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class LeaveApplicationFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here. unbind sets it to null, and that null also marks the
   * binding as already released.
   */
  private LeaveApplicationFragment target;

  @UiThread
  public LeaveApplicationFragment_ViewBinding(LeaveApplicationFragment target, View source) {
    this.target = target;

    // Each lookup uses ButterKnife's findRequiredViewAsType, which throws with the quoted field
    // description if source lacks the id or the view is not of the given class. A layout change
    // therefore fails here, not later on a null field.
    target.rlLeaveType = Utils.findRequiredViewAsType(source, R.id.rl_leave_type, "field 'rlLeaveType'",
        RelativeLayout.class);
    target.rlBeginDate = Utils.findRequiredViewAsType(source, R.id.rl_begin_date, "field 'rlBeginDate'",
        RelativeLayout.class);
    target.rlEndDate = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rlEndDate'",
        RelativeLayout.class);
    target.rlLeaveRemark = Utils.findRequiredViewAsType(source, R.id.rl_leave_remark, "field 'rlLeaveRemark'",
        RelativeLayout.class);
    target.rlLeaveFile = Utils.findRequiredViewAsType(source, R.id.rl_leave_file, "field 'rlLeaveFile'",
        RelativeLayout.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'",
        TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'",
        TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'",
        TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'",
        TextView.class);
    target.tvLeaveFile = Utils.findRequiredViewAsType(source, R.id.tv_leave_file, "field 'tvLeaveFile'",
        TextView.class);
    target.editLeaveRemark = Utils.findRequiredViewAsType(source, R.id.edit_leave_remark, "field 'editLeaveRemark'",
        EditText.class);
    target.rlAlpha2 = Utils.findRequiredViewAsType(source, R.id.rl_alpha2, "field 'rlAlpha2'",
        RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveApplicationFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree once its view is gone.
    // Any later use of these fields hits a NullPointerException.
    target.rlLeaveType = null;
    target.rlBeginDate = null;
    target.rlEndDate = null;
    target.rlLeaveRemark = null;
    target.rlLeaveFile = null;
    target.tvLeaveType = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvCommit = null;
    target.tvLeaveFile = null;
    target.editLeaveRemark = null;
    target.rlAlpha2 = null;
  }
}
