/*
 * Home screen fragment: a Monday-to-Sunday date strip with the courses of the chosen date, the
 * unread notice badge and three advert slots (banner, list and pop-up). Course and notice requests
 * send the user's mobile, token and building id as JSON encrypted with CryptLibHelper, advert
 * requests use AdvHelper parameters, and the presenters answer through the show…Info callbacks.
 * Each advert answer replaces the single cached row in its greenDAO table before it is drawn, and
 * when offline or after a failed request the cached rows are drawn instead. chooseDate is the
 * state shared by the week strip and getTodayCourse. init creates the adapters setListener uses
 * and initData the presenters loadData uses, so both must run first.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.application.contract.AdverClickInfoContract;
import com.norvavex.smallpushpin.application.presenter.AdverClickInfoPresenter;
import com.norvavex.smallpushpin.base.BaseFragment;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.PopupWindowAdverCreator;
import com.norvavex.smallpushpin.greendao.DaoSession;
import com.norvavex.smallpushpin.greendao.bean.AdverBannerBean;
import com.norvavex.smallpushpin.greendao.bean.AdverMainInfoBean;
import com.norvavex.smallpushpin.greendao.bean.AdverMainPopDaoBean;
import com.norvavex.smallpushpin.launcher.helper.AdvHelper;
import com.norvavex.smallpushpin.main.AllSchoolActivity;
import com.norvavex.smallpushpin.main.adapter.MainAdverAdapter;
import com.norvavex.smallpushpin.main.adapter.MainCourseAdapter;
import com.norvavex.smallpushpin.main.adapter.ThisWeekAdapter;
import com.norvavex.smallpushpin.main.bean.AdverBean;
import com.norvavex.smallpushpin.main.bean.AdverMainPopBean;
import com.norvavex.smallpushpin.main.bean.NoticeUnReadCountBean;
import com.norvavex.smallpushpin.main.bean.ThisWeekUtilsBean;
import com.norvavex.smallpushpin.main.bean.TodayCourseDetailBean;
import com.norvavex.smallpushpin.main.contract.AdverBannerContract;
import com.norvavex.smallpushpin.main.contract.QueryNoticeUnReadCountContract;
import com.norvavex.smallpushpin.main.contract.TodayCourseDetailContract;
import com.norvavex.smallpushpin.main.presenter.AdverBannerPresenter;
import com.norvavex.smallpushpin.main.presenter.QueryNoticeUnReadCountPresenter;
import com.norvavex.smallpushpin.main.presenter.TodayCourseDetailPresenter;
import com.norvavex.smallpushpin.mine.MineActivity;
import com.norvavex.smallpushpin.mine.notice.NoticeActivity;
import com.norvavex.smallpushpin.schooltimetable.SchoolListActivity;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.glide.GlideUtils;
import com.norvavex.smallpushpin.utils.view.RadiuImageView;
import com.norvavex.smallpushpin.utils.view.RoundImageView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 首页：楼栋、头像、未读公告、本周日期条与所选日期的课程、广告（横幅、列表、弹窗，离线时用缓存）
 */
public class HomeFragment extends BaseFragment implements QueryNoticeUnReadCountContract.IQueryNoticeUnReadCountView,
        TodayCourseDetailContract.ITodayCourseDetailView, AdverBannerContract.IAdverBannerView,
        AdverClickInfoContract.IAdverClickInfoView {

    /**
     * 广告位：1 首页横幅，3 首页列表，4 首页弹窗（启动页为 2）
     */
    private static final int POSITION_BANNER = 1;
    private static final int POSITION_MAIN = 3;
    private static final int POSITION_MAIN_POP = 4;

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
    @BindView(R.id.ll_all)
    TextView llAll;
    @BindView(R.id.rl_class)
    LinearLayout rlClass;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.rl_alpha1)
    RelativeLayout rlAlpha1;

    private ThisWeekAdapter thisWeekAdapter;
    private MainCourseAdapter mainCourseAdapter;
    private MainAdverAdapter mainAdverAdapter;
    private PopupWindowAdverCreator popupWindowAdverCreator;

    private QueryNoticeUnReadCountContract.IQueryNoticeUnReadCountPresenter queryNoticeUnReadCountPresenter;
    private TodayCourseDetailContract.ITodayCourseDetailPresenter todayCourseDetailPresenter;
    private AdverBannerContract.IAdverBannerPresenter adverBannerPresenter;
    private AdverClickInfoContract.IAdverClickInfoPresenter adverClickInfoPresenter;

    /**
     * 周条中选中的日期 yyyy-MM-dd
     */
    private String chooseDate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        rvMain.setLayoutManager(new LinearLayoutManager(act));
        mainCourseAdapter = new MainCourseAdapter(act);
        rvMain.setAdapter(mainCourseAdapter);
        rvAdver.setLayoutManager(new LinearLayoutManager(act));
        mainAdverAdapter = new MainAdverAdapter(act);
        rvAdver.setAdapter(mainAdverAdapter);

        thisWeekAdapter = new ThisWeekAdapter(act);
        gvThisWeek.setAdapter(thisWeekAdapter);
        // thisWeek also sets chooseDate to today, so the first course request asks for today.
        thisWeekAdapter.addAll(thisWeek());

        // false keeps the indicator out of the banner; its view is added to llIndicator instead.
        bannerHome.setIndicator(new CircleIndicator(act), false);
        llIndicator.addView(bannerHome.getIndicator().getIndicatorView());
    }

    /**
     * 本周一到周日，今天默认选中
     */
    private List<ThisWeekUtilsBean> thisWeek() {
        Calendar day = Calendar.getInstance();
        String today = DateUtils.getCalenderToStr(day);
        // Steps back to Monday: Calendar numbers Sunday 1 to Saturday 7, so (day + 5) % 7 is 0 on
        // Monday, 5 on Saturday and 6 on Sunday.
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        List<ThisWeekUtilsBean> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String time = DateUtils.getCalenderToStr(day);
            // Dates are compared as the strings DateUtils makes, so only the entry equal to today
            // is both chosen and marked today.
            week.add(new ThisWeekUtilsBean(time, time.equals(today), time.equals(today)));
            // Advancing one day per pass covers Monday to Sunday even across a month or year end.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        chooseDate = today;
        return week;
    }

    @Override
    public void setListener() {
        // Several views share one listener: the photo and the me button open the same screen, and
        // the all link and class area both open the timetable.
        View.OnClickListener toSchool = v -> startActivity(AllSchoolActivity.class);
        rlSchoolName.setOnClickListener(toSchool);
        View.OnClickListener toNotice = v -> startActivity(NoticeActivity.class);
        rlhomeTabNotice.setOnClickListener(toNotice);
        View.OnClickListener toMine = v -> startActivity(MineActivity.class);
        rlHomeMe.setOnClickListener(toMine);
        rlPhoto.setOnClickListener(toMine);
        View.OnClickListener toTimetable = v -> startActivity(SchoolListActivity.class);
        llAll.setOnClickListener(toTimetable);
        rlClass.setOnClickListener(toTimetable);
        // The course string from the adapter is passed on to the timetable screen under
        // "course_info".
        mainCourseAdapter.setItemClick(courseInfo -> {
            Bundle bundle = new Bundle();
            bundle.putString("course_info", courseInfo);
            startActivity(SchoolListActivity.class, bundle);
        });
        thisWeekAdapter.setOnChooseClickListener((data, position) -> {
            // Only one day stays chosen: all are cleared, the tapped one set, and its date reloads
            // the course list.
            for (ThisWeekUtilsBean day : data) {
                day.setChoose(false);
            }
            data.get(position).setChoose(true);
            thisWeekAdapter.notifyDataSetChanged();
            chooseDate = data.get(position).getTime();
            getTodayCourse();
        });
        // Pull to refresh repeats the whole loadData, adverts included.
        refreshView.setOnRefreshListener(this::loadData);
        mainAdverAdapter.setOnMainAdverItemClickListener((data, position) -> openAdver(data.get(position)));
    }

    @Override
    public void initData() {
        queryNoticeUnReadCountPresenter = new QueryNoticeUnReadCountPresenter(this);
        todayCourseDetailPresenter = new TodayCourseDetailPresenter(this);
        adverBannerPresenter = new AdverBannerPresenter(this);
        adverClickInfoPresenter = new AdverClickInfoPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 换了楼栋或头像后回到首页时更新
        UserState userState = MyApplication.getInstance().getTokenStatu();
        // The name is reset on every resume, but the avatar only when one is stored, so the old
        // photo stays if the stored avatar is empty.
        tvSchoolName.setText(userState.getDefaultBuildingName());
        if (!TextUtils.isEmpty(userState.getAvatar())) {
            GlideUtils.loadRoundImage(act, userState.getAvatar(), ivRoundPhoto);
        }
    }

    @Override
    public void loadData() {
        // The pop-up flag is read once here and used in both branches; showAdverMainPop sets it
        // back to false after showing.
        boolean showPop = SharedPreferenceUtils.get("main_pop_show_type", false);
        if (NetWorkUtils.isNetworkAvailable()) {
            getNoticeUnReadCount();
            getTodayCourse();
            // All three advert requests share one try, so an exception from an earlier one skips
            // the later ones.
            try {
                adverBannerPresenter.getAdverBannerFromNet(AdvHelper.getAdverParams(POSITION_BANNER), this);
                adverBannerPresenter.getAdverMainFromNet(AdvHelper.getAdverParams(POSITION_MAIN), this);
                if (showPop) {
                    adverBannerPresenter.getAdverMainPopFromNet(AdvHelper.getAdverParams(POSITION_MAIN_POP), this);
                }
            } catch (Exception e) {
                // The course and unread requests above are already sent when this catch runs.
                e.printStackTrace();
            }
        } else {
            // Offline, the refresh spinner is stopped here because no response callback will do
            // it.
            refreshView.setRefreshing(false);
            ToastUtils.showShort(act, "网络状态不佳，请检查您的网络");
            showCachedAdvers(showPop);
        }
    }

    /**
     * Each call builds a new map, so getTodayCourse can add the date without the unread request
     * seeing it.
     */
    private Map<String, Object> userParams() {
        UserState userState = MyApplication.getInstance().getTokenStatu();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", userState.getPhone());
        params.put("token", userState.getToken());
        params.put("buildingId", userState.getDefaultBuildingId());
        return params;
    }

    private void getNoticeUnReadCount() {
        try {
            // Any failure in encryption or in starting the request is printed, and the badge keeps
            // its previous state.
            String content = CryptLibHelper.encryptData(new JSONObject(userParams()).toString(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            queryNoticeUnReadCountPresenter.getQueryNoticeUnReadCountFromNet(content, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQueryNoticeUnReadCountInfo(String info) {
        NoticeUnReadCountBean bean = JsonUtils.getResponseObject(info, NoticeUnReadCountBean.class);
        // The badge shows at most 99: 150 unread shows 99, 7 shows 7, and 0 or an unparsable reply
        // hides it.
        if (bean != null && bean.getData() > 0) {
            tvNoticeNum.setText(bean.getData() > 99 ? "99" : String.valueOf(bean.getData()));
            tvNoticeNum.setVisibility(View.VISIBLE);
        } else {
            tvNoticeNum.setVisibility(View.GONE);
        }
    }

    private void getTodayCourse() {
        Map<String, Object> params = userParams();
        params.put("date", chooseDate);
        try {
            String content = CryptLibHelper.encryptData(new JSONObject(params).toString(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            todayCourseDetailPresenter.getTodayCourseDetailFromNet(content, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTodayCourseDetailInfo(String info) {
        // Every course answer ends a pull to refresh, whichever request finishes first.
        refreshView.setRefreshing(false);
        TodayCourseDetailBean bean = JsonUtils.getResponseObject(info, TodayCourseDetailBean.class);
        // Clearing before adding means switching days never mixes lists; an unparsable reply
        // leaves the list empty.
        mainCourseAdapter.remove();
        if (bean != null) {
            mainCourseAdapter.addAll(bean.getTodayCourseDetailList());
        }
    }

    //****************************广告*******************************

    private void showCachedAdvers(boolean showPop) {
        // Each table holds at most the last saved response as row 0, since every save deletes the
        // old rows first.
        DaoSession daoSession = MyApplication.getInstance().getDaoSession();
        List<AdverBannerBean> banners = daoSession.getAdverBannerBeanDao().loadAll();
        // With an empty table an empty string is passed in place of a response.
        showBanner(banners.isEmpty() ? "" : banners.get(0).getAdverbannerinfo());
        List<AdverMainInfoBean> mains = daoSession.getAdverMainInfoBeanDao().loadAll();
        showAdverMain(mains.isEmpty() ? "" : mains.get(0).getAdvermaininfo());
        List<AdverMainPopDaoBean> pops = daoSession.getAdverMainPopDaoBeanDao().loadAll();
        // The cached pop-up is shown only when the flag is set, so one already shown is not shown
        // again offline.
        if (showPop && !pops.isEmpty()) {
            showAdverMainPop(pops.get(0).getAdvermainpopinfo());
        }
    }

    @Override
    public void showAdverBannerInfo(String info) {
        // Delete then insert keeps exactly one row, the latest response, for showCachedAdvers.
        MyApplication.getInstance().getDaoSession().getAdverBannerBeanDao().deleteAll();
        MyApplication.getInstance().getDaoSession().getAdverBannerBeanDao().insert(new AdverBannerBean(info));
        showBanner(info);
    }

    /**
     * 过期（结束时间早于本机或服务器时间）的广告不显示；没有广告时显示默认图
     */
    private void showBanner(String info) {
        List<AdverBean.AdvMatListBean> advers = new ArrayList<>();
        AdverBean bean = JsonUtils.getResponseObject(info, AdverBean.class);
        if (bean != null && bean.getAdvMatList() != null) {
            for (AdverBean.AdvMatListBean adver : bean.getAdvMatList()) {
                if (!isExpired(adver.getEndDate())) {
                    advers.add(adver);
                }
            }
        }
        // Either the banner or the fallback image is visible, never both.
        bannerHomeError.setVisibility(advers.isEmpty() ? View.VISIBLE : View.GONE);
        bannerHome.setVisibility(advers.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is made on every call, so the banner shows only the current list.
        bannerHome.setAdapter(new BannerImageAdapter<AdverBean.AdvMatListBean>(advers) {
            @Override
            public void onBindView(BannerImageHolder holder, AdverBean.AdvMatListBean data, int position, int size) {
                GlideUtils.LoadAdverBannerImage(act, data.getMaterialInfo().getMatUrl(), holder.imageView);
            }
        }).setOnBannerListener((data, position) -> openAdver((AdverBean.AdvMatListBean) data));
    }

    private boolean isExpired(Long endDate) {
        // endDate is compared in seconds; servertime defaults to 0, and then only the device clock
        // decides. Example: endDate 1000 with now 1500 is expired, and a null endDate never
        // expires.
        long now = System.currentTimeMillis() / 1000;
        long serverTime = SharedPreferenceUtils.get("servertime", 0L);
        return endDate != null && (endDate < now || endDate < serverTime);
    }

    @Override
    public void showAdverMainInfo(String info) {
        // Same replace-then-show pattern as the banner, for the list slot.
        MyApplication.getInstance().getDaoSession().getAdverMainInfoBeanDao().deleteAll();
        MyApplication.getInstance().getDaoSession().getAdverMainInfoBeanDao().insert(new AdverMainInfoBean(info));
        showAdverMain(info);
    }

    private void showAdverMain(String info) {
        // The list is cleared first, so a new or cached response replaces the old entries.
        mainAdverAdapter.remove();
        AdverBean bean = JsonUtils.getResponseObject(info, AdverBean.class);
        if (bean != null) {
            mainAdverAdapter.addAll(bean.getAdvMatList());
        }
    }

    @Override
    public void showAdverMainPopInfo(String info) {
        MyApplication.getInstance().getDaoSession().getAdverMainPopDaoBeanDao().deleteAll();
        MyApplication.getInstance().getDaoSession().getAdverMainPopDaoBeanDao().insert(new AdverMainPopDaoBean(info));
        showAdverMainPop(info);
    }

    /**
     * 弹窗广告只在进入主界面时弹一次
     */
    private void showAdverMainPop(String info) {
        AdverMainPopBean bean = JsonUtils.getResponseObject(info, AdverMainPopBean.class);
        // Only the first material is used; a missing list or an expired first entry returns before
        // the flag is cleared, so a later load can still show a pop-up.
        if (bean == null || bean.getAdvMatList() == null || bean.getAdvMatList().isEmpty()
                || isExpired(bean.getAdvMatList().get(0).getEndDate())) {
            return;
        }
        // Clearing the flag before showing means the next loadData neither requests nor shows the
        // pop-up again.
        SharedPreferenceUtils.put("main_pop_show_type", false);
        AdverMainPopBean.AdvMatListBean adver = bean.getAdvMatList().get(0);
        View popView = LayoutInflater.from(act).inflate(R.layout.pop_main_adver, null);
        ImageView ivPopAdver = popView.findViewById(R.id.iv_pop_adver);
        // The pop-up image is loaded with the material's own width and height.
        GlideUtils.loadImageAdverMainPop(act, adver.getMaterialInfo().getMatUrl(), ivPopAdver, null,
                adver.getMaterialInfo().getMatWidth(), adver.getMaterialInfo().getMatHeight());
        popupWindowAdverCreator = new PopupWindowAdverCreator(act);
        popupWindowAdverCreator.setPopView(popView);
        // rlAlpha1 is shown with the pop-up and hidden on every dismiss, whether by the close
        // button or an image tap.
        popupWindowAdverCreator.setOnDismissListener(() -> rlAlpha1.setVisibility(View.GONE));
        popView.findViewById(R.id.tv_pop_close).setOnClickListener(v -> popupWindowAdverCreator.dismiss());
        ivPopAdver.setOnClickListener(v -> {
            popupWindowAdverCreator.dismiss();
            // The pop-up closes on any image tap; the click is reported and the link opened only
            // for clickable adverts.
            if (adver.isIsClickEvent()) {
                reportAdverClick(adver.getAppPositionId(), adver.getAppPlanId(), adver.getMaterialInfo().getMatId());
                AdvHelper.openAdvLink(act, adver.getLinkOpenType(), adver.getLinkUrl(), adver.getMaterialInfo().getTitle());
            }
        });
        rlAlpha1.setVisibility(View.VISIBLE);
        popupWindowAdverCreator.show();
    }

    private void openAdver(AdverBean.AdvMatListBean adver) {
        // Banner and list taps on non-clickable adverts do nothing.
        if (adver.isIsClickEvent()) {
            reportAdverClick(adver.getAppPositionId(), adver.getAppPlanId(), adver.getMaterialInfo().getMatId());
            AdvHelper.openAdvLink(act, adver.getLinkOpenType(), adver.getLinkUrl(), adver.getMaterialInfo().getTitle());
        }
    }

    private void reportAdverClick(Long appPositionId, Long appPlanId, Long matId) {
        try {
            // The application instance is passed as context, as in the launch advert; the reply is
            // ignored by showAdverClickInfoInfo.
            adverClickInfoPresenter.getAdverClickInfoFromNet(
                    AdvHelper.getAdverStatisticParams(appPositionId, appPlanId, matId), MyApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showStartKeyInfo(String info) {
    }

    @Override
    public void showAdverClickInfoInfo(String appResultStr) {
    }

    /**
     * "banner"（弹窗广告）、"noticeunread"（未读数）与广告统计的错误不提示；取不到广告时显示缓存
     */
    @Override
    public void showNetError(String msg) {
        // Any failed request stops the refresh spinner.
        refreshView.setRefreshing(false);
        // An empty advert list after an error means nothing was drawn yet, so the cached banner
        // and list are drawn, without the pop-up.
        if (mainAdverAdapter.getItemCount() == 0) {
            showCachedAdvers(false);
        }
        // Errors tagged "banner", "noticeunread" or starting with "AdverClickInfo", and empty
        // messages, are not passed on to BaseFragment.
        if (!TextUtils.isEmpty(msg) && !msg.equals("banner") && !msg.equals("noticeunread")
                && !msg.startsWith("AdverClickInfo")) {
            super.showNetError(msg);
        }
    }
}
