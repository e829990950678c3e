/*
 * Shows the user's school timetable as a pager with one page per semester week, plus a popup grid
 * for jumping to a week. On network, the course query and usage-log report go out as encrypted
 * JSON built from the login state, each through a lazily created presenter. showQueryMyCourseInfo
 * parses the course reply. It either updates the existing week fragments in place or replaces
 * them, and pads the first and last weeks out to seven days. It then resets the pager adapter,
 * current page and page-change listener. initToolBar must run before any reply arrives, since the
 * reply handler uses the fragment list and the grid adapter built there. Event codes 10001 to
 * 10003 trigger a fresh course query.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
 * 描述：课表页面
 */

public class SchoolListActivity1 extends BaseActivity implements CollegeUseLogContract.ICollegeUseLogView, QueryMyCourseContract.IQueryMyCourseView, View.OnClickListener {
    /**
     * Bound fields are package-private because SchoolListActivity1_ViewBinding assigns them
     * directly, so making any of them private breaks that class.
     */
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**分享*/
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**第0周*/
    @BindView(R.id.tv_semester_week)
    TextView tvSemesterWeek;
    /** title */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /** 学期*/
    @BindView(R.id.tv_semester)
    TextView tvSemester;
    @BindView(R.id.school_viewpager)
    ViewPager schoolViewpager;
    @BindView(R.id.iv_down_icon)
    ImageView ivDownIcon;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    TextView ivRefresh;
    @BindView(R.id.iv_wifi_network_no)
    ImageView ivWifiNetworkNo;
    @BindView(R.id.tv_nonetwork_one)
    TextView tvNonetworkOne;
    @BindView(R.id.tv_nonetwork_two)
    TextView tvNonetworkTwo;
    /**
     * Holds one page per entry of week_list, in the same order, so page index equals week index.
     * It is created in initToolBar and reused when a later reply has the same week count.
     */
    private ArrayList<SchoolListBaseFragment> fragments;
    private SchoolListFmAdapter adapter;
    /**
     * Both presenters are created on the first request and reused after that.
     */
    private QueryMyCourseContract.IQueryMyCoursePresenter queryMyCoursePresenter;/**查询我的课程**/
    private CollegeUseLogContract.ICollegeUseLogPresenter collegeuselogPresenter; /**上报校园使用日志 **/
    /**
     * Both parameter maps are reused across requests and cleared before each fill, so no key from
     * an earlier call survives.
     */
    private Map<String, Object> collegeuselogparams;
    private Map<String, Object> querymycourseparams;
    /**
     * Taken from the last course reply; its size sets the page count and the offscreen limit.
     */
    private List<SchoolClassBean.WeekCourseListBean> week_list;
    /** 学期周中的当前周 */
    private int currentTab = 0;

    private GridView pop_gl_week_num;      //弹出窗 周次网格
    private ClassAllDayGridAdapter pop_cadgadapter; //对话框适配数据

    private View week_popView;  //弹出窗 选当前周 内带的View
    private PopupClassCreator week_popWindow; //弹出窗 选当前周内弹出周次数组

    private Button pop_btn_week_cancle; //弹出框 返回
    private Button pop_btn_week_modify; //弹出框    去修改


    private Handler handler_class = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Set only by initShare; the share click opens this action's board.
     */
    private ShareAction mShareAction;
    private UMShareListener mShareListener;

    public SchoolListActivity1() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_list);
        ButterKnife.bind(this);
        // A disabled view does not deliver clicks, so onClick is not reached for the share icon
        // until it is enabled.
        ivShare.setEnabled(false);
    }

    @Override
    public void initToolBar() {
        fragments = new ArrayList<>();
        //下拉弹出看一周课程
        week_popWindow = new PopupClassCreator(this);
        week_popView = View.inflate(this, R.layout.pop_school_look_weekclass, null);
        //返回
        ImageView iv_close = week_popView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                week_popWindow.dismiss();
            }
        });

        // The popup height comes from a dimension resource. Outside touches do not dismiss it,
        // while focus lets it take input, so it closes through iv_close or a grid choice.
        week_popWindow.setPopView(week_popView, (int) getResources().getDimension(R.dimen.dimens_218_dp));
        week_popWindow.setOutsideTouchable(false);
        week_popWindow.setFocusable(true);
        // The dismiss listener sets the window alpha back to 1, undoing the dim applied when the
        // popup opens.
        week_popWindow.setOnDismissListener(mDismissListener);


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
    public void initData() {
        if (NetWorkUtils.isNetworkAvailable()) {
            rlNetwork.setVisibility(View.GONE);
            //查询课表并上报使用日志
            queryMyCourseResult();
            reportCollegeUseLog(DateUtils.getNowDate());

        } else {
            rlNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {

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
            // 点击弹出选周窗口
            case R.id.rl_title:
                // The popup opens at once, and the background dims 200 ms later through
                // useHandler1.
                week_popWindow.show();
                useHandler1();
                break;
            case R.id.iv_refresh:
                // Refresh repeats the initData path, hiding the panel only after both requests are
                // started.
                if (NetWorkUtils.isNetworkAvailable()) {

                    queryMyCourseResult();
                    reportCollegeUseLog(DateUtils.getNowDate());
                    rlNetwork.setVisibility(View.GONE);
                } else {
                    rlNetwork.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_share:
                ShareBoardConfig shareboradconfig = new ShareBoardConfig();
                shareboradconfig.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
                // Opens the share board with no background shape behind its items.
                mShareAction.open(shareboradconfig);
                break;
            default:
                break;
        }
    }

    //上报校园日志数据
    private void reportCollegeUseLog(String time) {
        // Login state is read on every call, so a changed token or building is used on the next
        // request.
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();

        if (collegeuselogPresenter == null) {
            collegeuselogPresenter = new CollegeUseLogPresenter(this);
        }
        if (collegeuselogparams == null) {
            collegeuselogparams = new HashMap<>();
        }
        collegeuselogparams.clear();
        collegeuselogparams.put("mobile", tokenStatu.getPhone());
        collegeuselogparams.put("token", tokenStatu.getToken());
        collegeuselogparams.put("buildingId", tokenStatu.getDefaultBuildingId());
        collegeuselogparams.put("openTime", time);

        JSONObject object = new JSONObject(collegeuselogparams);
        String encryptData = null;
        try {
            encryptData = CryptLibHelper.encryptData(object.toString(), "YOUR_AES_KEY", "YOUR_AES_IV");
            collegeuselogPresenter.getCollegeUseLogFromNet(encryptData, SchoolListActivity1.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback for the usage-log reply; the response is not used here.
     */
    @Override
    public void showCollegeUseLogInfo(String response) {
    }


    //查询我的课表
    private void queryMyCourseResult() {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();

        if (queryMyCoursePresenter == null) {
            queryMyCoursePresenter = new QueryMyCoursePresenter(this);
        }
        if (querymycourseparams == null) {
            querymycourseparams = new HashMap<>();
        }
        querymycourseparams.clear();
        querymycourseparams.put("mobile", tokenStatu.getPhone());
        querymycourseparams.put("token", tokenStatu.getToken());
        querymycourseparams.put("buildingId", tokenStatu.getDefaultBuildingId());

        JSONObject object = new JSONObject(querymycourseparams);
        String encryptData = null;
        try {
            encryptData = CryptLibHelper.encryptData(object.toString(), "YOUR_AES_KEY", "YOUR_AES_IV");
            queryMyCoursePresenter.getQueryMyCourseFromNet(encryptData, SchoolListActivity1.this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showQueryMyCourseInfo(String responseToJSONObject) {
        ivDownIcon.setVisibility(View.VISIBLE);
        rlNetwork.setVisibility(View.GONE);

        SchoolClassBean schoolClassBean = JsonUtils.getResponseObject(responseToJSONObject, SchoolClassBean.class);
        // A null parse result turns the panel into a fixed no-course image that cannot be clicked.
        // It hides the refresh, the network hints and the down arrow, and it leaves the pages
        // untouched.
        if (schoolClassBean == null) {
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
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
        List<SchoolClassBean.PeriodListBean> periodList = schoolClassBean.getPeriodList();
        week_list = schoolClassBean.getWeekCourseList();
        // The server's current week, 1-based as used at setCurrentItem.
        currentTab = schoolClassBean.getCurrentWeek();

        // Padding dates from the first and last weeks collect here across the loop. Each page gets
        // the list gathered up to its own week, so week 0's page sees only front padding and only
        // the last page sees both ends.
        List<String> surplusDatesAll = new ArrayList<>();

        // Eight strings "0" to "7", one list shared by every page.
        List<String> date = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            date.add(i + "");
        }
        // Existing pages are updated in place only when their count matches the new week count.
        // Otherwise a new page is built for each week in place of the old pages.
        if (fragments != null && fragments.size() == week_list.size()) {

            for (int i = 0; i < week_list.size(); i++) {
                List<DateCompletionBean> finishDateWeek = new ArrayList<>();
                // A page that is not a SchoolListFragment is skipped and keeps its old data.
                if (fragments.get(i) instanceof SchoolListFragment) {
                    SchoolListFragment mFragment = (SchoolListFragment) fragments.get(i);
                    mFragment.setDate(date);
                    mFragment.setPeriodList(periodList);
                    mFragment.setWeekCourseListMap(week_list.get(i));
                    mFragment.setWeekSemesterList(schoolClassBean.getWeekList());
                    mFragment.setNowDayPosition(schoolClassBean.getCurrentDate());

                    // Week bounds are read from getWeekList at the same index i, so that list
                    // needs at least as many entries as week_list.
                    String beginDate = schoolClassBean.getWeekList().get(i).getBeginDate();
                    String endDate = schoolClassBean.getWeekList().get(i).getEndDate();
                    List<String> dates = null;
                    try {
                        // The day strings between the week bounds pass through
                        // CommonUtils.removeSimeStr, and each resulting real day is marked false.
                        dates = DateUtils.findDates(beginDate, endDate);
                        dates = CommonUtils.removeSimeStr(dates);
                        for (int j = 0; j < dates.size(); j++) {
                            finishDateWeek.add(new DateCompletionBean(false, dates.get(j)));
                        }
                        // Same front padding as in the rebuild branch: three real dates give
                        // surplusDate 4, and four earlier dates are inserted at indices 0 to 3.
                        if (i == 0 && dates.size() < 7) {
                            int surplusDate = 7 - dates.size();

                            List<String> previousWeekDate = DateUtils.makeUpWeekDateFront(dates.get(0), surplusDate);
                            Collections.reverse(previousWeekDate);
                            for (int l = 0; l < previousWeekDate.size(); l++) {
                                dates.add(l, previousWeekDate.get(l));
                                finishDateWeek.add(l, new DateCompletionBean(true, previousWeekDate.get(l)));
                                //过期的日期
                                surplusDatesAll.add(previousWeekDate.get(l));

                            }
                        }
                        // Back padding example: a last week with five dates gets two following
                        // dates appended after the last one, each marked true.
                        if (i == week_list.size() - 1 && dates.size() < 7) {
                            List<String> nextWeekDate = DateUtils.makeUpWeekDateBehind(dates.get(dates.size() - 1), 7 - dates.size());
                            for (int l = 0; l < nextWeekDate.size(); l++) {
                                dates.add(nextWeekDate.get(l));
                                finishDateWeek.add(new DateCompletionBean(true, nextWeekDate.get(l)));
                                surplusDatesAll.add(nextWeekDate.get(l));

                            }


                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    mFragment.setFinishDateWeek(finishDateWeek);
                    mFragment.setSurplusDate(CommonUtils.removeSimeStr(surplusDatesAll));


                }
            }

        } else {
            // The old pages leave the pager and the fragment manager before the new ones come.
            if (!fragments.isEmpty()) {
                // Removal runs only when there are old pages; on the first reply the list from
                // initToolBar is empty.
                SchoolListFmAdapter.removePages(schoolViewpager, getSupportFragmentManager(), fragments);
            }
            for (int i = 0; i < week_list.size(); i++) {
                List<DateCompletionBean> finishDateWeek = new ArrayList<>();
                // Each week gets a new fragment, filled through its setters before it is added.
                SchoolListFragment fragment = new SchoolListFragment();

                String beginDate = schoolClassBean.getWeekList().get(i).getBeginDate();
                String endDate = schoolClassBean.getWeekList().get(i).getEndDate();
                List<String> dates = null;
                try {
                    dates = DateUtils.findDates(beginDate, endDate);
                    dates = CommonUtils.removeSimeStr(dates);
                    for (int j = 0; j < dates.size(); j++) {
                        finishDateWeek.add(new DateCompletionBean(false, dates.get(j)));
                    }
                    // The first week is padded in front up to 7 days. Four real dates give
                    // surplusDate 3. The padding, reversed to run forward, is inserted at index l
                    // ahead of the real dates. It is marked true in
                    // DateCompletionBean and collected in surplusDatesAll.
                    if (i == 0 && dates.size() < 7) {
                        int surplusDate = 7 - dates.size();

                        List<String> previousWeekDate = DateUtils.makeUpWeekDateFront(dates.get(0), surplusDate);
                        Collections.reverse(previousWeekDate);
                        for (int l = 0; l < previousWeekDate.size(); l++) {
                            dates.add(l, previousWeekDate.get(l));
                            finishDateWeek.add(l, new DateCompletionBean(true, previousWeekDate.get(l)));
                            //过期的日期
                            surplusDatesAll.add(previousWeekDate.get(l));

                        }
                    }
                    // The last week is padded at the end up to 7 days. The size check runs on the
                    // already padded list, so a one-week list is padded here only if front padding
                    // left it short of 7.
                    if (i == week_list.size() - 1 && dates.size() < 7) {
                        List<String> nextWeekDate = DateUtils.makeUpWeekDateBehind(dates.get(dates.size() - 1), 7 - dates.size());
                        for (int l = 0; l < nextWeekDate.size(); l++) {
                            dates.add(nextWeekDate.get(l));
                            finishDateWeek.add(new DateCompletionBean(true, nextWeekDate.get(l)));
                            surplusDatesAll.add(nextWeekDate.get(l));

                        }


                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                fragment.setFinishDateWeek(finishDateWeek);
                // Deduplicated copy of the padding collected so far; later weeks still add to
                // surplusDatesAll.
                List<String> surplusDates = CommonUtils.removeSimeStr(surplusDatesAll);

                fragment.setDate(date);
                fragment.setPeriodList(periodList);
                fragment.setWeekCourseListMap(week_list.get(i));
                fragment.setWeekSemesterList(schoolClassBean.getWeekList());
                fragment.setNowDayPosition(schoolClassBean.getCurrentDate());
                fragment.setSurplusDate(surplusDates);
                // Appended in week order, which keeps page index equal to week index for
                // setCurrentItem and the grid.
                fragments.add(fragment);
            }

        }

        pop_cadgadapter.remove();
        // A new adapter on every reply makes the pager rebuild from the current fragments list.
        schoolViewpager.setAdapter(new SchoolListFmAdapter(getSupportFragmentManager(), fragments));
        // For current week 3 the pager opens page 2. A current week of 0 gives -1, which ViewPager
        // clamps to page 0.
        schoolViewpager.setCurrentItem(currentTab - 1);
        // The limit is applied to each side, so with 20 weeks it is 19 and every week page stays
        // alive.
        schoolViewpager.setOffscreenPageLimit(week_list.size() - 1);
        // One listener: the one of an earlier response goes.
        schoolViewpager.clearOnPageChangeListeners();
        schoolViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires on every offset change, so the title and event 10005 update
                // many times during one swipe. The position is the left page in view, so the week
                // shown follows that page.
                int weekNumber = position + 1;
                EventBusUtils.post(new EventMessage<>(10005, weekNumber));
                tvSemesterWeek.setText("第 " + weekNumber + " 周");

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The grid position is a 0-based week index: position 4 shows week 5 and opens page 4. A
        // fresh adapter is set before the jump.
        pop_cadgadapter.setOnChooseClickListener(new ClassAllDayGridAdapter.OnChooseDayClickListener() {
            @Override
            public void OnItemChooseDayClickListener(List<SchoolClassBean.WeekListBean> weekList, int position) {
                week_popWindow.dismiss();
                tvSemesterWeek.setText("第 " + (position + 1) + " 周");
                schoolViewpager.setAdapter(new SchoolListFmAdapter(getSupportFragmentManager(), fragments));
                schoolViewpager.setCurrentItem(position);
            }
        });
    }


    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveEvent(final EventMessage message) {
        if (message != null) {
            switch (message.getCode()) {
                case 10001:  //更新的操作
                    queryMyCourseResult();
                    break;
                case 10002:
                    queryMyCourseResult();

                    break;
                case 10003:
                    queryMyCourseResult();

                    break;
                default:
                    break;
            }
        }
    }

    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    };

    /**
     * Exactly 1 clears the dim flag; any other value sets the alpha and the dim flag, as with the
     * 0.6 from useHandler1.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        getWindow().setAttributes(lp);
    }

    //延时调暗背景的handler
    private void useHandler1() {
        // The no-argument Handler uses the calling thread's looper, here the UI thread of onClick,
        // so the dim runs there after 200 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBackgroundAlpha(0.6f);
            }
        }, 200);
    }


    /**
     * The board offers two platforms. A tap shares the launcher icon with nowBitmap as its
     * thumbnail to the chosen platform and reports through mShareListener.
     */
    private void initShare(final Bitmap nowBitmap) {

        mShareListener = new ListCustomShareListener(SchoolListActivity1.this);

        mShareAction = new ShareAction(SchoolListActivity1.this).setDisplayList(SHARE_MEDIA.WEIXIN,
                SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {

                        UMImage image = new UMImage(SchoolListActivity1.this, R.mipmap.ic_app_launcher);//系统图片的调用方法
                        image.setThumb(new UMImage(SchoolListActivity1.this, nowBitmap));

                        new ShareAction(SchoolListActivity1.this).withMedia(image)
                                .setPlatform(share_media)
                                .setCallback(mShareListener).share();
                    }
                });


    }

    /**
     * Stores the activity only through a WeakReference.
     */
    private class ListCustomShareListener implements UMShareListener {
        private WeakReference<SchoolListActivity1> mActivity;

        private ListCustomShareListener(SchoolListActivity1 activity) {
            mActivity = new WeakReference(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(final SHARE_MEDIA platform) {

            // WEIXIN_FAVORITE is matched by its enum name; the other platforms are compared by
            // identity.
            if (!platform.name().equals("WEIXIN_FAVORITE") && platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
            }
        }

        @Override
        public void onError(final SHARE_MEDIA platform, Throwable t) {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL && platform != SHARE_MEDIA.FLICKR && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR && platform != SHARE_MEDIA.POCKET && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE && platform != SHARE_MEDIA.EVERNOTE) {
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }
}
