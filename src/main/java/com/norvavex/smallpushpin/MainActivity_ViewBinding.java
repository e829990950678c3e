/*
 * Looks up twenty-one child views of the main screen by resource id and stores each in a field of
 * a MainActivity, then clears those fields on request. The one-argument constructor hands off to
 * the two-argument one, passing the window's decor view as the search root. Each lookup throws if
 * its view is missing or has the wrong type. The binding keeps the activity in one field, and
 * unbind nulls that field before the view fields, so a second unbind fails.
 */
package com.norvavex.smallpushpin;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.utils.view.RadiuImageView;
import com.norvavex.smallpushpin.utils.view.RoundImageView;
import com.youth.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so it also serves as the flag that the bindings are
   * still live.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view is the root of the whole window, so the layout must already be set on the
    // activity, or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any view whose subtree holds all the ids below. If one lookup throws, the
   * fields assigned before it keep their values.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The string only names the field in the exception message raised when the id is absent or the
    // view is not a RoundImageView.
    target.ivRoundPhoto = Utils.findRequiredViewAsType(source, R.id.iv_round_photo, "field 'ivRoundPhoto'", RoundImageView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.ivHomeMe = Utils.findRequiredViewAsType(source, R.id.iv_home_me, "field 'ivHomeMe'", ImageView.class);
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.rlSchoolName = Utils.findRequiredViewAsType(source, R.id.rl_school_name, "field 'rlSchoolName'", RelativeLayout.class);
    target.ivHomeTabNotice = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_notice, "field 'ivHomeTabNotice'", ImageView.class);
    target.rvMain = Utils.findRequiredViewAsType(source, R.id.rv_main, "field 'rvMain'", RecyclerView.class);
    target.rvAdver = Utils.findRequiredViewAsType(source, R.id.rv_adver, "field 'rvAdver'", RecyclerView.class);
    target.rlhomeTabNotice = Utils.findRequiredViewAsType(source, R.id.rl_home_tab_notice, "field 'rlhomeTabNotice'", RelativeLayout.class);
    target.tvNoticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'tvNoticeNum'", TextView.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", SwipeRefreshLayout.class);
    target.bannerHomeError = Utils.findRequiredViewAsType(source, R.id.banner_home_error, "field 'bannerHomeError'", RadiuImageView.class);
    target.ivClickDown = Utils.findRequiredViewAsType(source, R.id.iv_click_down, "field 'ivClickDown'", ImageView.class);
    target.gvThisWeek = Utils.findRequiredViewAsType(source, R.id.gv_this_week, "field 'gvThisWeek'", GridView.class);
    target.tvCardTips = Utils.findRequiredViewAsType(source, R.id.tv_card_tips, "field 'tvCardTips'", TextView.class);
    target.rlHomeMe = Utils.findRequiredViewAsType(source, R.id.rl_home_me, "field 'rlHomeMe'", RelativeLayout.class);
    // The cast is to TextView, so whatever view carries ll_all in the layout must be a TextView or
    // a subclass of it.
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", LinearLayout.class);
    target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
    target.rlAlpha1 = Utils.findRequiredViewAsType(source, R.id.rl_alpha1, "field 'rlAlpha1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Guards against calling unbind twice, since the field is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so these fields no longer keep the view tree reachable. After
    // this, code that reads them sees null.
    target.ivRoundPhoto = null;
    target.tvSchoolName = null;
    target.ivHomeMe = null;
    target.bannerHome = null;
    target.rlSchoolName = null;
    target.ivHomeTabNotice = null;
    target.rvMain = null;
    target.rvAdver = null;
    target.rlhomeTabNotice = null;
    target.tvNoticeNum = null;
    target.rlPhoto = null;
    target.refreshView = null;
    target.bannerHomeError = null;
    target.ivClickDown = null;
    target.gvThisWeek = null;
    target.tvCardTips = null;
    target.rlHomeMe = null;
    target.llAll = null;
    target.rlClass = null;
    target.llIndicator = null;
    target.rlAlpha1 = null;
  }
}
