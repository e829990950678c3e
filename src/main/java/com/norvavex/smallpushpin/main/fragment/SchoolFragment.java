/*
 * Shows a semester timetable as a ViewPager with one SchoolListFragment page per week, plus a
 * popup grid for jumping to a week. When the network is available, loadData sends an encrypted
 * course query and an encrypted use-log report. showQueryMyCourseInfo parses the reply, builds or
 * refreshes the week pages, pads the first and last weeks to seven dates, and selects either the
 * current week or the page last chosen. EventBus messages trigger re-queries and dim or restore
 * the window; setBackgroundAlpha and the popup's dismiss listener share that window state.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.os.Handler;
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

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseFragment;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.dialog.PopupClassCreator;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.schooltimetable.SchoolListBaseFragment;
import com.norvavex.smallpushpin.schooltimetable.SchoolListFragment;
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

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the view of both presenters; each presenter gets this fragment at construction and again
 * as the second argument of its request.
 */
public class SchoolFragment extends BaseFragment implements QueryMyCourseContract.IQueryMyCourseView, CollegeUseLogContract.ICollegeUseLogView {

    @BindView(R.id.layout_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rl_title_text)
    RelativeLayout mRlTitleText;
    @BindView(R.id.iv_share)
    ImageView mIvShare;
    @BindView(R.id.view_title)
    View mViewTitle;
    @BindView(R.id.tv_semester)
    TextView mTvSemester;
    @BindView(R.id.iv_down_icon)
    ImageView mIvDownIcon;
    @BindView(R.id.tv_semester_week)
    TextView mTvSemesterWeek;
    @BindView(R.id.rl_school_out_most_layer)
    RelativeLayout mRlSchoolOutMostLayer;
    @BindView(R.id.iv_refresh)
    TextView mIvRefresh;
    @BindView(R.id.iv_wifi_network_no)
    ImageView mIvWifiNetworkNo;
    @BindView(R.id.tv_nonetwork_one)
    TextView mTvNonetworkOne;
    @BindView(R.id.tv_nonetwork_two)
    TextView mTvNonetworkTwo;
    @BindView(R.id.rl_network)
    RelativeLayout mRlNetwork;
    @BindView(R.id.iv_no_data_info)
    ImageView mIvNoDataInfo;
    @BindView(R.id.tv_no_data_info)
    TextView mTvNoDataInfo;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;
    @BindView(R.id.school_viewpager)
    ViewPager mSchoolViewpager;
    @BindView(R.id.rl_alpha)
    RelativeLayout mRlAlpha;

    /**
     * Week-picker popup, built once in initData and opened by tapping the title.
     */
    private PopupClassCreator week_popWindow;
    private View week_popView;
    private GridView pop_gl_week_num;
    /**
     * Grid of weeks inside the popup; every semester result refills it and rewires its choose
     * listener.
     */
    private ClassAllDayGridAdapter pop_cadgadapter;

    private SchoolListFmAdapter fm_adapter;
    /**
     * One page per week, index i showing week i + 1; kept across results so pages can be reused
     * while the week count is unchanged.
     */
    private ArrayList<SchoolListBaseFragment> fragments;
    private Animation mAnimation = null;
    /**
     * 1-based current week from the last result; the page index is currentTab - 1, so week 3 is
     * page 2.
     */
    private int currentTab = 0;
    private boolean isSemesterWeek = true;

    private Map<String, Object> collegeuselogparams;
    private CollegeUseLogContract.ICollegeUseLogPresenter collegeuselogPresenter;
    private Map<String, Object> querymycourseparams;
    private QueryMyCourseContract.IQueryMyCoursePresenter queryMyCoursePresenter;
    private List<SchoolClassBean.WeekCourseListBean> week_list;
    private ShareAction mShareAction;
    private UMShareListener mShareListener;
    /**
     * 0 until an event-driven reload. After that, a course result re-renders the existing pages, if
     * any, instead of creating a new adapter.
     */
    private int query_position=0;
    /**
     * -1 means no page has been chosen, so a result opens on the current week; otherwise this is
     * the 0-based page last selected, which a re-render restores.
     */
    private int finish_position=-1;//由于周数的差距。 需要单独归位

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void initData() {
        setTopBarLayout(mRlTitle);
        SharedPreferenceUtils.put("main_pop_show_type", false);
        mIvShare.setEnabled(false);
        fragments=new ArrayList<>();
        week_popWindow= new PopupClassCreator(act);
        // The popup content is inflated without a parent, then handed to the popup with a height
        // taken from a dimension resource.
        week_popView = View.inflate(act, R.layout.pop_school_look_weekclass, null);
        ImageView iv_week_close= week_popView.findViewById(R.id.iv_close);
        iv_week_close.setOnClickListener(view->{
            week_popWindow.dismiss();
        });
        week_popWindow.setPopView(week_popView, (int) getResources().getDimension(R.dimen.dimens_224_dp));
        // The popup is focusable and not outside-touchable; the close icon wired above is its
        // explicit way out.
        week_popWindow.setOutsideTouchable(false);
        week_popWindow.setFocusable(true);
        week_popWindow.setOnDismissListener(mDismissListener);

        pop_gl_week_num= week_popView.findViewById(R.id.gl_week_num);
        pop_cadgadapter =new ClassAllDayGridAdapter(act);
        pop_gl_week_num.setAdapter(pop_cadgadapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public void loadData() {
        // Tapping the title opens the week popup; a reply outside a semester disables the title,
        // so the popup can no longer open.
        mRlTitle.setOnClickListener(view->{
            useHandlerPop();
        });

        mIvShare.setOnClickListener(view->{
            ShareBoardConfig config = new ShareBoardConfig();
            config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
            mShareAction.open(config);
        });
        // Refresh re-sends both requests only when the network is available; otherwise it keeps
        // the no-network layer visible and shows a toast.
        mIvRefresh.setOnClickListener(view->{
            if (NetWorkUtils.isNetworkAvailable()){
                queryMyCourseResult();
                reportCollegeUseLog(DateUtils.getNowDate());
                mRlNetwork.setVisibility(View.GONE);
            }else{
                ToastUtils.showShort(act, "网络状态不佳，请检查您的网络");
                mRlNetwork.setVisibility(View.VISIBLE);
            }
        });
        // The first load, as SchoolListActivity.initData makes it.
        if (NetWorkUtils.isNetworkAvailable()) {
            queryMyCourseResult();
            reportCollegeUseLog(DateUtils.getNowDate());
        } else {
            // Without a network nothing is requested; the refresh button is the way to retry.
            mRlNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A zero-delay post to a Handler on the current thread's looper runs show after the current
     * click handling returns, and the dimming is posted after that.
     */
    private void useHandlerPop() {
        new Handler().postDelayed(()->{
            week_popWindow.show();
            useHandlerBackground() ;
        },0);
    }

    /**
     * Plays the alpha animation on mRlAlpha and dims the window to 0.9; setBackgroundAlpha(1.0f),
     * from the dismiss listener or event 10009, undoes the window part.
     */
    private void useHandlerBackground() {
        new Handler().postDelayed(()->{
            mAnimation = AnimationUtils.loadAnimation(act, R.anim.alpha_10_6);
            mRlAlpha.startAnimation(mAnimation);
            setBackgroundAlpha(0.9f);
        },0);
    }

    /**
     * Any dismiss of the popup, by the close icon or otherwise, restores full window alpha.
     */
    private PopupWindow.OnDismissListener mDismissListener = ()->{
        setBackgroundAlpha(1.0f);
    } ;

    /**
     * Only exactly 1 clears FLAG_DIM_BEHIND; any other value, such as 0.9f, adds it. The edited
     * attributes take effect only once they are passed back through setAttributes.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp =  act.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            act.getWindow().clearFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            act.getWindow().addFlags( WindowManager.LayoutParams.FLAG_DIM_BEHIND );
        }
        act.getWindow().setAttributes(lp);
    }

    /**
     * Codes 10001, 10002 and 10003 behave alike: each re-queries and marks query_position. 10008
     * dims the window and 10009 restores it; other codes and a null message are ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage msg) {
        if (msg != null) {
            switch (msg.getCode()) {
                case 10001:
                    queryMyCourseResult();
                    query_position=1;
                    break;
                case 10002:
                    queryMyCourseResult();
                    query_position=1;
                    break;
                case 10003:
                    queryMyCourseResult();
                    query_position=1;
                    break;
                case 10009:
                    setBackgroundAlpha(1.0f);
                    break;
                case 10008:
                    useHandlerBackground() ;
                    break;
            }
        }
    }

    /**
     * Reports a use-log entry for openTime with the user's phone, token and default building. The
     * presenter and map are created on the first call and then reused, and clearing the map first
     * keeps out keys from a previous call. Any exception, including one from reading the user
     * state, is caught and printed, and then nothing is sent.
     */
    private void reportCollegeUseLog(String openTime) {
        try {
            UserState userState = MyApplication.getInstance().getTokenStatu();

            if (collegeuselogPresenter == null) {
                collegeuselogPresenter = new CollegeUseLogPresenter(this);
            }
            if (collegeuselogparams == null) {
                collegeuselogparams = new HashMap<String, Object>();
            }
            collegeuselogparams.clear();
            collegeuselogparams.put("mobile", userState.getPhone());
            collegeuselogparams.put("token", userState.getToken());
            collegeuselogparams.put("buildingId", userState.getDefaultBuildingId());
            collegeuselogparams.put("openTime", openTime);
            // The map becomes a JSON object whose string CryptLibHelper encrypts; only the
            // ciphertext goes to the presenter.
            JSONObject jsonObj = new JSONObject(collegeuselogparams);
            String encryptData = CryptLibHelper.encryptData(jsonObj.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            collegeuselogPresenter.getCollegeUseLogFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the same pattern as reportCollegeUseLog, reusing one presenter and one map across
     * calls, but only encryption and the request sit inside the try: a failure while reading the
     * user state propagates to the caller.
     */
    private void queryMyCourseResult() {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (queryMyCoursePresenter == null) {
            queryMyCoursePresenter = new QueryMyCoursePresenter(this);
        }
        if (querymycourseparams == null) {
            querymycourseparams = new HashMap<String, Object>();
        }
        querymycourseparams.clear();
        querymycourseparams.put("mobile", tokenStatu.getPhone());
        querymycourseparams.put("token", tokenStatu.getToken());
        querymycourseparams.put("buildingId", tokenStatu.getDefaultBuildingId());
        Log.i("4rq3t4", "mobile: " + tokenStatu.getPhone());
        Log.i("4rq3t4", "buildingId: " + tokenStatu.getDefaultBuildingId());
        Log.i("4rq3t4", "buildingId: " + tokenStatu.getDefaultBuildingName());
        JSONObject jsonObj = new JSONObject(querymycourseparams);
        try {
            String encryptData = CryptLibHelper.encryptData(jsonObj.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            queryMyCoursePresenter.getQueryMyCourseFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a course reply into pages, with three outcomes. A reply that cannot be parsed shows
     * the no-course image in the network layer. A reply outside a semester shows the no-data layer
     * and grays and disables the title. Any other reply builds or refreshes pages and moves the
     * pager to a week.
     */
    @Override
    public void showQueryMyCourseInfo(String result) {
        Log.i("awagewt4234324", "showQueryMyCourseInfo: ///"+result);
        // The first-course dialog below shows only while this stored flag is false, and the flag
        // is stored as true right before the dialog opens.
        boolean oneinto= SharedPreferenceUtils.get("first_into_couser",false);
        mIvDownIcon.setVisibility(View.VISIBLE);
        mRlNetwork.setVisibility(View.GONE);
        SchoolClassBean schoolClassBean = JsonUtils.getResponseObject(result, SchoolClassBean.class);
        // null means JsonUtils produced no bean; the network layer is reused as an unclickable
        // no-course panel, with its no-network children and the week arrow hidden.
        if(schoolClassBean==null){
            mRlNetwork.setVisibility(View.VISIBLE);
            mRlNetwork.setEnabled(false);
            mRlNetwork.setClickable(false);
            mRlNetwork.setBackgroundResource(R.mipmap.no_course);
            mIvRefresh.setVisibility(View.GONE);
            mIvWifiNetworkNo.setVisibility(View.GONE);
            mTvNonetworkOne.setVisibility(View.GONE);
            mTvNonetworkTwo.setVisibility(View.GONE);
            mIvDownIcon.setVisibility(View.GONE);
            return;
        }
        if (!schoolClassBean.isSemester()) {
            mRlNetwork.setVisibility(View.GONE);
            mRlNoData.setVisibility(View.VISIBLE);
            mIvDownIcon.setVisibility(View.GONE);
            mViewTitle.setBackgroundResource(R.color.COLOR_GRAY_F5F5F5);
            mRlTitle.setBackgroundResource(R.color.COLOR_GRAY_F5F5F5);
            mRlSchoolOutMostLayer.setBackgroundResource(R.color.COLOR_GRAY_F5F5F5);
            mRlTitle.setEnabled(false);
            return;
        } else {
            if(!oneinto){
                SharedPreferenceUtils.put("first_into_couser",true);
                DialogFragmentHelper.showFirstCourseInfoDialog(act, getFragmentManager(), isChoose -> {}, false);
            }
            List<SchoolClassBean.PeriodListBean> periodListBeans = schoolClassBean.getPeriodList();
            week_list = schoolClassBean.getWeekCourseList();
            currentTab = schoolClassBean.getCurrentWeek();
            isSemesterWeek = schoolClassBean.isSemesterWeek();
            List<String> surplusdate=new ArrayList<>();
            List<String> date=new ArrayList<>();
            // Eight strings, "0" to "7", form the same list handed to every page.
            for (int date_a=0;date_a<8;date_a++){
                date.add(date_a+"");
            }
            // Existing pages are reused only when their count equals the number of weeks.
            // Otherwise one new SchoolListFragment per week takes the place of the old pages.
            if(fragments!=null&&fragments.size()==week_list.size()){
                // Reuse path: each existing SchoolListFragment receives the new week data in
                // place; pages of any other type are left untouched.
                for (int i = 0; i < week_list.size(); i++) {
                    List<DateCompletionBean> finishDateWeek=new ArrayList<>();
                    finishDateWeek.clear();
                    if (fragments.get(i) instanceof SchoolListFragment) {
                        SchoolListFragment temp_slf = (SchoolListFragment) fragments.get(i);
                        temp_slf.setDate(date);
                        temp_slf.setPeriodList(periodListBeans);
                        temp_slf.setWeekCourseListMap(week_list.get(i));
                        temp_slf.setWeekSemesterList(schoolClassBean.getWeekList());
                        temp_slf.setNowDayPosition(schoolClassBean.getCurrentDate());
                        // weekList and week_list are both indexed by i, so the reply must carry at
                        // least as many weekList entries as weekCourseList entries.
                        String BeginDate = schoolClassBean.getWeekList().get(i).getBeginDate();
                        String EndDate = schoolClassBean.getWeekList().get(i).getEndDate();
                        try {
                            // This applies the same padding as the create path below, but to the
                            // existing page.
                            List<String> weekend = CommonUtils.removeSimeStr(DateUtils.findDates(BeginDate, EndDate));
                            for(int b=0;b<weekend.size();b++){
                                finishDateWeek.add(new DateCompletionBean(false,weekend.get(b)));
                            }
                            if (i == 0 && weekend.size() < 7) {
                                List<String> weekendfront = DateUtils.makeUpWeekDateFront(weekend.get(0), 7 - weekend.size());
                                Collections.reverse(weekendfront);
                                for (int wf = 0; wf < weekendfront.size(); wf++) {
                                    weekend.add(wf, weekendfront.get(wf));
                                    finishDateWeek.add(wf,new DateCompletionBean(true,weekendfront.get(wf)));
                                    surplusdate.add(weekendfront.get(wf));
                                }
                            }
                            if (i == (week_list.size() - 1) && weekend.size() < 7) {
                                List<String> weekend2 = DateUtils.makeUpWeekDateBehind(weekend.get(weekend.size() - 1), 7 - weekend.size());
                                for (int wn = 0; wn < weekend2.size(); wn++) {
                                    weekend.add(weekend2.get(wn));
                                    finishDateWeek.add(new DateCompletionBean(true,weekend2.get(wn)));
                                    surplusdate.add(weekend2.get(wn));
                                }
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        temp_slf.setFinishDateWeek(finishDateWeek);
                        temp_slf.setSurplusDate(CommonUtils.removeSimeStr(surplusdate));
                    }
                }
            }else {
                // The old pages leave the pager and the fragment manager; a new adapter shows the new ones.
                if (!fragments.isEmpty()) {
                    SchoolListFmAdapter.removePages(mSchoolViewpager, getChildFragmentManager(), fragments);
                    fm_adapter = null;
                    // the page chosen among the old weeks may not exist now: the current week shows
                    finish_position = -1;
                }
                for (int i = 0; i < week_list.size(); i++) {
                    List<DateCompletionBean> finishDateWeek=new ArrayList<>();
                    finishDateWeek.clear();
                    SchoolListFragment slf = new SchoolListFragment();
                    slf.setDate(date);
                    slf.setPeriodList(periodListBeans);
                    slf.setWeekCourseListMap(week_list.get(i));
                    slf.setWeekSemesterList(schoolClassBean.getWeekList());
                    slf.setNowDayPosition(schoolClassBean.getCurrentDate());
                    // Only the first newly built page gets an empty course info.
                    if(i==0){
                        slf.setCourseInfo("");
                    }
                    String BeginDate = schoolClassBean.getWeekList().get(i).getBeginDate();
                    String EndDate = schoolClassBean.getWeekList().get(i).getEndDate();
                    try {
                        // finishDateWeek gets one entry per date, flagged false for dates of the
                        // week itself and true for filler dates added to complete seven.
                        List<String> weekend = CommonUtils.removeSimeStr(DateUtils.findDates(BeginDate, EndDate));
                        for(int b=0;b<weekend.size();b++){
                            finishDateWeek.add(new DateCompletionBean(false,weekend.get(b)));
                        }
                        // Only the first week is padded at the front; a first week with 4 dates
                        // gets 3 earlier ones. makeUpWeekDateFront's result is reversed, and each
                        // date is inserted at index wf, so the run keeps that reversed order ahead
                        // of the real dates. weekend.get(0) requires at least one date in the
                        // range.
                        if (i == 0 && weekend.size() < 7) {
                            List<String> weekendfront = DateUtils.makeUpWeekDateFront(weekend.get(0), 7 - weekend.size());
                            Collections.reverse(weekendfront);
                            for (int wf = 0; wf < weekendfront.size(); wf++) {
                                weekend.add(wf, weekendfront.get(wf));
                                finishDateWeek.add(wf,new DateCompletionBean(true,weekendfront.get(wf)));
                                // surplusdate is shared across the loop, so each page gets the
                                // fillers gathered so far: front fillers reach every page, back
                                // fillers only the last one.
                                surplusdate.add(weekendfront.get(wf));
                            }
                        }
                        // Only the last week is padded at the back, and the count includes any
                        // front padding: with a single week of 4 dates, the front adds 3, so this
                        // check sees 7 and adds none.
                        if (i == (week_list.size() - 1) && weekend.size() < 7) {
                            List<String> weekend2 = DateUtils.makeUpWeekDateBehind(weekend.get(weekend.size() - 1), 7 - weekend.size());
                            for (int wn = 0; wn < weekend2.size(); wn++) {
                                weekend.add(weekend2.get(wn));
                                finishDateWeek.add(new DateCompletionBean(true,weekend2.get(wn)));
                                surplusdate.add(weekend2.get(wn));
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    slf.setFinishDateWeek(finishDateWeek);
                    slf.setSurplusDate(CommonUtils.removeSimeStr(surplusdate));
                    fragments.add(slf);
                }
            }
            // The popup grid is emptied and refilled with the semester's weeks, the current week
            // and isSemesterWeek.
            pop_cadgadapter.remove();
            pop_cadgadapter.addAll(schoolClassBean.getWeekList(), currentTab, isSemesterWeek);
            // A new adapter is built when fm_adapter is null, as it is after the pages were
            // replaced; otherwise the pager keeps its adapter.
            if(query_position==0||fm_adapter==null){
                fm_adapter = new SchoolListFmAdapter(getChildFragmentManager(), fragments);
                mSchoolViewpager.setAdapter(fm_adapter);
            }else{
                // Refresh path: every page is marked unloaded so that each renders again when
                // shown, and the page the adapter currently holds renders now.
                if(fragments.get(currentTab-1) instanceof SchoolListFragment) {
                    for (int posi=0;posi<fragments.size();posi++){
                        ((SchoolListFragment)fragments.get(posi)).hasLoad=false;
                    }
                    fm_adapter.getCurrenteFragment().forceRender();
                }
            }
            // With no page chosen, the pager opens on the current week, e.g. currentTab 3 selects
            // page 2 and shows week 3; otherwise it returns to the chosen page, e.g.
            // finish_position 4 shows week 5.
            if(finish_position==-1) {
                mSchoolViewpager.setCurrentItem(currentTab - 1);
                fm_adapter.initPosition(currentTab - 1);
                mTvSemesterWeek.setText("第 " + currentTab + " 周");
            }else{
                mSchoolViewpager.setCurrentItem(finish_position);
                fm_adapter.initPosition(finish_position);
                mTvSemesterWeek.setText("第 " + (finish_position+1) + " 周");
            }
            // Keeps every week page alive off screen; 18 weeks give a limit of 17.
            mSchoolViewpager.setOffscreenPageLimit(week_list.size() - 1);
            // One listener: the one of an earlier result goes.
            mSchoolViewpager.clearOnPageChangeListeners();
            mSchoolViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // This fires on every scroll callback, not only when the page settles, and
                    // posts event 10005 with the 1-based week of position.
                    EventBusUtils.post(new EventMessage<>(10005,Integer.valueOf(position+1)));
                }

                @Override
                public void onPageSelected(int position) {
                    // Storing the page in finish_position lets the next result, such as one after
                    // an event, reopen that page instead of the current week.
                    fm_adapter.updatePosition(position);
                    mTvSemesterWeek.setText("第 " +(position+1)+ " 周");
                    finish_position=position;
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // position is the 0-based week index. When the page changes, setCurrentItem triggers
            // onPageSelected, which also updates finish_position.
            pop_cadgadapter.setOnChooseClickListener((weeks, position)->{
                week_popWindow.dismiss();
                mTvSemesterWeek.setText("第 " +(position+1)+ " 周");
                mSchoolViewpager.setCurrentItem(position);
                fm_adapter.initPosition(position);
                fm_adapter.notifyDataSetChanged();
            });
        }
    }

    @Override
    public void showNetError(String info) {
        super.showNetError(info);
        if (info.contains("querymycourse")) {
            mRlNetwork.setVisibility(View.VISIBLE);//获取课表
            mRlNetwork.setEnabled(false);
            mRlNetwork.setClickable(false);
            mRlNetwork.setBackgroundResource(R.mipmap.no_course);
            mIvRefresh.setVisibility(View.GONE);
            mIvWifiNetworkNo.setVisibility(View.GONE);
            mTvNonetworkOne.setVisibility(View.GONE);
            mTvNonetworkTwo.setVisibility(View.GONE);
            mIvDownIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCollegeUseLogInfo(String result) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mGestureDetector is a static field of DialogFragmentHelper, and it is set to null when
        // this fragment is destroyed.
        DialogFragmentHelper.mGestureDetector=null;
    }
}
