/*
 * Looks up the four views of one key-list row inside a source view, stores them on the holder's
 * fields and clears them again on unbind. The constructor fills every field at once; unbind may
 * run only once, because a second call finds the target already null and throws.
 */
package com.norvavex.smallpushpin.mine.key.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class MyKeyAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private MyKeyAdapter.IdentityViewHolder target;

  public MyKeyAdapter$IdentityViewHolder_ViewBinding(MyKeyAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the source view or the view
    // found is not of the requested class.
    target.tv_key_name_show = Utils.findRequiredViewAsType(source, R.id.tv_key_name_show, "field 'tv_key_name_show'", TextView.class);
    target.tv_validity_date_show = Utils.findRequiredViewAsType(source, R.id.tv_validity_date_show, "field 'tv_validity_date_show'", TextView.class);
    target.btn_key = Utils.findRequiredViewAsType(source, R.id.btn_key, "field 'btn_key'", Button.class);
    target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyKeyAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails fast.
    this.target = null;

    target.tv_key_name_show = null;
    target.tv_validity_date_show = null;
    target.btn_key = null;
    target.rl_item = null;
  }
}
