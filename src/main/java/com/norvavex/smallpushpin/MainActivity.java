/*
 * Shows the activity_main layout from onCreate and leaves the BaseActivity hooks initToolBar,
 * initData, setListener and loadData empty. The @BindView fields name views of that layout by id,
 * each with the view type expected at that id.
 */
package com.norvavex.smallpushpin;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.utils.view.RadiuImageView;
import com.norvavex.smallpushpin.utils.view.RoundImageView;
import com.youth.banner.Banner;

/**
 * 首页：布局里放的是主界面首页标签的 HomeFragment，首页的逻辑都在那里，这里绑定的视图就是它的视图
 */
public class MainActivity extends BaseActivity {

    /**
     * ButterKnife fills these non-private fields when it binds this activity. Each id must be
     * present in the bound layout with a view of the declared type, or binding throws.
     */
    @BindView(R.id.iv_round_photo)
    RoundImageView ivRoundPhoto;
    @BindView(R.id.tv_school_name)
    TextView tvSchoolName;
    @BindView(R.id.iv_home_me)
    ImageView ivHomeMe;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.rl_school_name)
    RelativeLayout rlSchoolName;
    @BindView(R.id.iv_home_tab_notice)
    ImageView ivHomeTabNotice;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.rv_adver)
    RecyclerView rvAdver;
    @BindView(R.id.rl_home_tab_notice)
    RelativeLayout rlhomeTabNotice;
    @BindView(R.id.tv_notice_num)
    TextView tvNoticeNum;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.banner_home_error)
    RadiuImageView bannerHomeError;
    @BindView(R.id.iv_click_down)
    ImageView ivClickDown;
    @BindView(R.id.gv_this_week)
    GridView gvThisWeek;
    @BindView(R.id.tv_card_tips)
    TextView tvCardTips;
    @BindView(R.id.rl_home_me)
    RelativeLayout rlHomeMe;
    /**
     * Declared as a TextView, so the view with this id in the layout must be a TextView or a
     * subclass of it.
     */
    @BindView(R.id.ll_all)
    TextView llAll;
    @BindView(R.id.rl_class)
    LinearLayout rlClass;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.rl_alpha1)
    RelativeLayout rlAlpha1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set after super.onCreate, and any view binding can only find these ids
        // once this layout is in place.
        setContentView(R.layout.activity_main);
    }

    /**
     * These hooks are empty, so no toolbar setup, data loading or listeners come from this
     * activity.
     */
    @Override
    public void initToolBar() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void setListener() {
    }

    @Override
    public void loadData() {
    }
}
