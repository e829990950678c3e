/*
 * Connects ClockActivity's annotated view fields to the views in its layout and later releases
 * them. The constructor looks up each id under a root view and assigns the matching field;
 * findRequiredViewAsType also casts the view to the field's type. unbind clears the same twelve
 * fields and drops the target, so it can succeed only once.
 */
package com.norvavex.smallpushpin.mine.clock;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class ClockActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind call is detected.
   */
  private ClockActivity target;

  public ClockActivity_ViewBinding(ClockActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ClockActivity_ViewBinding(ClockActivity target, View source) {
    this.target = target;

    // viewTitle is kept as a plain View, so no type check is made for it; each of the other fields
    // is looked up with its expected class.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rvClock = Utils.findRequiredViewAsType(source, R.id.rv_clock, "field 'rvClock'", RecyclerView.class);
    target.rlBeginDate = Utils.findRequiredViewAsType(source, R.id.rl_begin_date, "field 'rlBeginDate'", RelativeLayout.class);
    target.rlEndDate = Utils.findRequiredViewAsType(source, R.id.rl_end_date, "field 'rlEndDate'", RelativeLayout.class);
    target.tvBeginDate = Utils.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'tvBeginDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClockActivity target = this.target;
    // A second call throws instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding references to its views after the
    // binding is released.
    target.viewTitle = null;
    target.ivBack = null;
    target.refreshLayout = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
    target.rlNoData = null;
    target.rvClock = null;
    target.rlBeginDate = null;
    target.rlEndDate = null;
    target.tvBeginDate = null;
    target.tvEndDate = null;
    target.ivSearch = null;
  }
}
