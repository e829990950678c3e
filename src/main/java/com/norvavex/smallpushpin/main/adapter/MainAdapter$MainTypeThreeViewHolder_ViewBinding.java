/*
 * Binds the advert row container and its image view onto a MainAdapter type-three holder. unbind
 * clears both fields and the stored holder. A repeated unbind throws IllegalStateException, so
 * each binding can be released only once.
 */
package com.norvavex.smallpushpin.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class MainAdapter$MainTypeThreeViewHolder_ViewBinding implements Unbinder {
  private MainAdapter.MainTypeThreeViewHolder target;

  public MainAdapter$MainTypeThreeViewHolder_ViewBinding(MainAdapter.MainTypeThreeViewHolder target,
      View source) {
    this.target = target;

    // The container is looked up before the image, and a missing or mistyped id stops binding with
    // an exception.
    target.item_rl_adver = Utils.findRequiredViewAsType(source, R.id.item_rl_adver, "field 'item_rl_adver'", RelativeLayout.class);
    target.iv_advertise = Utils.findRequiredViewAsType(source, R.id.iv_advertise, "field 'iv_advertise'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainAdapter.MainTypeThreeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_rl_adver = null;
    target.iv_advertise = null;
  }
}
