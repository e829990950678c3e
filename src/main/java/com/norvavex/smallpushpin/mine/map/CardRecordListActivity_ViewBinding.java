/*
 * Connects CardRecordListActivity's view fields to the views in its layout and later clears them.
 * The constructor looks up each id under a root view and assigns the result to the matching field.
 * unbind sets every one of those fields back to null. The field list is the same in both places
 * and has to match the activity's @BindView fields.
 */
package com.norvavex.smallpushpin.mine.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class CardRecordListActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private CardRecordListActivity target;

  public CardRecordListActivity_ViewBinding(CardRecordListActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CardRecordListActivity_ViewBinding(CardRecordListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing and uses the quoted field description in its
    // message. The typed lookups also fail when the view is not of the given class.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMyKey = Utils.findRequiredViewAsType(source, R.id.tv_my_key, "field 'tvMyKey'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStartTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_start_time_show, "field 'tvStartTimeShow'", TextView.class);
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
    target.tvStopTimeShow = Utils.findRequiredViewAsType(source, R.id.tv_stop_time_show, "field 'tvStopTimeShow'", TextView.class);
    target.rlStopTime = Utils.findRequiredViewAsType(source, R.id.rl_stop_time, "field 'rlStopTime'", RelativeLayout.class);
    target.btnSelect = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btnSelect'", Button.class);
    target.rvCardRecord = Utils.findRequiredViewAsType(source, R.id.rv_card_record, "field 'rvCardRecord'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardRecordListActivity target = this.target;
    // Calling unbind a second time throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind the activity no longer holds references to any of these views.
    target.viewTitle = null;
    target.ivBack = null;
    target.tvMyKey = null;
    target.tvStartTime = null;
    target.tvStartTimeShow = null;
    target.rlStartTime = null;
    target.view = null;
    target.tvStopTime = null;
    target.tvStopTimeShow = null;
    target.rlStopTime = null;
    target.btnSelect = null;
    target.rvCardRecord = null;
    target.refreshLayout = null;
    target.rlNoData = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
  }
}
