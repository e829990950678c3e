/*
 * Binds LeaveDetailActivity's fifteen view fields by resource id in the constructor and sets them
 * back to null in unbind(). Each lookup is required and typed, so a layout lacking an id, or using
 * another view class for it, fails with an exception that names the field.
 */
package com.norvavex.smallpushpin.mine.leave;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class LeaveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here marks the bindings as already cleared.
   */
  private LeaveDetailActivity target;

  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target) {
    // Looks views up from the window's decor view, which only holds them once the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveDetailActivity_ViewBinding(LeaveDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCommitTime = Utils.findRequiredViewAsType(source, R.id.tv_commit_time, "field 'tvCommitTime'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'tvStuNum'", TextView.class);
    target.tvDormitory = Utils.findRequiredViewAsType(source, R.id.tv_dormitory, "field 'tvDormitory'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvImg = Utils.findRequiredViewAsType(source, R.id.tv_img, "field 'tvImg'", TextView.class);
    target.tvCallback = Utils.findRequiredViewAsType(source, R.id.tv_callback, "field 'tvCallback'", TextView.class);
    target.tvCallbackKey = Utils.findRequiredViewAsType(source, R.id.tv_callback_key, "field 'tvCallbackKey'", TextView.class);
    target.tvRevoke = Utils.findRequiredViewAsType(source, R.id.tv_revoke, "field 'tvRevoke'", TextView.class);
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the fields below can still be cleared after the member is set to null.
    LeaveDetailActivity target = this.target;
    // A second unbind() finds the member already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference so the activity no longer holds its views; the fields read as
    // null from here on.
    target.ivBack = null;
    target.tvName = null;
    target.tvCommitTime = null;
    target.tvClass = null;
    target.tvStuNum = null;
    target.tvDormitory = null;
    target.tvType = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.tvReason = null;
    target.ivImg = null;
    target.tvImg = null;
    target.tvCallback = null;
    target.tvCallbackKey = null;
    target.tvRevoke = null;
  }
}
