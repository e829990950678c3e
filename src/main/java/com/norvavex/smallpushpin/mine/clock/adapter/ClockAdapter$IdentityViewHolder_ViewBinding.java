/*
 * Assigns the two TextViews of a ClockAdapter row holder from the row view and clears them again
 * on unbind, which throws if the bindings were already cleared.
 */
package com.norvavex.smallpushpin.mine.clock.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ClockAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private ClockAdapter.IdentityViewHolder target;

  public ClockAdapter$IdentityViewHolder_ViewBinding(ClockAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    // The lookup is scoped to the row view passed in, so each holder gets its own row's views.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ClockAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
  }
}
