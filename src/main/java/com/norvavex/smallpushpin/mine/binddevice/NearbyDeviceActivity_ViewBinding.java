/*
 * Connects the six @BindView fields of NearbyDeviceActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view, and the
 * two-argument one from any given root view. A missing id or a view of the wrong type throws an
 * exception that names the field, so the activity never gets a partly bound set of fields.
 */
package com.norvavex.smallpushpin.mine.binddevice;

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

public class NearbyDeviceActivity_ViewBinding implements Unbinder {
  private NearbyDeviceActivity target;

  @UiThread
  public NearbyDeviceActivity_ViewBinding(NearbyDeviceActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyDeviceActivity_ViewBinding(NearbyDeviceActivity target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvNearbyDevice = Utils.findRequiredViewAsType(source, R.id.tv_nearby_device, "field 'tvNearbyDevice'", TextView.class);
    target.rvNearbydevice = Utils.findRequiredViewAsType(source, R.id.rv_nearbydevice, "field 'rvNearbydevice'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyDeviceActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvNearbyDevice = null;
    target.rvNearbydevice = null;
    target.refreshLayout = null;
    target.rlNoData = null;
  }
}
