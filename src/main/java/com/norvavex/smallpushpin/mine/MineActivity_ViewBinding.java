/*
 * Wires every annotated view field of MineActivity to its view from the layout, looking each one
 * up by id, and releases them all again in unbind. The one-argument constructor searches the
 * activity's window decor view, so it can only succeed after setContentView has inflated the
 * layout, as ButterKnife.bind does in onCreate. unbind works once: it drops the target and nulls
 * every field, so later callbacks such as the delayed hide in MineActivity find null rather than a
 * detached view.
 */
package com.norvavex.smallpushpin.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.RoundImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private MineActivity target;

  public MineActivity_ViewBinding(MineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineActivity_ViewBinding(MineActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from the layout or the
    // view has a different type, so layout ids and field types must stay in step.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundImageView.class);
    // viewTitle and viewMineUnlock are plain View fields, so they are found without a type check.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.ivMineKey = Utils.findRequiredViewAsType(source, R.id.iv_mine_key, "field 'ivMineKey'", ImageView.class);
    target.rlMineLeaveApplication = Utils.findRequiredViewAsType(source, R.id.rl_mine_leave_application, "field 'rlMineLeaveApplication'", RelativeLayout.class);
    target.rlMineKey = Utils.findRequiredViewAsType(source, R.id.rl_mine_key, "field 'rlMineKey'", RelativeLayout.class);
    target.ivMineUnlock = Utils.findRequiredViewAsType(source, R.id.iv_mine_unlock, "field 'ivMineUnlock'", ImageView.class);
    target.rlMineUnlock = Utils.findRequiredViewAsType(source, R.id.rl_mine_unlock, "field 'rlMineUnlock'", RelativeLayout.class);
    target.ivMineHelp = Utils.findRequiredViewAsType(source, R.id.iv_mine_help, "field 'ivMineHelp'", ImageView.class);
    target.rlMineHelp = Utils.findRequiredViewAsType(source, R.id.rl_mine_help, "field 'rlMineHelp'", RelativeLayout.class);
    target.ivMineUser = Utils.findRequiredViewAsType(source, R.id.iv_mine_user, "field 'ivMineUser'", ImageView.class);
    target.rlMineUser = Utils.findRequiredViewAsType(source, R.id.rl_mine_user, "field 'rlMineUser'", RelativeLayout.class);
    target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
    target.ivMineAbout = Utils.findRequiredViewAsType(source, R.id.iv_mine_about, "field 'ivMineAbout'", ImageView.class);
    target.tvMineVersion = Utils.findRequiredViewAsType(source, R.id.tv_mine_version, "field 'tvMineVersion'", TextView.class);
    target.rlMineAbout = Utils.findRequiredViewAsType(source, R.id.rl_mine_about, "field 'rlMineAbout'", RelativeLayout.class);
    target.btnAppExit = Utils.findRequiredViewAsType(source, R.id.btn_app_exit, "field 'btnAppExit'", TextView.class);
    target.rlMineCard = Utils.findRequiredViewAsType(source, R.id.rl_mine_card, "field 'rlMineCard'", RelativeLayout.class);
    target.viewMineUnlock = Utils.findRequiredView(source, R.id.view_mine_unlock, "field 'viewMineUnlock'");
    target.rlMineCredentials = Utils.findRequiredViewAsType(source, R.id.rl_mine_credentials, "field 'rlMineCredentials'", RelativeLayout.class);
    target.rlMineVersion = Utils.findRequiredViewAsType(source, R.id.rl_mine_version, "field 'rlMineVersion'", RelativeLayout.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
  }

  @Override
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so a new field has to be added in both
    // places.
    target.ivPhoto = null;
    target.viewTitle = null;
    target.ivBack = null;
    target.tvName = null;
    target.tvPhone = null;
    target.rlHead = null;
    target.ivMineKey = null;
    target.rlMineLeaveApplication = null;
    target.rlMineKey = null;
    target.ivMineUnlock = null;
    target.rlMineUnlock = null;
    target.ivMineHelp = null;
    target.rlMineHelp = null;
    target.ivMineUser = null;
    target.rlMineUser = null;
    target.llCenter = null;
    target.ivMineAbout = null;
    target.tvMineVersion = null;
    target.rlMineAbout = null;
    target.btnAppExit = null;
    target.rlMineCard = null;
    target.viewMineUnlock = null;
    target.rlMineCredentials = null;
    target.rlMineVersion = null;
    target.tvExplain = null;
  }
}
