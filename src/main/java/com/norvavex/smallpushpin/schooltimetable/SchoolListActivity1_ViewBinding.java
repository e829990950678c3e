/*
 * Fills SchoolListActivity1's package-private view fields by looking each id up under a root view,
 * and clears them again on unbind. With the one-argument constructor, the root is the activity
 * window's decor view. Each lookup is required, so a missing id or a view of the wrong class fails
 * binding with an error naming the field. Unbind works once, and a second call throws.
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

public class SchoolListActivity1_ViewBinding implements Unbinder {
  private SchoolListActivity1 target;

  public SchoolListActivity1_ViewBinding(SchoolListActivity1 target) {
    // The decor view is the window's root, so every id under the content layout is found from it.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolListActivity1_ViewBinding(SchoolListActivity1 target, View source) {
    this.target = target;

    // viewTitle is checked only for presence, as a plain View; the others are also checked against
    // the stated class.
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
  }

  @Override
  public void unbind() {
    SchoolListActivity1 target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer holds the views after unbinding.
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
  }
}
