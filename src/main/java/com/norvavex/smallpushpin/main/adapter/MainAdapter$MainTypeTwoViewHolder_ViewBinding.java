/*
 * Binds the single explanation text view of a MainAdapter type-two holder and clears it on unbind.
 * A second unbind throws, because the holder reference is already null.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class MainAdapter$MainTypeTwoViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.MainTypeTwoViewHolder target;

  public MainAdapter$MainTypeTwoViewHolder_ViewBinding(MainAdapter.MainTypeTwoViewHolder target,
      View source) {
    this.target = target;

    // The id must exist in the row view as a TextView, or binding fails.
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
  }

  @Override
  public void unbind() {
    MainAdapter.MainTypeTwoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_explain = null;
  }
}
