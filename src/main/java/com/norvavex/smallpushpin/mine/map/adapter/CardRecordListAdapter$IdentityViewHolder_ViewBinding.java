/*
 * Looks up the time text and state icon inside one card-record row view and stores them on its
 * IdentityViewHolder. unbind() clears both fields and the holder reference, and throws if run
 * again after that.
 */
package com.norvavex.smallpushpin.mine.map.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class CardRecordListAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
  private CardRecordListAdapter.IdentityViewHolder target;

  public CardRecordListAdapter$IdentityViewHolder_ViewBinding(CardRecordListAdapter.IdentityViewHolder target,
      View source) {
    this.target = target;

    // Both ids are required, so an item layout lacking either one makes construction throw.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.iv_card_state = Utils.findRequiredViewAsType(source, R.id.iv_card_state, "field 'iv_card_state'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardRecordListAdapter.IdentityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.iv_card_state = null;
  }
}
