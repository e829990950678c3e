/*
 * Binds the four views of a nearby-device list row into a NearbyDeviceAdapter.IdentityViewHolder:
 * the signal, type and MAC text and the bind button. unbind() sets them back to null. Each lookup
 * throws if its id is missing from the source view or the view has another type. A second unbind()
 * throws because target is already null.
 */
package com.norvavex.smallpushpin.mine.binddevice.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class NearbyDeviceAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private NearbyDeviceAdapter.IdentityViewHolder target;

  public NearbyDeviceAdapter$IdentityViewHolder_ViewBinding(NearbyDeviceAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    target.tv_signal = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tv_signal'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_mac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tv_mac'", TextView.class);
    target.btn_bind = Utils.findRequiredViewAsType(source, R.id.btn_bind, "field 'btn_bind'", Button.class);
  }

  @Override
  public void unbind() {
    NearbyDeviceAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_signal = null;
    target.tv_type = null;
    target.tv_mac = null;
    target.btn_bind = null;
  }
}
