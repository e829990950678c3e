/*
 * Fills each view field of a MineFragment from its inflated layout in the constructor, and sets
 * them back to null in unbind. Every lookup is required, so construction fails on the first id the
 * layout lacks; the order of the lookups only decides which missing view is reported first. The
 * fragment reference is the binding's only state and also serves as its single-use guard.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private MineFragment target;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Name and phone are looked up before the title bar here, unlike the field order in
    // MineFragment, but the binding covers the same 26 fields. Each typed lookup throws, naming
    // the field, if the view is missing or of another class.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mIvMineLeaveApplication = Utils.findRequiredViewAsType(source, R.id.iv_mine_leave_application, "field 'mIvMineLeaveApplication'", ImageView.class);
    target.mRlMineLeaveApplication = Utils.findRequiredViewAsType(source, R.id.rl_mine_leave_application, "field 'mRlMineLeaveApplication'", RelativeLayout.class);
    target.mIvMineCredentials = Utils.findRequiredViewAsType(source, R.id.iv_mine_credentials, "field 'mIvMineCredentials'", ImageView.class);
    target.mRlMineCredentials = Utils.findRequiredViewAsType(source, R.id.rl_mine_credentials, "field 'mRlMineCredentials'", RelativeLayout.class);
    target.mIvMineCard = Utils.findRequiredViewAsType(source, R.id.iv_mine_card, "field 'mIvMineCard'", ImageView.class);
    target.mRlMineCard = Utils.findRequiredViewAsType(source, R.id.rl_mine_card, "field 'mRlMineCard'", RelativeLayout.class);
    target.mIvMineKey = Utils.findRequiredViewAsType(source, R.id.iv_mine_key, "field 'mIvMineKey'", ImageView.class);
    // The field is a plain View, so this lookup only checks that the id exists and makes no class
    // check.
    target.mViewMineUnlock = Utils.findRequiredView(source, R.id.view_mine_unlock, "field 'mViewMineUnlock'");
    target.mRlMineKey = Utils.findRequiredViewAsType(source, R.id.rl_mine_key, "field 'mRlMineKey'", RelativeLayout.class);
    target.mIvMineUnlock = Utils.findRequiredViewAsType(source, R.id.iv_mine_unlock, "field 'mIvMineUnlock'", ImageView.class);
    target.mRlMineUnlock = Utils.findRequiredViewAsType(source, R.id.rl_mine_unlock, "field 'mRlMineUnlock'", RelativeLayout.class);
    target.mLlCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'mLlCenter'", LinearLayout.class);
    target.mIvMineHelp = Utils.findRequiredViewAsType(source, R.id.iv_mine_help, "field 'mIvMineHelp'", ImageView.class);
    target.mRlMineHelp = Utils.findRequiredViewAsType(source, R.id.rl_mine_help, "field 'mRlMineHelp'", RelativeLayout.class);
    target.mIvMineUser = Utils.findRequiredViewAsType(source, R.id.iv_mine_user, "field 'mIvMineUser'", ImageView.class);
    target.mRlMineUser = Utils.findRequiredViewAsType(source, R.id.rl_mine_user, "field 'mRlMineUser'", RelativeLayout.class);
    // Two separate ids feed the version row's icon and image fields, and both must be ImageView.
    target.mIconMineVersion = Utils.findRequiredViewAsType(source, R.id.icon_mine_version, "field 'mIconMineVersion'", ImageView.class);
    target.mIvMineVersion = Utils.findRequiredViewAsType(source, R.id.iv_mine_version, "field 'mIvMineVersion'", ImageView.class);
    target.mRlMineVersion = Utils.findRequiredViewAsType(source, R.id.rl_mine_version, "field 'mRlMineVersion'", RelativeLayout.class);
    target.mIvMineAbout = Utils.findRequiredViewAsType(source, R.id.iv_mine_about, "field 'mIvMineAbout'", ImageView.class);
    target.mRlMineAbout = Utils.findRequiredViewAsType(source, R.id.rl_mine_about, "field 'mRlMineAbout'", RelativeLayout.class);
    target.mRlCenter = Utils.findRequiredViewAsType(source, R.id.rl_center, "field 'mRlCenter'", LinearLayout.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'mTvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second unbind throws rather than nulling fields of a fragment the binding no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the fragment before clearing its fields, working from the local copy.
    this.target = null;

    // After these assignments every view field of the fragment is null, so the fragment keeps no
    // references into the bound layout.
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLayoutTitle = null;
    target.mIvMineLeaveApplication = null;
    target.mRlMineLeaveApplication = null;
    target.mIvMineCredentials = null;
    target.mRlMineCredentials = null;
    target.mIvMineCard = null;
    target.mRlMineCard = null;
    target.mIvMineKey = null;
    target.mViewMineUnlock = null;
    target.mRlMineKey = null;
    target.mIvMineUnlock = null;
    target.mRlMineUnlock = null;
    target.mLlCenter = null;
    target.mIvMineHelp = null;
    target.mRlMineHelp = null;
    target.mIvMineUser = null;
    target.mRlMineUser = null;
    target.mIconMineVersion = null;
    target.mIvMineVersion = null;
    target.mRlMineVersion = null;
    target.mIvMineAbout = null;
    target.mRlMineAbout = null;
    target.mRlCenter = null;
    target.mTvExplain = null;
  }
}
