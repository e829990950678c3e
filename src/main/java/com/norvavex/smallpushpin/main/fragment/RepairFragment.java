/*
 * Sets up the repair screen's title bar and binds its refresh layout and list, but fetches nothing
 * and registers no listeners. The list is given no adapter or layout manager here, and
 * pull-to-refresh triggers no load.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseFragment;

public class RepairFragment extends BaseFragment {

    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.tv_school_name)
    TextView mTvSchoolName;
    @BindView(R.id.iv_home_tab_notice)
    ImageView mIvHomeTabNotice;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mSrlRefresh;
    @BindView(R.id.rv_center)
    RecyclerView mRvCenter;



    @Override
    public void initData() {
        // mLayoutTitle is the only bound field this class reads.
        setTopBarLayout(mLayoutTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_repair;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }



}
