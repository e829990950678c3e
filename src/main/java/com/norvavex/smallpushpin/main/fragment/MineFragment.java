/*
 * Presents the "mine" screen layout and binds its rows and labels to fields, but only configures
 * the title bar. loadData and setListener are empty, so no row responds to taps, and the name and
 * phone text views keep whatever the layout gives them.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseFragment;

//我的页面
public class MineFragment extends BaseFragment {

    /**
     * Passed to setTopBarLayout in initData; it is the only bound field this class reads.
     */
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_mine_leave_application)
    ImageView mIvMineLeaveApplication;
    @BindView(R.id.rl_mine_leave_application)
    RelativeLayout mRlMineLeaveApplication;
    @BindView(R.id.iv_mine_credentials)
    ImageView mIvMineCredentials;
    @BindView(R.id.rl_mine_credentials)
    RelativeLayout mRlMineCredentials;
    @BindView(R.id.iv_mine_card)
    ImageView mIvMineCard;
    @BindView(R.id.rl_mine_card)
    RelativeLayout mRlMineCard;
    @BindView(R.id.iv_mine_key)
    ImageView mIvMineKey;
    /**
     * A plain View rather than a widget subclass, so any View with this id satisfies the binding.
     */
    @BindView(R.id.view_mine_unlock)
    View mViewMineUnlock;
    @BindView(R.id.rl_mine_key)
    RelativeLayout mRlMineKey;
    @BindView(R.id.iv_mine_unlock)
    ImageView mIvMineUnlock;
    @BindView(R.id.rl_mine_unlock)
    RelativeLayout mRlMineUnlock;
    @BindView(R.id.ll_center)
    LinearLayout mLlCenter;
    @BindView(R.id.iv_mine_help)
    ImageView mIvMineHelp;
    @BindView(R.id.rl_mine_help)
    RelativeLayout mRlMineHelp;
    @BindView(R.id.iv_mine_user)
    ImageView mIvMineUser;
    @BindView(R.id.rl_mine_user)
    RelativeLayout mRlMineUser;
    @BindView(R.id.icon_mine_version)
    ImageView mIconMineVersion;
    @BindView(R.id.iv_mine_version)
    ImageView mIvMineVersion;
    @BindView(R.id.rl_mine_version)
    RelativeLayout mRlMineVersion;
    @BindView(R.id.iv_mine_about)
    ImageView mIvMineAbout;
    @BindView(R.id.rl_mine_about)
    RelativeLayout mRlMineAbout;
    @BindView(R.id.rl_center)
    LinearLayout mRlCenter;
    @BindView(R.id.tv_explain)
    TextView mTvExplain;

    /**
     * Unlike LeaveFragment, this class sets up the title bar in initData rather than in init.
     */
    @Override
    public void initData() {
        setTopBarLayout(mLayoutTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Nothing is fetched, so the screen shows no user data from the network.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {

    }
}
