/*
 * Fills the view fields of a LeaveFragment from its inflated layout and clears them on unbind,
 * following the same pattern as the other bindings here: every lookup runs in the constructor and
 * each one must succeed.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class LeaveFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind.
   */
  private LeaveFragment target;

  public LeaveFragment_ViewBinding(LeaveFragment target, View source) {
    this.target = target;

    // A missing id, or a view of a different class, throws with the quoted field name, so every
    // one of the fragment's bound fields is non-null once construction returns.
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mIvAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'mIvAdd'", ImageView.class);
    target.mRvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'mRvCenter'", RecyclerView.class);
    target.mIvWifiNetworkNo = Utils.findRequiredViewAsType(source, R.id.iv_wifi_network_no, "field 'mIvWifiNetworkNo'", ImageView.class);
    target.mTvNonetworkOne = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_one, "field 'mTvNonetworkOne'", TextView.class);
    target.mTvNonetworkTwo = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_two, "field 'mTvNonetworkTwo'", TextView.class);
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
    target.mRlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'mRlNetwork'", RelativeLayout.class);
    target.mIvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.iv_no_data_info, "field 'mIvNoDataInfo'", ImageView.class);
    target.mTvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'mTvNoDataInfo'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LeaveFragment target = this.target;
    // unbind is single-use; a repeat call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment holds no view references after unbind. Any code that
    // touches these fields afterwards sees null.
    target.mLayoutTitle = null;
    target.mIvAdd = null;
    target.mRvCenter = null;
    target.mIvWifiNetworkNo = null;
    target.mTvNonetworkOne = null;
    target.mTvNonetworkTwo = null;
    target.mIvRefresh = null;
    target.mRlNetwork = null;
    target.mIvNoDataInfo = null;
    target.mTvNoDataInfo = null;
    target.mRlNoData = null;
  }
}
