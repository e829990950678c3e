/*
 * Binds the key and value text views of one identity list row onto its view holder, and clears
 * them again on unbind. Unbinding twice throws, because the holder reference is dropped on the
 * first call.
 */
package com.norvavex.smallpushpin.identity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class IdentityAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private IdentityAdapter.IdentityViewHolder target;

  public IdentityAdapter$IdentityViewHolder_ViewBinding(IdentityAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a row layout without either id fails with an exception naming
    // the field.
    target.tv_key = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tv_key'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentityAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_key = null;
    target.tv_value = null;
  }
}
