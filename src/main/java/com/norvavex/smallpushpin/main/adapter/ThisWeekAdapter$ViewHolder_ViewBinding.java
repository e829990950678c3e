/*
 * Binds the one tv_date view of a ThisWeekAdapter.ViewHolder from a row view and clears it on
 * unbind(); a second unbind() throws because target is already null.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ThisWeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThisWeekAdapter.ViewHolder target;

  public ThisWeekAdapter$ViewHolder_ViewBinding(ThisWeekAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ThisWeekAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_date = null;
  }
}
