/*
 * Binds the six views of AccountNextActivity to its fields by id: title, back arrow, account text,
 * success icon and two success texts. unbind clears the same fields again.
 */
package com.norvavex.smallpushpin.mine.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class AccountNextActivity_ViewBinding implements Unbinder {
  private AccountNextActivity target;

  public AccountNextActivity_ViewBinding(AccountNextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountNextActivity_ViewBinding(AccountNextActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent under the root, naming the quoted field in its
    // message. The typed lookups also fail if the view is not of the given class.
    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivAccountCancleIconSuccess = Utils.findRequiredViewAsType(source, R.id.iv_account_cancle_icon_success, "field 'ivAccountCancleIconSuccess'", ImageView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvSuccessShow = Utils.findRequiredViewAsType(source, R.id.tv_success_show, "field 'tvSuccessShow'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at once instead of clearing the
    // fields twice.
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvAccount = null;
    target.ivAccountCancleIconSuccess = null;
    target.tvSuccess = null;
    target.tvSuccessShow = null;
  }
}
