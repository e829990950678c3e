/*
 * Connects UserFeedBackActivity's view fields to the views in its layout and clears them again.
 * The constructor looks up each id under a root view and assigns it to the matching field, casting
 * where a specific type is needed. unbind nulls the same fields and may run only once.
 */
package com.norvavex.smallpushpin.mine.feedback;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.HWEditText;

public class UserFeedBackActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which uses its null state to detect a second call.
   */
  private UserFeedBackActivity target;

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target) {
    // With no explicit root, the views are looked up under the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserFeedBackActivity_ViewBinding(UserFeedBackActivity target, View source) {
    this.target = target;

    // A missing view makes the lookup fail, with the field description quoted in the error.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvUserFeedback = Utils.findRequiredViewAsType(source, R.id.tv_user_feedback, "field 'tvUserFeedback'", TextView.class);
    target.rbGraduation = Utils.findRequiredViewAsType(source, R.id.rb_graduation, "field 'rbGraduation'", RadioButton.class);
    target.rbChangePhone = Utils.findRequiredViewAsType(source, R.id.rb_change_phone, "field 'rbChangePhone'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.rgChange = Utils.findRequiredViewAsType(source, R.id.rg_change, "field 'rgChange'", RadioGroup.class);
    target.tvInfoReason = Utils.findRequiredViewAsType(source, R.id.tv_info_reason, "field 'tvInfoReason'", TextView.class);
    target.editLoginPhone = Utils.findRequiredViewAsType(source, R.id.edit_login_phone, "field 'editLoginPhone'", HWEditText.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.tvEditDescribe = Utils.findRequiredViewAsType(source, R.id.tv_edit_describe, "field 'tvEditDescribe'", TextView.class);
  }

  @Override
  public void unbind() {
    UserFeedBackActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once the bindings are
    // released.
    target.viewTitle = null;
    target.ivBack = null;
    target.tvUserFeedback = null;
    target.rbGraduation = null;
    target.rbChangePhone = null;
    target.rbOther = null;
    target.rgChange = null;
    target.tvInfoReason = null;
    target.editLoginPhone = null;
    target.tvPicture = null;
    target.rvPic = null;
    target.btnCommit = null;
    target.tvEditDescribe = null;
  }
}
