/*
 * Binds the views of a RepairFragment: the constructor looks up five views by id inside source and
 * stores each, cast to its type, in a field of the target. unbind clears those fields and the
 * target reference. Construct once per inflated view, and call unbind once when that view is gone.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;

public class RepairFragment_ViewBinding implements Unbinder {
  private RepairFragment target;

  /**
   * Utils.findRequiredViewAsType fails if an id is absent from source; the quoted field name is
   * what its error message reports.
   */
  public RepairFragment_ViewBinding(RepairFragment target, View source) {
    this.target = target;

    target.mTvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'mTvSchoolName'", TextView.class);
    target.mIvHomeTabNotice = Utils.findRequiredViewAsType(source, R.id.iv_home_tab_notice, "field 'mIvHomeTabNotice'", ImageView.class);
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    target.mRvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'mRvCenter'", RecyclerView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RepairFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSchoolName = null;
    target.mIvHomeTabNotice = null;
    target.mLayoutTitle = null;
    target.mRvCenter = null;
    target.mSrlRefresh = null;
  }
}
