/*
 * Binds the identity screen's views into the fields of an IdentityActivity and later releases
 * them. The constructors look up each view by resource id under a root view, cast it to the
 * field's type and store it on the activity. unbind nulls every field again and drops the activity
 * reference, so each binding can be unbound only once.
 */
package com.norvavex.smallpushpin.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.RoundImageView;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs, or the required lookups fail.
   */
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredView throws when the id is not found under the root, and the
    // quoted field name goes into that error message; viewTitle is kept as a plain View, so it
    // needs no cast.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvIdentityTitle = Utils.findRequiredViewAsType(source, R.id.tv_identity_title, "field 'tvIdentityTitle'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.ivRoundPhoto = Utils.findRequiredViewAsType(source, R.id.iv_round_photo, "field 'ivRoundPhoto'", RoundImageView.class);
    target.rvInfo = Utils.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
    target.rlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'rlCenter'", RelativeLayout.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.rlOutMostLayer = Utils.findRequiredViewAsType(source, R.id.rl_out_most_layer, "field 'rlOutMostLayer'", RelativeLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.iv_Refresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'iv_Refresh'", ImageView.class);
    target.rlAlpha1 = Utils.findRequiredViewAsType(source, R.id.rl_alpha1, "field 'rlAlpha1'", RelativeLayout.class);
    target.rlAlpha2 = Utils.findRequiredViewAsType(source, R.id.rl_alpha2, "field 'rlAlpha2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local first so the field can be cleared before the views are
    // released.
    IdentityActivity target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.ivIcon = null;
    target.ivBack = null;
    target.tvIdentityTitle = null;
    target.tvSchoolName = null;
    target.ivRoundPhoto = null;
    target.rvInfo = null;
    target.rlCenter = null;
    target.btnCommit = null;
    target.rlOutMostLayer = null;
    target.rlNetwork = null;
    target.iv_Refresh = null;
    target.rlAlpha1 = null;
    target.rlAlpha2 = null;
  }
}
