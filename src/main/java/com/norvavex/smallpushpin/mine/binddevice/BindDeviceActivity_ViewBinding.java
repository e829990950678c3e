/*
 * Connects BindDeviceActivity's view fields to its layout and clears them again. The one-argument
 * constructor searches the window's decor view. The two-argument one looks up each id under
 * source, checks the type where one is given, and stores the view in the activity's field. unbind
 * drops the activity reference first, so a second call throws IllegalStateException, and then
 * nulls every bound field.
 */
package com.norvavex.smallpushpin.mine.binddevice;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.utils.view.HWEditText;

public class BindDeviceActivity_ViewBinding implements Unbinder {
    private BindDeviceActivity target;

    public BindDeviceActivity_ViewBinding(BindDeviceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindDeviceActivity_ViewBinding(BindDeviceActivity target, View source) {
        // The target is kept so unbind can clear the same fields; a findRequired call throws if
        // its id is missing from source.
        this.target = target;

        // viewTitle is looked up without a type check because its field is a plain View.
        target.viewTitle = Utils.findRequiredView(source, R.id.view_title, "field 'viewTitle'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvBindDevice = Utils.findRequiredViewAsType(source, R.id.tv_bind_device, "field 'tvBindDevice'", TextView.class);
        target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        target.rvBinddevice = Utils.findRequiredViewAsType(source, R.id.rv_binddevice, "field 'rvBinddevice'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearchDevice = Utils.findRequiredViewAsType(source, R.id.et_search_device, "field 'etSearchDevice'", HWEditText.class);
        target.rlNetwork = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'rlNetwork'", RelativeLayout.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BindDeviceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewTitle = null;
        target.ivBack = null;
        target.tvBindDevice = null;
        target.rlSearch = null;
        target.rvBinddevice = null;
        target.refreshLayout = null;
        target.etSearchDevice = null;
        target.rlNetwork = null;
        target.ivRefresh = null;
        target.rlNoData = null;
    }
}
