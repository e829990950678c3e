/*
 * Shows one school term's timetable as a swipeable pager with one page per teaching week, plus a
 * popup grid for jumping straight to a week. initData, or the refresh button, sends the user's
 * phone, token and default building as encrypted JSON to two presenters: one fetches the courses,
 * the other logs the visit. showQueryMyCourseInfo turns the course response into
 * SchoolListFragment pages, padding a short first or last week out to seven dates, and fills the
 * week grid. A null response or an off-term result shows an empty state instead. Refresh events
 * 10001 to 10003 set query_position so later responses re-render the existing pages, and
 * finish_position keeps the week the user last selected.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.dialog.PopupClassCreator;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.schooltimetable.adapter.ClassAllDayGridAdapter;
import com.norvavex.smallpushpin.schooltimetable.adapter.SchoolListFmAdapter;
import com.norvavex.smallpushpin.schooltimetable.bean.SchoolClassBean;
import com.norvavex.smallpushpin.schooltimetable.contract.CollegeUseLogContract;
import com.norvavex.smallpushpin.schooltimetable.contract.QueryMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.presenter.CollegeUseLogPresenter;
import com.norvavex.smallpushpin.schooltimetable.presenter.QueryMyCoursePresenter;
import com.norvavex.smallpushpin.utils.CommonUtils;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.cynofen.timetable.bean.DateCompletionBean;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serves as the view for both presenters, which deliver results through showQueryMyCourseInfo,
 * showCollegeUseLogInfo and showNetError; button taps come back through onClick.
 */
public class SchoolListActivity extends BaseActivity implements
        CollegeUseLogContract.ICollegeUseLogView,
        QueryMyCourseContract.IQueryMyCourseView,
        View.OnClickListener {

    /**
     * Callback passed to each share started from the share board; it holds the activity only
     * through a weak reference, so a pending share does not keep a finished activity reachable.
     */
    private class ListCustomShareListener implements UMShareListener {
        private WeakReference<SchoolListActivity> mActivity;

        private ListCustomShareListener(SchoolListActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform.name().equals("WEIXIN_FAVORITE")) {
            } else {
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }


    @BindView(R.id.school_viewpager)
    ViewPager schoolViewpager;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_semester)
    TextView tvSemester;
    @BindView(R.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_school_out_most_layer)
    RelativeLayout rlSchoolOutMostLayer;
    @BindView(R.id.rl_alpha)
    RelativeLayout rlAlpha;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.iv_refresh)
    TextView ivRefresh;
    @BindView(R.id.iv_wifi_network_no)
    ImageView ivWifiNetworkNo;
    @BindView(R.id.tv_nonetwork_one)
    TextView tvNonetworkOne;
    @BindView(R.id.tv_nonetwork_two)
    TextView tvNonetworkTwo;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.rl_tilte)
    RelativeLayout rlTilte;
    @BindView(R.id.tv_semester_week)
    TextView tvSemesterWeek;

    private PopupClassCreator week_popWindow;
    private View week_popView;

    private UMShareListener mShareListener;
    private ShareAction mShareAction;


    private Animation mAnimation = null;

    private ClassAllDayGridAdapter pop_cadgadapter;
    private GridView pop_gl_week_num;

    private List<SchoolClassBean.WeekCourseListBean> week_list;

    private SchoolListFmAdapter fm_adapter;

    /**
     * One-based number of the current week from the response; page indices are this minus one, so
     * week 3 is page 2.
     */
    private int currentTab = 0;
    //是否学期中，true为学期中
    private boolean isSemesterWeek = true;

    /**
     * Week pages in pager order; index i holds the page for week i+1 of the response.
     */
    private ArrayList<SchoolListBaseFragment> fragments;

    /**
     * 0 until a refresh event arrives, then 1; showQueryMyCourseInfo uses it to choose between
     * building a new pager adapter and re-rendering the existing pages.
     */
    private int query_position = 0;
    private String course_info;

    /**
     * Zero-based page the user last moved to, or -1 when none, in which case the pager opens on
     * the current week; it survives refreshes so a reload stays on the chosen week.
     */
    private int finish_position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout takes its attributes.
        setTheme(R.style.OtherActivityTheme);

        setContentView(R.layout.activity_school_list);
        SharedPreferenceUtils.put("main_pop_show_type", false);
        // Binding needs the content view already set, because the bound views are looked up in it.
        ButterKnife.bind(this);
        // The share button starts disabled; tapping it opens mShareAction, which exists only after
        // initShare has run.
        ivShare.setEnabled(false);
    }

    @Override
    public void initToolBar() {
        // May be null when the launching intent carries no such extra; TextUtils.isEmpty later
        // treats that like an empty string, and the first page receives the value unchanged.
        course_info = getIntent().getStringExtra("course_info");

        fragments = new ArrayList<>();

        // 本周课程表的弹窗
        week_popWindow = new PopupClassCreator(this);
        week_popView = View.inflate(this, R.layout.pop_school_look_weekclass, null);

        ImageView iv_close = week_popView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(v -> week_popWindow.dismiss());

        week_popWindow.setPopView(week_popView, (int) getResources().getDimension(R.dimen.dimens_224_dp));
        week_popWindow.setOutsideTouchable(false);
        week_popWindow.setFocusable(true);
        //popWindow消失屏幕变为不透明
        week_popWindow.setOnDismissListener(mDismissListener);

        // The grid starts empty; each course response clears it and refills it with the term's
        // weeks.
        pop_gl_week_num = week_popView.findViewById(R.id.gl_week_num);
        pop_cadgadapter = new ClassAllDayGridAdapter(this);
        pop_gl_week_num.setAdapter(pop_cadgadapter);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        rlTitle.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // Without a connection neither request is sent and only the offline panel shows; its
        // refresh button repeats this same check.
        if (NetWorkUtils.isNetworkAvailable()) {
            rlNetwork.setVisibility(View.GONE);
            queryMyCourseResult();
            reportCollegeUseLog(DateUtils.getNowDate());
        } else {
            rlNetwork.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_title: {
                // Opening the week picker is deferred through a handler; see useHandlerPop.
                useHandlerPop();
            }
            break;
            case R.id.iv_share:
                ShareBoardConfig config = new ShareBoardConfig();
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                // The board lists only the platforms set in initShare.
                mShareAction.open(config);
                break;
            case R.id.iv_refresh: {
                // Retries both requests once a connection is back; otherwise the offline panel
                // stays and a toast explains why.
                if (NetWorkUtils.isNetworkAvailable()) {
                    queryMyCourseResult();
                    reportCollegeUseLog(DateUtils.getNowDate());
                    rlNetwork.setVisibility(View.GONE);
                } else {
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                    rlNetwork.setVisibility(View.VISIBLE);
                }
            }
            break;
            default:
                break;
        }
    }

    private CollegeUseLogContract.ICollegeUseLogPresenter collegeuselogPresenter;
    private Map<String, Object> collegeuselogparams;

    /**
     * Sends one usage record stamped with openTile, the time string passed by the caller, together
     * with the user's phone, token and default building.
     */
    private void reportCollegeUseLog(String openTile) {
        try {
            UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
            if (collegeuselogPresenter == null) {
                collegeuselogPresenter = new CollegeUseLogPresenter(this);
            }
            if (collegeuselogparams == null) {
                collegeuselogparams = new HashMap<>();
            }
            // The map is reused between calls, so it is cleared first and no key from an earlier
            // call is sent again.
            collegeuselogparams.clear();
            collegeuselogparams.put("mobile", tokenStatu.getPhone());
            collegeuselogparams.put("token", tokenStatu.getToken());
            collegeuselogparams.put("buildingId", tokenStatu.getDefaultBuildingId());
            collegeuselogparams.put("openTime", openTile);
            // The map becomes a JSON object; its string form is encrypted and handed to the
            // presenter, which reports back through showCollegeUseLogInfo or showNetError.
            JSONObject object = new JSONObject(collegeuselogparams);
            String data = object.toString();
            try {
                String encryptData = CryptLibHelper.encryptData(data, "YOUR_AES_KEY", "YOUR_AES_IV");
                collegeuselogPresenter.getCollegeUseLogFromNet(encryptData, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            // Any exception while reading the token state or building the payload is only printed,
            // so the report is dropped without a message to the user.
            e.printStackTrace();
        }
    }

    @Override
    public void showNetError(String info) {
        super.showNetError(info);
        Log.i("awagewt4234324", "showNetError:111 ");
        // Only failures whose text contains "querymycourse" change the screen: the offline panel
        // becomes a non-clickable no-course image, with its refresh button, icon, texts and the
        // title arrow hidden. Other failures only pass through the base class.
        if (info.contains("querymycourse")) {
            Log.i("awagewt4234324", "showNetError: 222///" + info);
            rlNetwork.setVisibility(View.VISIBLE);
            rlNetwork.setEnabled(false);
            rlNetwork.setClickable(false);
            rlNetwork.setBackgroundResource(R.mipmap.no_course);
            ivRefresh.setVisibility(View.GONE);
            ivWifiNetworkNo.setVisibility(View.GONE);
            tvNonetworkOne.setVisibility(View.GONE);
            tvNonetworkTwo.setVisibility(View.GONE);
            ivDownIcon.setVisibility(View.GONE);
        }
    }

    private QueryMyCourseContract.IQueryMyCoursePresenter queryMyCoursePresenter;
    private Map<String, Object> querymycourseparams;

    /**
     * Requests the user's timetable with the same encrypted payload shape as the usage log but
     * without openTime; the presenter answers through showQueryMyCourseInfo or showNetError.
     */
    private void queryMyCourseResult() {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (queryMyCoursePresenter == null) {
            queryMyCoursePresenter = new QueryMyCoursePresenter(this);
        }
        if (querymycourseparams == null) {
            querymycourseparams = new HashMap<>();
        }
        // Cleared for the same reason as the usage-log map: no key from an earlier request may
        // remain.
        querymycourseparams.clear();
        querymycourseparams.put("mobile", tokenStatu.getPhone());
        querymycourseparams.put("token", tokenStatu.getToken());
        querymycourseparams.put("buildingId", tokenStatu.getDefaultBuildingId());
        Log.i("4rq3t4", "mobile: " + tokenStatu.getPhone());
        Log.i("4rq3t4", "buildingId: " + tokenStatu.getDefaultBuildingId());
        Log.i("4rq3t4", "buildingId: " + tokenStatu.getDefaultBuildingName());
        JSONObject object = new JSONObject(querymycourseparams);
        String data = object.toString();
        try {
            String encryptData = CryptLibHelper.encryptData(data, "YOUR_AES_KEY", "YOUR_AES_IV");
            queryMyCoursePresenter.getQueryMyCourseFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQueryMyCourseInfo(String querymycourse) {
        Log.i("awagewt4234324", "showQueryMyCourseInfo: ///" + querymycourse);
        // Read before anything else so the first-visit dialog below can decide on the value stored
        // by earlier visits.
        boolean firstIntoCourse = SharedPreferenceUtils.get("first_into_couser", false);
        ivDownIcon.setVisibility(View.VISIBLE);
        rlNetwork.setVisibility(View.GONE);
        // A response that does not parse into a SchoolClassBean gives the same no-course panel as
        // a query failure in showNetError, and no pages are built.
        SchoolClassBean data = JsonUtils.getResponseObject(querymycourse, SchoolClassBean.class);
        if (data == null) {
            rlNetwork.setVisibility(View.VISIBLE);
            rlNetwork.setEnabled(false);
            rlNetwork.setClickable(false);
            rlNetwork.setBackgroundResource(R.mipmap.no_course);
            ivRefresh.setVisibility(View.GONE);
            ivWifiNetworkNo.setVisibility(View.GONE);
            tvNonetworkOne.setVisibility(View.GONE);
            tvNonetworkTwo.setVisibility(View.GONE);
            ivDownIcon.setVisibility(View.GONE);
            return;
        }
        // Outside the term, the no-data layer shows on a grey background and the title is
        // disabled, so the week picker cannot be opened; no pages are built.
        if (data.isSemester()) {
        } else {
            rlNetwork.setVisibility(View.GONE);
            rlNoData.setVisibility(View.VISIBLE);
            ivDownIcon.setVisibility(View.GONE);
            viewTitle.setBackgroundResource(R.color.COLOR_GRAY_F5F5F5);
            rlTilte.setBackgroundResource(R.color.COLOR_GRAY_F5F5F5);
            rlSchoolOutMostLayer.setBackgroundResource(R.color.COLOR_GRAY_F5F5F5);
            rlTitle.setEnabled(false);
            return;
        }

        // The intro dialog shows only when the activity was opened without course_info, and the
        // flag is stored before the dialog appears, so it stays true and the dialog never shows
        // again.
        if (!firstIntoCourse) {
            if (TextUtils.isEmpty(course_info)) {
                SharedPreferenceUtils.put("first_into_couser", true);

                DialogFragmentHelper.showFirstCourseInfoDialog(this, getSupportFragmentManager(), new IDialogResultListener<String>() {
                    @Override
                    public void onDataResult(String result) {
                    }
                }, false);
            }
        }

        List<SchoolClassBean.PeriodListBean> periodList = data.getPeriodList();//期数列表
        week_list = data.getWeekCourseList();
        currentTab = data.getCurrentWeek();
        isSemesterWeek = data.isSemesterWeek();
        // Eight placeholder strings "0" to "7", handed to every page as its date list.
        List<String> date = new ArrayList<String>();
        // Collects the padding dates added around the first and last week. It is shared by all
        // iterations, so each page receives what has gathered up to its own turn: the first and
        // middle pages get the front padding, and the last page gets both front and back padding.
        List<String> surplus = new ArrayList<String>();//多余的日期

        for (int i = 0; i < 8; i++) {
            date.add("" + i);
        }

        // Reuse the existing pages only when their count equals the number of weeks in this
        // response. Otherwise new fragments are built in place of the old ones.
        if (fragments != null && fragments.size() == week_list.size()) {
            // Each reused page gets the new course and calendar data, then its real dates from
            // beginDate to endDate, passed through CommonUtils.removeSimeStr and each marked false
            // in finishDateWeek.
            for (int i = 0; i < week_list.size(); i++) {
                List<DateCompletionBean> finishDateWeek = new ArrayList<>();
                finishDateWeek.clear();
                if (fragments.get(i) instanceof SchoolListFragment) {
                    SchoolListFragment schoolListFragment = (SchoolListFragment) fragments.get(i);
                    schoolListFragment.setDate(date);
                    schoolListFragment.setPeriodList(periodList);
                    schoolListFragment.setWeekCourseListMap(week_list.get(i));
                    schoolListFragment.setWeekSemesterList(data.getWeekList());
                    schoolListFragment.setNowDayPosition(data.getCurrentDate());
                    String beginDate = data.getWeekList().get(i).getBeginDate();
                    String endDate = data.getWeekList().get(i).getEndDate();
                    List<String> dateStr = null;
                    try {
                        dateStr = CommonUtils.removeSimeStr(DateUtils.findDates(beginDate, endDate));
                        for (int j = 0; j < dateStr.size(); j++) {
                            finishDateWeek.add(new DateCompletionBean(false, dateStr.get(j)));
                        }
                        // Padding for a short first week: with 4 real dates, 3 dates are requested
                        // before dateStr.get(0). The list is reversed and each entry is inserted
                        // at index j, so the first date the helper returned ends up next to the
                        // first real date; every padding date is marked true.
                        if (i == 0 && dateStr.size() < 7) {
                            List<String> date_pre = DateUtils.makeUpWeekDateFront(dateStr.get(0), 7 - dateStr.size());
                            Collections.reverse(date_pre);
                            for (int j = 0; j < date_pre.size(); j++) {
                                dateStr.add(j, date_pre.get(j));
                                finishDateWeek.add(j, new DateCompletionBean(true, date_pre.get(j)));
                                surplus.add(date_pre.get(j));
                            }
                        }
                        // A short last week is padded after its final date: with 5 real dates, 2
                        // are appended in the order the helper returns, marked true and added to
                        // surplus. A term of one short week gets both paddings on the same page.
                        if (i == week_list.size() - 1 && dateStr.size() < 7) {
                            List<String> date_pre = DateUtils.makeUpWeekDateBehind(dateStr.get(dateStr.size() - 1), 7 - dateStr.size());
                            for (int j = 0; j < date_pre.size(); j++) {
                                dateStr.add(date_pre.get(j));
                                finishDateWeek.add(new DateCompletionBean(true, date_pre.get(j)));
                                surplus.add(date_pre.get(j));
                            }
                        }
                    } catch (ParseException e) {
                        // A date string that fails to parse leaves this page with whatever dates
                        // were added before the failure.
                        e.printStackTrace();
                    }
                    schoolListFragment.setFinishDateWeek(finishDateWeek);
                    schoolListFragment.setSurplusDate(CommonUtils.removeSimeStr(surplus));
                }
            }
        } else {
            // The old pages leave the pager and the fragment manager; a new adapter shows the new ones.
            if (!fragments.isEmpty()) {
                // Skipped on the first response, when the list is still empty.
                SchoolListFmAdapter.removePages(schoolViewpager, getSupportFragmentManager(), fragments);
                fm_adapter = null;
                // the page chosen among the old weeks may not exist now: the current week shows
                finish_position = -1;
            }
            // One new page per week is added to fragments; only the first page receives
            // course_info.
            for (int i = 0; i < week_list.size(); i++) {
                List<DateCompletionBean> finishDateWeek = new ArrayList<>();
                finishDateWeek.clear();
                SchoolListFragment fragment = new SchoolListFragment();
                fragment.setDate(date);//日期
                fragment.setPeriodList(periodList);
                fragment.setWeekCourseListMap(week_list.get(i));
                fragment.setWeekSemesterList(data.getWeekList());
                fragment.setNowDayPosition(data.getCurrentDate());

                if (i == 0) {
                    fragment.setCourseInfo(course_info);
                }
                String beginDate = data.getWeekList().get(i).getBeginDate();
                String endDate = data.getWeekList().get(i).getEndDate();
                List<String> dateStr = null;
                try {
                    dateStr = CommonUtils.removeSimeStr(DateUtils.findDates(beginDate, endDate));
                    for (int j = 0; j < dateStr.size(); j++) {
                        finishDateWeek.add(new DateCompletionBean(false, dateStr.get(j)));
                    }
                    // Same padding as for reused pages: a short first week is filled out to seven
                    // days before its first date, and a short last week after its last date.
                    if (i == 0 && dateStr.size() < 7) {
                        List<String> date_pre = DateUtils.makeUpWeekDateFront(dateStr.get(0), 7 - dateStr.size());
                        Collections.reverse(date_pre);
                        for (int j = 0; j < date_pre.size(); j++) {
                            dateStr.add(j, date_pre.get(j));
                            finishDateWeek.add(j, new DateCompletionBean(true, date_pre.get(j)));
                            surplus.add(date_pre.get(j));
                        }
                    }
                    if (i == week_list.size() - 1 && dateStr.size() < 7) {
                        List<String> date_pre = DateUtils.makeUpWeekDateBehind(dateStr.get(dateStr.size() - 1), 7 - dateStr.size());
                        for (int j = 0; j < date_pre.size(); j++) {
                            dateStr.add(date_pre.get(j));
                            finishDateWeek.add(new DateCompletionBean(true, date_pre.get(j)));
                            surplus.add(date_pre.get(j));
                        }
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                fragment.setFinishDateWeek(finishDateWeek);
                fragment.setSurplusDate(CommonUtils.removeSimeStr(surplus));
                fragments.add(fragment);
            }
        }
        // The week grid is emptied and refilled with every week, together with currentTab and
        // isSemesterWeek.
        pop_cadgadapter.remove();
        pop_cadgadapter.addAll(data.getWeekList(), currentTab, isSemesterWeek);

        // query_position 0 means the first load: build a new adapter over fragments, as for pages
        // built anew. After a refresh event it is 1. Then every page's hasLoad is reset so each
        // reloads on display, and only the current page is forced to render now.
        // fragments.get(currentTab - 1) needs currentTab between 1 and fragments.size().
        if (query_position == 0 || fm_adapter == null) {
            fm_adapter = new SchoolListFmAdapter(getSupportFragmentManager(), fragments);
            schoolViewpager.setAdapter(fm_adapter);
        } else {
            if (fragments.get(currentTab - 1) instanceof SchoolListFragment) {
                for (int i = 0; i < fragments.size(); i++) {
                    ((SchoolListFragment) fragments.get(i)).hasLoad = false;
                }
                fm_adapter.getCurrenteFragment().forceRender();
            }
        }

        // With no week chosen yet, the pager opens on the current week: currentTab 5 shows page 4
        // and the label "第 5 周". Otherwise it returns to the chosen page, and the label adds one
        // to that index.
        if (finish_position == -1) {
            schoolViewpager.setCurrentItem(currentTab - 1);
            fm_adapter.initPosition(currentTab - 1);
            tvSemesterWeek.setText("第 " + currentTab + " 周");
        } else {
            schoolViewpager.setCurrentItem(finish_position);
            fm_adapter.initPosition(finish_position);
            tvSemesterWeek.setText("第 " + (finish_position + 1) + " 周");
        }

        // The limit keeps every week's page alive beside the visible one; with 18 weeks it is 17.
        // ViewPager raises a limit below 1 to 1, so a one-week term still works.
        schoolViewpager.setOffscreenPageLimit(week_list.size() - 1);

        // One listener: the one of an earlier response goes.
        schoolViewpager.clearOnPageChangeListeners();
        schoolViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Posted on every scroll callback, so many times per swipe, with the one-based
                // week number of the page at the left edge.
                EventBusUtils.post(new EventMessage<>(10005, position + 1));
            }

            @Override
            public void onPageSelected(int position) {
                // Records the selection in the adapter, updates the label, and stores the index in
                // finish_position so a later refresh reopens this week.
                fm_adapter.updatePosition(position);
                tvSemesterWeek.setText("第 " + (position + 1) + " 周");
                finish_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // 将数据带过去跳转到选择了跳转页面
        pop_cadgadapter.setOnChooseClickListener(new ClassAllDayGridAdapter.OnChooseDayClickListener() {
            @Override
            public void OnItemChooseDayClickListener(List<SchoolClassBean.WeekListBean> now_week_time_bean, int now_select_week_num) {
                // The picker passes a zero-based week index. Moving the pager there also fires
                // onPageSelected when the page changes, and that stores finish_position.
                week_popWindow.dismiss();
                tvSemesterWeek.setText("第 " + (now_select_week_num + 1) + " 周");
                schoolViewpager.setCurrentItem(now_select_week_num);
                fm_adapter.initPosition(now_select_week_num);
                fm_adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void showCollegeUseLogInfo(String resultStr) {

    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        // Events 10001, 10002 and 10003 all re-request the timetable and set query_position to 1,
        // so the response re-renders the existing pages instead of building a new adapter.
        if (event != null) {
            switch (event.getCode()) {
                case 10001:
                    queryMyCourseResult();
                    query_position = 1;
                    break;
                case 10002:
                    queryMyCourseResult();
                    query_position = 1;
                    break;
                case 10003:
                    queryMyCourseResult();
                    query_position = 1;
                    break;
                case 10008:
                    // 10008 dims the screen as when the popup opens; 10009 restores full opacity.
                    useHandlerBackground();
                    break;
                case 10009:
                    setBackgroundAlpha(1);
                    break;
                default:
                    break;
            }
        }
    }

    private void useHandlerBackground() {
        // A zero delay still runs the block on a later turn of the main looper, after the current
        // event finishes.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Fades the rl_alpha layer with alpha_10_6 while the window itself drops to 0.9
                // opacity with dimming behind it.
                mAnimation = AnimationUtils.loadAnimation(SchoolListActivity.this, R.anim.alpha_10_6);
                rlAlpha.startAnimation(mAnimation);
                setBackgroundAlpha(0.9f);
            }
        }, 0);
    }

    /**
     * Each dismissal of the week popup, by its close button or any other way, restores full window
     * opacity.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    };

    private void useHandlerPop() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // Shows the popup first, then posts the dimming as its own deferred step.
                week_popWindow.show();
                useHandlerBackground();
            }
        }, 0);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Only exactly 1 clears the dim-behind flag; any other value, such as 0.9, sets it. The
        // edited attributes take effect only once setAttributes hands them back to the window.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    /**
     * Builds the share board with two platforms. Choosing one shares the launcher icon with
     * finalBitmap as its thumbnail and reports the outcome to ListCustomShareListener.
     */
    private void initShare(final Bitmap finalBitmap) {

        mShareListener = new SchoolListActivity.ListCustomShareListener(this);
        mShareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMImage image = new UMImage(SchoolListActivity.this, R.mipmap.ic_app_launcher);
                        image.setThumb(new UMImage(SchoolListActivity.this, finalBitmap));
                        new ShareAction(SchoolListActivity.this).withMedia(image)
                                .setPlatform(share_media)
                                .setCallback(mShareListener).share();
                    }
                });
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static detector outlives this activity; setting it to null drops the reference it
        // held once the activity is gone.
        DialogFragmentHelper.mGestureDetector = null;
    }
}
