/*
 * Binds the seven views of a bound-device list row into an IdentityViewHolder and clears them
 * again. The constructor looks up each view by id in the given source view and casts it to the
 * field's type. unbind() sets every field back to null and may be called only once per binding.
 */
package com.norvavex.smallpushpin.mine.binddevice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class BindDeviceAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private BindDeviceAdapter.IdentityViewHolder target;

  public BindDeviceAdapter$IdentityViewHolder_ViewBinding(BindDeviceAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the view found has a different type,
    // so the row layout must contain all seven ids.
    target.tv_key_name_show = Utils.findRequiredViewAsType(source, R.id.tv_key_name_show, "field 'tv_key_name_show'", TextView.class);
    target.tv_validity_date_show = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_show, "field 'tv_validity_date_show'", TextView.class);
    target.tv_code_show = Utils.findRequiredViewAsType(source, R.id.tv_code_show, "field 'tv_code_show'", TextView.class);
    target.iv_bind = Utils.findRequiredViewAsType(source, R.id.iv_bind, "field 'iv_bind'", ImageView.class);
    target.tv_mac_show = Utils.findRequiredViewAsType(source, R.id.tv_mac_show, "field 'tv_mac_show'", TextView.class);
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BindDeviceAdapter.IdentityViewHolder target = this.target;
    // A second unbind() fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key_name_show = null;
    target.tv_validity_date_show = null;
    target.tv_code_show = null;
    target.iv_bind = null;
    target.tv_mac_show = null;
    target.iv_photo = null;
    target.rl_item = null;
  }
}
