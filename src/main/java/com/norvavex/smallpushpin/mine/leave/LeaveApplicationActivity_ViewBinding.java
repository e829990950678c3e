/*
 * Wires LeaveApplicationActivity's view fields to views looked up by resource id under a root
 * view, and clears them again in unbind(). The constructor does every lookup at once, so the
 * activity's layout must already be in place when it runs. Each lookup is required and typed: a
 * missing id or a view of another class fails with an exception whose text names the field.
 * unbind() may run once; after it the instance holds no activity and a second call throws.
 */
package com.norvavex.smallpushpin.mine.leave;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class LeaveApplicationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind(), and that null is how a repeated unbind is
   * detected.
   */
  private LeaveApplicationActivity target;

  /**
   * Uses the window's decor view as the lookup root, so setContentView must already have been
   * called on the activity or the required views cannot be found.
   */
  public LeaveApplicationActivity_ViewBinding(LeaveApplicationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same field wiring can search any view tree. Assignments run top
   * to bottom and stop at the first failed lookup, leaving earlier fields set and later ones
   * untouched.
   */
  public LeaveApplicationActivity_ViewBinding(LeaveApplicationActivity target, View source) {
    this.target = target;

    target.mRlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'mRlLayout'", RelativeLayout.class);
    // mViewPopup, mViewApplication, mViewList and viewTitle are bound as plain View, so any view
    // class under those ids is accepted; the other fields are checked against a concrete class.
    target.mViewPopup = Utils.findRequiredView(source, R.id.view_popup, "field 'mViewPopup'");
    target.mLlLeaveApplication = Utils.findRequiredViewAsType(source, R.id.ll_leave_application, "field 'mLlLeaveApplication'", LinearLayout.class);
    target.mLlLeaveList = Utils.findRequiredViewAsType(source, R.id.ll_leave_list, "field 'mLlLeaveList'", LinearLayout.class);
    target.mViewApplication = Utils.findRequiredView(source, R.id.view_application, "field 'mViewApplication'");
    target.mViewList = Utils.findRequiredView(source, R.id.view_list, "field 'mViewList'");
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvLeaveApplication = Utils.findRequiredViewAsType(source, R.id.tv_leave_application, "field 'tvLeaveApplication'", TextView.class);
    target.tvLeaveList = Utils.findRequiredViewAsType(source, R.id.tv_leave_list, "field 'tvLeaveList'", TextView.class);
    // leave1 must be a NestedScrollView while leave2 must be a RelativeLayout; changing either
    // container's type in the layout means changing the field type here and in the activity.
    target.leave1 = Utils.findRequiredViewAsType(source, R.id.leave1, "field 'leave1'", NestedScrollView.class);
    target.leave2 = Utils.findRequiredViewAsType(source, R.id.leave2, "field 'leave2'", RelativeLayout.class);
    target.rvMykey = Utils.findRequiredViewAsType(source, R.id.rv_mykey, "field 'rvMykey'", RecyclerView.class);
    // The id must resolve to a SmartRefreshLayout, not just any layout, or the cast check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlLeaveType = Utils.findRequiredViewAsType(source, R.id.rl_leave_type, "field 'rlLeaveType'", RelativeLayout.class);
    target.rlBeginDate = Utils.findRequiredViewAsType(source, R.id.rl_begin_date, "field 'rlBeginDate'", RelativeLayout.class);
    target.rlEndDate = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    target.rlLeaveRemark = Utils.findRequiredViewAsType(source, R.id.rl_leave_remark, "field 'rlLeaveRemark'", RelativeLayout.class);
    target.tvLeaveType = Utils.findRequiredViewAsType(source, R.id.tv_leave_type, "field 'tvLeaveType'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.editLeaveRemark = Utils.findRequiredViewAsType(source, R.id.edit_leave_remark, "field 'editLeaveRemark'", EditText.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.rlAlpha2 = Utils.findRequiredViewAsType(source, R.id.rl_alpha2, "field 'rlAlpha2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it so the nulling below still reaches the
    // activity.
    LeaveApplicationActivity target = this.target;
    // Throws on a second call because the first call already set the field to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the activity stops holding its views after unbinding; any of
    // these fields read afterwards is null.
    target.mRlLayout = null;
    target.mViewPopup = null;
    target.mLlLeaveApplication = null;
    target.mLlLeaveList = null;
    target.mViewApplication = null;
    target.mViewList = null;
    target.mIvAdd = null;
    target.viewTitle = null;
    target.ivBack = null;
    target.tvLeaveApplication = null;
    target.tvLeaveList = null;
    target.leave1 = null;
    target.leave2 = null;
    target.rvMykey = null;
    target.refreshLayout = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
    target.rlNoData = null;
    target.rlLeaveType = null;
    target.rlBeginDate = null;
    target.rlEndDate = null;
    target.rlLeaveRemark = null;
    target.tvLeaveType = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvCommit = null;
    target.editLeaveRemark = null;
    target.rvPic = null;
    target.rlAlpha2 = null;
  }
}
