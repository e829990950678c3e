/*
 * Connects each field of LeaveListAdapter.IdentityViewHolder to its view in an inflated row, and
 * clears them later. The constructor looks up eight views by id, each required and checked against
 * its type. A layout missing any of these ids, or holding a different view type, therefore fails
 * at bind time. unbind nulls the same eight fields and works only once: the target reference is
 * cleared first, so a second call throws IllegalStateException.
 */
package com.norvavex.smallpushpin.mine.leave.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class LeaveListAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private LeaveListAdapter.IdentityViewHolder target;

  public LeaveListAdapter$IdentityViewHolder_ViewBinding(LeaveListAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing or the view has
    // another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.iv_equipment_icon, "field 'icon'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.itemRl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'itemRl'", RelativeLayout.class);
    target.rlLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'rlLeft'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveListAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.tvStatus = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvDate = null;
    target.itemRl = null;
    target.rlLeft = null;
  }
}
