/*
 * Binds the notice screen's eight views by id and nulls them all again on unbind. Lookup starts
 * from the window's decor view by default, or from a given root view. viewTitle is fetched as a
 * plain View with no type check, while the other seven are checked against their field types.
 */
package com.norvavex.smallpushpin.mine.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    // findRequiredView checks only that the id exists; unlike the typed lookups below, it does no
    // cast.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMyKey = Utils.findRequiredViewAsType(source, R.id.tv_my_key, "field 'tvMyKey'", TextView.class);
    target.rvMykey = Utils.findRequiredViewAsType(source, R.id.rv_mykey, "field 'rvMykey'", RecyclerView.class);
    // refreshLayout must be set before NoticeActivity's onCreate reads its refresh header right
    // after setContentView.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind fail with the exception above instead of
    // clearing the fields twice.
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvMyKey = null;
    target.rvMykey = null;
    target.refreshLayout = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
    target.rlNoData = null;
  }
}
