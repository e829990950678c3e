/*
 * Connects the views of a SchoolFragment's layout to the fragment's fields and later clears them,
 * using ButterKnife's Unbinder pattern. The constructor looks up each view by id under the given
 * source view and writes it into the matching field on the target. unbind drops the target
 * reference and then nulls the same eighteen fields. A binding is built once and unbound once, and
 * a second unbind throws.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class SchoolFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private SchoolFragment target;

  /**
   * Each findRequiredViewAsType call throws, naming the field in its message, if the id is absent
   * under source or the view has another type. So every id here must exist in the inflated layout.
   */
  public SchoolFragment_ViewBinding(SchoolFragment target, View source) {
    this.target = target;

    target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    target.mIvDownIcon = Utils.findRequiredViewAsType(source, R.id.iv_down_icon, "field 'mIvDownIcon'", ImageView.class);
    target.mTvSemesterWeek = Utils.findRequiredViewAsType(source, R.id.tv_semester_week, "field 'mTvSemesterWeek'", TextView.class);
    target.mRlTitleText = Utils.findRequiredViewAsType(source, R.id.rl_title_text, "field 'mRlTitleText'", RelativeLayout.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvSemester = Utils.findRequiredViewAsType(source, R.id.tv_semester, "field 'mTvSemester'", TextView.class);
    target.mRlAlpha = Utils.findRequiredViewAsType(source, R.id.rl_alpha, "field 'mRlAlpha'", RelativeLayout.class);
    target.mSchoolViewpager = Utils.findRequiredViewAsType(source, R.id.school_viewpager, "field 'mSchoolViewpager'", ViewPager.class);
    target.mIvWifiNetworkNo = Utils.findRequiredViewAsType(source, R.id.iv_wifi_network_no, "field 'mIvWifiNetworkNo'", ImageView.class);
    target.mTvNonetworkOne = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_one, "field 'mTvNonetworkOne'", TextView.class);
    target.mTvNonetworkTwo = Utils.findRequiredViewAsType(source, R.id.tv_nonetwork_two, "field 'mTvNonetworkTwo'", TextView.class);
    // This lookup is typed as TextView, so the view with id iv_refresh must be a TextView or this
    // cast fails.
    target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", TextView.class);
    target.mRlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'mRlNetwork'", RelativeLayout.class);
    target.mIvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.iv_no_data_info, "field 'mIvNoDataInfo'", ImageView.class);
    target.mTvNoDataInfo = Utils.findRequiredViewAsType(source, R.id.tv_no_data_info, "field 'mTvNoDataInfo'", TextView.class);
    target.mRlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'mRlNoData'", RelativeLayout.class);
    target.mRlSchoolOutMostLayer = Utils.findRequiredViewAsType(source, R.id.rl_school_out_most_layer, "field 'mRlSchoolOutMostLayer'", RelativeLayout.class);
    // No type is given here, so mViewTitle receives a plain View.
    target.mViewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'mViewTitle'");
  }

  @Override
  public void unbind() {
    SchoolFragment target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are cleared, so a later unbind hits the guard
    // above.
    this.target = null;

    // Nulling the fields means the fragment no longer holds the views after unbinding.
    target.mIvShare = null;
    target.mIvDownIcon = null;
    target.mTvSemesterWeek = null;
    target.mRlTitleText = null;
    target.mRlTitle = null;
    target.mTvSemester = null;
    target.mRlAlpha = null;
    target.mSchoolViewpager = null;
    target.mIvWifiNetworkNo = null;
    target.mTvNonetworkOne = null;
    target.mTvNonetworkTwo = null;
    target.mIvRefresh = null;
    target.mRlNetwork = null;
    target.mIvNoDataInfo = null;
    target.mTvNoDataInfo = null;
    target.mRlNoData = null;
    target.mRlSchoolOutMostLayer = null;
    target.mViewTitle = null;
  }
}
