/*
 * Binds the notice detail screen's views to the fields of a NoticeInfoActivity and later clears
 * them. The one-argument constructor uses the window's decor view as the search root and hands off
 * to the two-argument constructor, which does every lookup by resource id. unbind nulls the same
 * six fields and can succeed only once per binding instance.
 */
package com.norvavex.smallpushpin.mine.notice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvavex.smallpushpin.R;

/**
 * 公告详情
 */

public class NoticeInfoActivity_ViewBinding implements Unbinder {
    private NoticeInfoActivity target;

    public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target) {
        // The decor view is the root of the whole window, so every view in the activity's layout
        // can be found under it.
        this(target, target.getWindow().getDecorView());
    }

    public NoticeInfoActivity_ViewBinding(NoticeInfoActivity target, View source) {
        this.target = target;

        // viewTitle is looked up as a plain View, so no type check is made for it, unlike the
        // typed lookups below.
        target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        // Butter Knife's required lookup throws if the id is missing from the layout or the view
        // is not of the given class, and the quoted field name appears in that error.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvMyNotice = Utils.findRequiredViewAsType(source, R.id.tv_my_notice, "field 'tvMyNotice'", TextView.class);
        target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
        target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.tv_content_time, "field 'tvContentTime'", TextView.class);
        target.tvContentInfo = Utils.findRequiredViewAsType(source, R.id.tv_content_info, "field 'tvContentInfo'", TextView.class);
    }

    @Override
    public void unbind() {
        NoticeInfoActivity target = this.target;
        // Clearing target before the fields makes a second unbind call fail here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTitle = null;
        target.ivBack = null;
        target.tvMyNotice = null;
        target.tvContentTitle = null;
        target.tvContentTime = null;
        target.tvContentInfo = null;
    }
}
