/*
 * Binds the punch-clock screen's views to fields on a PunchClockActivity and later releases them.
 * A constructor looks up each view by resource id, either under a given root or under the activity
 * window's decor view, and stores it in the matching activity field. unbind() then nulls every one
 * of those fields and drops the held activity. The instance keeps the activity only between these
 * two calls, so unbind can succeed once per binding.
 */
package com.norvavex.smallpushpin.mine.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.HookIconView;
import com.norvavex.smallpushpin.utils.view.HookIconView2;

public class PunchClockActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value marks the binding as already cleared.
   */
  private PunchClockActivity target;

  /**
   * Searches the whole window, so it must be called after the activity has set its content layout,
   * or the first required lookup fails.
   */
  public PunchClockActivity_ViewBinding(PunchClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws an IllegalStateException naming the field when an
   * id is absent under source, and the typed lookups also throw when the view is not of the given
   * class.
   */
  public PunchClockActivity_ViewBinding(PunchClockActivity target, View source) {
    this.target = target;

    // viewTitle and view are kept as plain View, so no cast is checked for them.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMyPunchClock = Utils.findRequiredViewAsType(source, R.id.tv_my_punch_clock, "field 'tvMyPunchClock'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvCardRecord = Utils.findRequiredViewAsType(source, R.id.tv_card_record, "field 'tvCardRecord'", TextView.class);
    target.rlCardRecord = Utils.findRequiredViewAsType(source, R.id.rl_card_record, "field 'rlCardRecord'", RelativeLayout.class);
    target.rlMapCaveatIcon = Utils.findRequiredViewAsType(source, R.id.rl_map_caveat_icon, "field 'rlMapCaveatIcon'", RelativeLayout.class);
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.tv_card_tips, "field 'tvCardTips'", TextView.class);
    target.ivDefaultPunchClock = Utils.findRequiredViewAsType(source, R.id.iv_default_punch_clock, "field 'ivDefaultPunchClock'", ImageView.class);
    target.ivCardBottom = Utils.findRequiredViewAsType(source, R.id.iv_card_bottom, "field 'ivCardBottom'", ImageView.class);
    target.ivCardIn = Utils.findRequiredViewAsType(source, R.id.iv_card_in, "field 'ivCardIn'", ImageView.class);
    target.ivCardCircle = Utils.findRequiredViewAsType(source, R.id.iv_card_circle, "field 'ivCardCircle'", ImageView.class);
    target.tvCustomDh = Utils.findRequiredViewAsType(source, R.id.tv_custom_dh, "field 'tvCustomDh'", HookIconView.class);
    target.tvCustomDh2 = Utils.findRequiredViewAsType(source, R.id.tv_custom_dh2, "field 'tvCustomDh2'", HookIconView2.class);
    target.ivMapCaveatIcon = Utils.findRequiredViewAsType(source, R.id.iv_map_caveat_icon, "field 'ivMapCaveatIcon'", ImageView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PunchClockActivity target = this.target;
    // Calling unbind a second time lands here instead of silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvMyPunchClock = null;
    target.tvTime = null;
    target.tvDate = null;
    target.view = null;
    target.tvCardRecord = null;
    target.rlCardRecord = null;
    target.rlMapCaveatIcon = null;
    target.tvCardTips = null;
    target.ivDefaultPunchClock = null;
    target.ivCardBottom = null;
    target.ivCardIn = null;
    target.ivCardCircle = null;
    target.tvCustomDh = null;
    target.tvCustomDh2 = null;
    target.ivMapCaveatIcon = null;
    target.refreshView = null;
  }
}
