/*
 * Binds and releases the views of AccountCancelActivity. The constructors look up each view by id
 * under the given root and assign it to the activity's matching field. unbind clears those fields
 * so the activity no longer holds them. Binding happens once before use, and unbind may be called
 * only once.
 */
package com.norvavex.smallpushpin.mine.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class AccountCancelActivity_ViewBinding implements Unbinder {
  private AccountCancelActivity target;

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountCancelActivity_ViewBinding(AccountCancelActivity target, View source) {
    this.target = target;

    target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.ivAccountCancleIcon = Utils.findRequiredViewAsType(source, R.id.iv_account_cancle_icon, "field 'ivAccountCancleIcon'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTipsShow = Utils.findRequiredViewAsType(source, R.id.tv_tips_show, "field 'tvTipsShow'", TextView.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    target.tvNextShow = Utils.findRequiredViewAsType(source, R.id.tv_next_show, "field 'tvNextShow'", TextView.class);
  }

  @Override
  public void unbind() {
    AccountCancelActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTitle = null;
    target.ivBack = null;
    target.tvAccount = null;
    target.ivAccountCancleIcon = null;
    target.tvTips = null;
    target.tvTipsShow = null;
    target.btnNext = null;
    target.tvNextShow = null;
  }
}
