/*
 * Fills the five views of one notice list row into an IdentityViewHolder and nulls them again on
 * unbind. NoticeAdapter's view holder reaches this class through ButterKnife.bind. The row view
 * passed in is the search root, so every id must exist inside that row's layout.
 */
package com.norvavex.smallpushpin.mine.notice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

public class NoticeAdapter$IdentityViewHolder_ViewBinding implements Unbinder {
    private NoticeAdapter.IdentityViewHolder target;

    public NoticeAdapter$IdentityViewHolder_ViewBinding(NoticeAdapter.IdentityViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the row or the view is not of the named
        // class, so a layout change that drops one of these ids fails as soon as the holder is
        // built.
        target.item_rl = Utils.findRequiredViewAsType(source, R.id.item_rl, "field 'item_rl'", RelativeLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
        target.iv_click = Utils.findRequiredViewAsType(source, R.id.iv_click, "field 'iv_click'", ImageView.class);
    }

    @Override
    public void unbind() {
        NoticeAdapter.IdentityViewHolder target = this.target;
        // After the first unbind the target is null, so any later call throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.item_rl = null;
        target.tv_title = null;
        target.tv_date = null;
        target.tv_content = null;
        target.iv_click = null;
    }
}
