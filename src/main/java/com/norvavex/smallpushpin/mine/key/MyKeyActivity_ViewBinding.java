/*
 * Binds the ten view fields of MyKeyActivity by resource id, looked up either in the activity's
 * decor view or in a given root view, and unbind sets them all back to null. Each required lookup
 * fails with an exception when the id is absent or the view has the wrong type.
 */
package com.norvavex.smallpushpin.mine.key;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class MyKeyActivity_ViewBinding implements Unbinder {
  private MyKeyActivity target;

  @UiThread
  public MyKeyActivity_ViewBinding(MyKeyActivity target) {
    // Uses the window's decor view as the root, so the lookups only work after the content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyKeyActivity_ViewBinding(MyKeyActivity target, View source) {
    this.target = target;

    // viewTitle is bound as a plain View, so no type check is made for it, unlike every other
    // field.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvMyKey = Utils.findRequiredViewAsType(source, R.id.tv_my_key, "field 'tvMyKey'", TextView.class);
    target.rvMykey = Utils.findRequiredViewAsType(source, R.id.rv_mykey, "field 'rvMykey'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlLimit = Utils.findRequiredViewAsType(source, R.id.rl_limit, "field 'rlLimit'", RelativeLayout.class);
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.tv_card_tips, "field 'tvCardTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyKeyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a second unbind call hits the check above
    // and throws IllegalStateException.
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvMyKey = null;
    target.rvMykey = null;
    target.refreshLayout = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
    target.rlNoData = null;
    target.rlLimit = null;
    target.tvCardTips = null;
  }
}
