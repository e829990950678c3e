/*
 * Looks up the school-name text view and its clickable row in an inflated item view and stores
 * them on a ChooseSchoolAdapter holder. unbind later drops both references and the held holder.
 * Calling unbind a second time throws, because the target is already cleared.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class ChooseSchoolAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private ChooseSchoolAdapter.IdentityViewHolder target;

  public ChooseSchoolAdapter$IdentityViewHolder_ViewBinding(
      ChooseSchoolAdapter.IdentityViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the source view or names a view of another
    // class.
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tv_school_name'", TextView.class);
    target.rl_school_name = Utils.findRequiredViewAsType(source, R.id.rl_school_name, "field 'rl_school_name'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ChooseSchoolAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_school_name = null;
    target.rl_school_name = null;
  }
}
