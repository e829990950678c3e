/*
 * Looks up each required view of the school list screen by its resource id and stores it in the
 * matching field of a SchoolListActivity, then clears those fields again on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any root it is given. If an id is missing or the view has the wrong type, Utils throws an
 * exception that names the field. Binding must happen after the layout is set, and each binding
 * can be unbound only once.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class SchoolListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks this binding as spent, so a second unbind throws.
   */
  private SchoolListActivity target;

  /**
   * Uses the activity's whole window as the search root, so the content view must already be set
   * before this constructor runs.
   */
  public SchoolListActivity_ViewBinding(SchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListActivity_ViewBinding(SchoolListActivity target, View source) {
    this.target = target;

    // viewTitle is fetched as a plain View with no type check, unlike the typed lookups that
    // follow.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvSemesterWeek = Utils.findRequiredViewAsType(source, R.id.tv_semester_week, "field 'tvSemesterWeek'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvSemester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'tvSemester'", TextView.class);
    target.schoolViewpager = Utils.findRequiredViewAsType(source, R.id.school_viewpager, "field 'schoolViewpager'", ViewPager.class);
    target.ivDownIcon = Utils.findRequiredViewAsType(source, R.id.iv_down_icon, "field 'ivDownIcon'", ImageView.class);
    target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", TextView.class);
    target.ivWifiNetworkNo = Utils.findRequiredViewAsType(source, R.id.iv_wifi_network_no, "field 'ivWifiNetworkNo'", ImageView.class);
    target.tvNonetworkOne = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_one, "field 'tvNonetworkOne'", TextView.class);
    target.tvNonetworkTwo = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_two, "field 'tvNonetworkTwo'", TextView.class);
    target.rlAlpha = Utils.findRequiredViewAsType(source, R.id.rl_alpha, "field 'rlAlpha'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.rlSchoolOutMostLayer = Utils.findRequiredViewAsType(source, R.id.rl_school_out_most_layer, "field 'rlSchoolOutMostLayer'", RelativeLayout.class);
    target.rlTilte = Utils.findRequiredViewAsType(source, R.id.rl_tilte, "field 'rlTilte'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so the
    // binding holds no reference to the activity afterwards.
    SchoolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.ivShare = null;
    target.tvSemesterWeek = null;
    target.rlTitle = null;
    target.tvSemester = null;
    target.schoolViewpager = null;
    target.ivDownIcon = null;
    target.rlNetwork = null;
    target.ivRefresh = null;
    target.ivWifiNetworkNo = null;
    target.tvNonetworkOne = null;
    target.tvNonetworkTwo = null;
    target.rlAlpha = null;
    target.rlNoData = null;
    target.rlSchoolOutMostLayer = null;
    target.rlTilte = null;
  }
}
