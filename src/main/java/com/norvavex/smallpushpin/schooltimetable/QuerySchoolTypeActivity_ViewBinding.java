/*
 * Connects QuerySchoolTypeActivity's @BindView fields to their views and clears them again. The
 * constructor looks up each id under a root view and assigns the result to the matching field.
 * unbind sets all of them back to null.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.HWEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

public class QuerySchoolTypeActivity_ViewBinding implements Unbinder {
  private QuerySchoolTypeActivity target;

  public QuerySchoolTypeActivity_ViewBinding(QuerySchoolTypeActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public QuerySchoolTypeActivity_ViewBinding(QuerySchoolTypeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.idFlowlayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'idFlowlayout'", TagFlowLayout.class);
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBindDevice = Utils.findRequiredViewAsType(source, R.id.tv_bind_device, "field 'tvBindDevice'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.etSearchCourse = Utils.findRequiredViewAsType(source, R.id.et_search_course, "field 'etSearchCourse'", HWEditText.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  public void unbind() {
    QuerySchoolTypeActivity target = this.target;
    // A second unbind throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call is caught by the
    // check above.
    this.target = null;

    target.idFlowlayout = null;
    target.viewTitle = null;
    target.ivBack = null;
    target.tvBindDevice = null;
    target.ivSearch = null;
    target.etSearchCourse = null;
    target.rlSearch = null;
    target.btnOk = null;
  }
}
