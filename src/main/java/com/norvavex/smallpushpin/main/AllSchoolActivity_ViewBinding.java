/*
 * Connects AllSchoolActivity's annotated view fields to the views in its layout and releases them
 * again. The constructor looks up each id under a root view and assigns the result to the matching
 * field. Each lookup uses ButterKnife's required-view helpers, which throw when an id is missing
 * or the view has a different type, naming the field in the message. unbind sets every field and
 * the stored target to null, so a second unbind call throws.
 */
package com.norvavex.smallpushpin.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.HWEditText;

public class AllSchoolActivity_ViewBinding implements Unbinder {
  private AllSchoolActivity target;

  /**
   * Uses the window's decor view as the root, so every lookup searches the activity's whole view
   * tree.
   */
  public AllSchoolActivity_ViewBinding(AllSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllSchoolActivity_ViewBinding(AllSchoolActivity target, View source) {
    this.target = target;

    // viewTitle is declared as a plain View, so it needs no type check or cast.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBindDevice = Utils.findRequiredViewAsType(source, R.id.tv_bind_device, "field 'tvBindDevice'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchSchool = Utils.findRequiredViewAsType(source, R.id.et_search_school, "field 'etSearchSchool'", HWEditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.rvAllschool = Utils.findRequiredViewAsType(source, R.id.rv_allschool, "field 'rvAllschool'", RecyclerView.class);
    target.ivAdverCloseIcon = Utils.findRequiredViewAsType(source, R.id.iv_adver_close_icon, "field 'ivAdverCloseIcon'", ImageView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
  }

  /**
   * Clearing the target first makes it possible to tell whether bindings were already released.
   */
  @Override
  public void unbind() {
    AllSchoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvBindDevice = null;
    target.ivSearch = null;
    target.etSearchSchool = null;
    target.rlSearch = null;
    target.rvAllschool = null;
    target.ivAdverCloseIcon = null;
    target.tvCancel = null;
    target.rlNoData = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
  }
}
