/*
 * Binds the leave list fragment's RecyclerView, SmartRefreshLayout, network-error row, retry icon
 * and empty-data row from the inflated view into its fields, and releases them in unbind.
 */
package com.norvavex.smallpushpin.mine.leave.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class LeaveListFragment_ViewBinding implements Unbinder {
  private LeaveListFragment target;

  @UiThread
  public LeaveListFragment_ViewBinding(LeaveListFragment target, View source) {
    this.target = target;

    // Lookups throw if the layout lacks an id or holds another view type there, so the list layout
    // must contain all five ids.
    target.rvMykey = Utils.findRequiredViewAsType(source, R.id.rv_mykey, "field 'rvMykey'",
        RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'",
        SmartRefreshLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'",
        RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'",
        ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'",
        RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeaveListFragment target = this.target;
    // Unbinding twice throws, since target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMykey = null;
    target.refreshLayout = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
    target.rlNoData = null;
  }
}
