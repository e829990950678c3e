/*
 * Shows one school week as a timetable grid and lets the user add, view, edit and delete courses
 * through three popups. The host hands in the week's dates, periods, courses and semester weeks
 * through the setters. loadData and visibility then lead lazyLoad into buildPage, which builds the
 * popups and fills the view, so the setters must run before that. Tapping an empty cell fills the
 * add popup from y_start, x_day and number_show_num; tapping a course fetches its details into the
 * cm-prefixed fields. Every request is a parameter map turned into JSON, encrypted with
 * CryptLibHelper and handed to a presenter that answers through the contract view methods, and
 * EventBus codes 10004 and 10005 feed back a chosen course and the current week.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.UMShareListener;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.CmPopupClassCreator;
import com.norvavex.smallpushpin.dialog.PopupClassCreator;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.schooltimetable.adapter.ClassWeekGridAdapter;
import com.norvavex.smallpushpin.schooltimetable.adapter.ClassWeekGridTypeTwoAdapter;
import com.norvavex.smallpushpin.schooltimetable.adapter.CmAllWeekBean;
import com.norvavex.smallpushpin.schooltimetable.adapter.CmClassWeekGridAdapter;
import com.norvavex.smallpushpin.schooltimetable.adapter.CmClassWeekGridTypeTwoAdapter;
import com.norvavex.smallpushpin.schooltimetable.bean.CustomSubjectBean;
import com.norvavex.smallpushpin.schooltimetable.bean.MyCustomSubject;
import com.norvavex.smallpushpin.schooltimetable.bean.MySingleCourseDetailBean;
import com.norvavex.smallpushpin.schooltimetable.bean.MySubject;
import com.norvavex.smallpushpin.schooltimetable.bean.QuerySchoolTypeBean;
import com.norvavex.smallpushpin.schooltimetable.bean.SchoolClassBean;
import com.norvavex.smallpushpin.schooltimetable.contract.CreateMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.contract.DeleteMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.contract.GetSingleCourseContract;
import com.norvavex.smallpushpin.schooltimetable.contract.ModifyMyCourseContract;
import com.norvavex.smallpushpin.schooltimetable.presenter.CreateMyCoursePresenter;
import com.norvavex.smallpushpin.schooltimetable.presenter.DeleteMyCoursePresenter;
import com.norvavex.smallpushpin.schooltimetable.presenter.GetSingleCoursePresenter;
import com.norvavex.smallpushpin.schooltimetable.presenter.ModifyMyCoursePresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.view.HWEditText;
import com.cynofen.timetable.TimetableView;
import com.cynofen.timetable.bean.DateCompletionBean;
import com.cynofen.timetable.listener.ISchedule;
import com.cynofen.timetable.listener.OnDateBuildAapter;
import com.cynofen.timetable.listener.OnSlideBuildAdapter;
import com.cynofen.timetable.model.ExtraConfig;
import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.view.WeekView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * One onClick handles the clicks for all three popups by view id, and the four contract interfaces
 * give each presenter a callback target; showNetError is shared by all of them.
 */
public class SchoolListFragment2 extends SchoolListBaseFragment implements DeleteMyCourseContract.IDeleteMyCourseView, CreateMyCourseContract.ICreateMyCourseView, GetSingleCourseContract.IGetSingleCourseView, ModifyMyCourseContract.IModifyMyCourseView, View.OnClickListener {

    /**
     * popWindow adds a course from an empty cell, cmpopWindow shows a tapped course's details, and
     * deletepopWindow confirms a delete. Each is rebuilt on every buildPage, and all three share
     * mDismissListener.
     */
    private PopupClassCreator popWindow;
    private CmPopupClassCreator cmpopWindow;
    private PopupClassCreator deletepopWindow;
    /**
     * Views prefixed pop_ live in popWindow's layout and those prefixed cmpop_ in cmpopWindow's.
     * Both sets are looked up in buildPage and stay null until it has run, so the click and event
     * handlers assume a completed build.
     */
    private TextView pop_tv_title;
    private TextView pop_tv_number_show;
    private TextView pop_iv_segments_num_show;
    private TextView pop_edit_curriculum_name;
    private View popView;
    private View cmpopView;
    private View deletepopView;
    private ImageView pop_iv_close;
    private ImageView pop_iv_confirm;
    private ImageView pop_iv_minute;
    private ImageView pop_iv_add;
    private TextView cmpop_tv_title;
    private TextView cmpop_tv_number_show;
    private ImageView cmpop_iv_close;
    private ImageView cmpop_iv_confirm;
    private ImageView cmpop_iv_minute;
    private ImageView cmpop_iv_add;
    private HWEditText pop_edit_classroom;
    private HWEditText pop_edit_teacher;
    private HWEditText cmpop_edit_teacher;
    private HWEditText cmpop_edit_classroom;
    private HWEditText cmpop_edit_curriculum_name;
    private GridView pop_gl_num;
    private GridView cmpop_gl_num;
    private RadioGroup pop_rg_week;
    private RadioGroup cmpop_rg_week;
    private RadioButton pop_rb_single_week;
    private RadioButton pop_rb_double_week;
    private RadioButton pop_rb_all_week;
    private RadioButton cmpop_rb_single_week;
    private RadioButton cmpop_rb_double_week;
    private RadioButton cmpop_rb_all_week;
    /**
     * The plain adapters hold weeks the user can toggle, for a type 1 course. The type-two
     * adapters list a chosen course's fixed weeks while the grid is disabled.
     */
    private ClassWeekGridAdapter pop_cwgadapter;
    private CmClassWeekGridAdapter cmpop_cwgadapter;
    private ClassWeekGridTypeTwoAdapter pop_cwgadapter_tpyetwo;
    private CmClassWeekGridTypeTwoAdapter cmpop_cwgadapter_typetwo;
    private TextView pop_tv_yn_change;
    private TextView cmpop_tv_yn_change;
    private RelativeLayout pop_rl_curriculum_name;
    private RelativeLayout pop_rl_classroom;
    private RelativeLayout pop_rl_teacher;
    private RelativeLayout cmpop_rl_curriculum_name;
    private RelativeLayout cmpop_rl_classroom;
    private RelativeLayout cmpop_rl_teacher;
    /**
     * Number of consecutive periods in the add popup. It stays at least 1 and is reset to 1 on
     * each empty-cell tap.
     */
    private int number_show_num = 1;
    /**
     * 1-based start period of the tapped empty cell, so period_list indices built from it subtract
     * 1.
     */
    private int y_start = 0;
    /**
     * 0-based day column of the tapped empty cell; DateUtils.changeDayBelongWeek converts it
     * before it is sent or passed on.
     */
    private int x_day = 0;
    /**
     * Number of periods shown in the detail popup, taken from the fetched course's period count.
     */
    private int cmnumber_show_num = 1;
    /**
     * 0-based index of the fetched course's first period: the first period number minus 1, so it
     * indexes period_list directly without the extra -1 the add popup needs.
     */
    private int cmy_start = 0;
    /**
     * 0-based day of the tapped course, the Schedule day minus 1.
     */
    private int cmx_day = 0;
    private TextView cmpop_iv_segments_num_show;
    /**
     * Each presenter is created on its first request and reused after that.
     */
    CreateMyCourseContract.ICreateMyCoursePresenter createMyCoursePresenter;
    DeleteMyCourseContract.IDeleteMyCoursePresenter deleteMyCoursePresenter;
    GetSingleCourseContract.IGetSingleCoursePresenter getSingleCoursePresenter;
    ModifyMyCourseContract.IModifyMyCoursePresenter modifyMyCoursePresenter;
    /**
     * Each request map is reused and cleared before it is filled, so keys from an earlier call
     * cannot leak into the next one. One example is the type-2-only dayOfWeek and period in the
     * single-course fetch.
     */
    private Map<String, Object> createmycourseparams;
    private Map<String, Object> getsinglecourseparams;
    private Map<String, Object> deletemycourseparams;
    private Map<String, Object> modifymycourseparams;
    /**
     * Course data for the shown week, set by the host and set to null by the create, modify and
     * delete callbacks.
     */
    private SchoolClassBean.WeekCourseListBean weekcourselistmap;
    private List<SchoolClassBean.PeriodListBean> period_list;
    private List<MySubject> mySubjects;
    /**
     * Semester weeks. Their count bounds the week loop in showGetSingleCourseInfo, and positions
     * in the type-two grid are week number minus 1.
     */
    private List<SchoolClassBean.WeekListBean> week_list;
    private List<SchoolClassBean.WeekListBean> week_list_two;
    private List<String> date_list;
    /**
     * One entry per day column. The flag click indexes it by day, and showDate reads the month
     * from its first entry, so it must not be empty when buildPage runs.
     */
    private List<DateCompletionBean> finish_date_week;
    /**
     * Dates on which adding a course is refused with a toast.
     */
    private List<String> surplus_date;
    private OnDateBuildAapter date_listener;
    /**
     * True once loadData has run and until onPause; lazyLoad builds only while it and isVisible
     * are both true.
     */
    private boolean isPrepared;
    private String now_day;
    /**
     * Begin and end times shown in the add popup's time label; the end moves as the period count
     * changes.
     */
    private String class_begin_str;
    private String class_end_str;
    private String cmclass_begin_str;
    private String cmclass_end_str;
    private Button btn_deleteclass_cancle;
    private Button btn_deleteclass_define;
    @BindView(R.id.tl_main)
    RelativeLayout tlMain;
    @BindView(R.id.custom_view_weekview)
    WeekView customViewWeekview;
    @BindView(R.id.custom_view_timetableview)
    TimetableView customViewTimetableview;
    private List<CustomSubjectBean> list_csb;
    /**
     * Id of the last tapped course, sent by the modify and delete requests.
     */
    private String course_id = "";
    private Short course_type_select_modify;//1是常规课程
    /**
     * Course picked in the query screen, delivered by event 10004. createMyCourseResult reads its
     * weeks and periods when the course type is 2.
     */
    private QuerySchoolTypeBean.DataBean change_queryTransferBean;
    private Short course_type_add;
    /**
     * Start period of the tapped course, sent only with type 2 detail requests.
     */
    private int cmtype_twotype_period = -1;
    private int addcourse_id = 0;//这是其他类型课程的
    /**
     * Week value from event 10005, passed on as "week" when the course picker opens.
     */
    private int course_view_current = 0;
    private UMShareListener mShareListener;
    /**
     * Shared by all three popups, so any way of closing one brings the window back to full
     * brightness.
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            setBackgroundAlpha(1f);
        }
    };

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void setListener() {
        customViewTimetableview.onDateBuildListener().onHighLight();
    }

    /**
     * The setters only store references. Nothing is drawn until buildPage reads them, so the host
     * must call them before the fragment is both prepared and visible.
     */
    public void setDate(List<String> list) {
        this.date_list = list;
    }

    public void setPeriodList(List<SchoolClassBean.PeriodListBean> list) {
        this.period_list = list;
    }

    public void setWeekCourseListMap(SchoolClassBean.WeekCourseListBean list) {
        this.weekcourselistmap = list;
    }

    public void setWeekSemesterList(List<SchoolClassBean.WeekListBean> list) {
        // Both fields point at the one list object, so a change made to its items through either
        // field shows through the other.
        this.week_list = list;
        this.week_list_two = list;
    }

    public void setFinishDateWeek(List<DateCompletionBean> list) {
        this.finish_date_week = list;
    }

    public void setSurplusDate(List<String> list) {
        this.surplus_date = list;
    }

    public void setNowDayPosition(String now) {
        this.now_day = now;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {
        // loadData only marks readiness; the build runs only if the fragment is also visible at
        // that moment.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Single week chooses list positions 0, 2, 4 and so on, while double week tests the
            // week number itself. With weeks 1 to 5 at positions 0 to 4, single picks weeks 1, 3
            // and 5 and double picks 2 and 4. The radios are driven with setSelected, not the
            // RadioGroup's checked state.
            case R.id.rb_single_week:
                for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
                    if (i % 2 == 0) {
                        pop_cwgadapter.getList().get(i).setChoose_yn(true);
                    } else {
                        pop_cwgadapter.getList().get(i).setChoose_yn(false);
                    }
                }
                pop_cwgadapter.notifyDataSetChanged();
                pop_rb_single_week.setSelected(true);
                pop_rb_double_week.setSelected(false);
                pop_rb_all_week.setSelected(false);
                break;
            case R.id.rb_double_week:
                for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
                    if (pop_cwgadapter.getList().get(i).getWeek() % 2 == 0) {
                        pop_cwgadapter.getList().get(i).setChoose_yn(true);
                    } else {
                        pop_cwgadapter.getList().get(i).setChoose_yn(false);
                    }
                }
                pop_cwgadapter.notifyDataSetChanged();
                pop_rb_single_week.setSelected(false);
                pop_rb_double_week.setSelected(true);
                pop_rb_all_week.setSelected(false);

                break;
            case R.id.rb_all_week:
                for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
                    pop_cwgadapter.getList().get(i).setChoose_yn(true);
                }
                pop_cwgadapter.notifyDataSetChanged();
                pop_rb_single_week.setSelected(false);
                pop_rb_double_week.setSelected(false);
                pop_rb_all_week.setSelected(true);

                break;
            // This compares the name with the placeholder text that the flag click puts in the
            // field; createMyCourseResult repeats this check and adds a check for empty text.
            case R.id.iv_confirm:
                if (pop_edit_curriculum_name.getText().toString().equals("必填")) {
                    ToastUtils.showShort(getActivity(), "课程名称必须填写");
                    return;
                } else {
                    createMyCourseResult(course_type_add);
                    popWindow.dismiss();
                    setBackgroundAlpha(1f);
                }

                break;
            case R.id.iv_close:
                popWindow.dismiss();
                setBackgroundAlpha(1f);
                break;
            // With 8 periods, y_start 3 and a count of 2, minus gives a count of 1. The end index
            // is 1-1+3-1 = 2, the end time of period 3, so the label covers a single period. The
            // icon turns into the inactive form once the count reaches 1.
            case R.id.iv_minute:
                if (number_show_num > 1) {
                    number_show_num = number_show_num - 1;
                }
                if (number_show_num > 1) {
                    pop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                } else {
                    pop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
                }
                class_end_str = period_list.get(number_show_num - 1 + y_start - 1).getEndTime();
                pop_tv_number_show.setText(number_show_num + "");
                pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                break;
            // The guard lets the count grow only to period_list.size() - y_start + 1. With 8
            // periods and y_start 3, it stops at 6, and the end index is 6-1+3-1 = 7, the last
            // period, so get never runs past the list.
            case R.id.iv_add:
                if (number_show_num <= period_list.size() - y_start) {
                    number_show_num = number_show_num + 1;
                }
                if (number_show_num > 1) {
                    pop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                }
                class_end_str = period_list.get(number_show_num - 1 + y_start - 1).getEndTime();
                pop_tv_number_show.setText(number_show_num + "");
                pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                break;
            // Opens the course picker with the current name, the converted weekday, the start
            // period and the current week. A pick comes back as event 10004.
            case R.id.rl_curriculum_name:
                Bundle bundle=new Bundle();
                int change_dayOfWeek=DateUtils.changeDayBelongWeek(x_day);
                bundle.putString("classname",pop_edit_curriculum_name.getText().toString());
                bundle.putInt("dayOfWeek",change_dayOfWeek);
                bundle.putInt("period",y_start);
                bundle.putInt("week",course_view_current);
                startActivity(QuerySchoolTypeActivity.class,bundle);

                break;
            case R.id.cmiv_confirm:
                // A name that modifyMyCourseResult refuses (with its toast) keeps the popup and its edits.
                if (!modifyMyCourseResult()) {
                    break;
                }
                cmpopWindow.dismiss();
                setBackgroundAlpha(1f);
                break;
            // Closing the detail popup leads into the delete confirmation: the dismiss brings back
            // full brightness through mDismissListener, then the delete popup opens and
            // useHandler1 dims the window again after the delay.
            case R.id.cmiv_close:
                cmpopWindow.dismiss();
                setBackgroundAlpha(1f);
                deletepopWindow.show();
                useHandler1();
                break;
            // cmy_start is already 0-based, so the end index is count-1+cmy_start. With cmy_start
            // 2 and a count of 3 going to 2, the index is 3, the end time of period 4.
            case R.id.cmiv_minute:
                if (cmnumber_show_num > 1) {
                    cmnumber_show_num = cmnumber_show_num - 1;
                }
                if (cmnumber_show_num > 1) {
                    cmpop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                } else {
                    cmpop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
                }
                cmclass_end_str = period_list.get(cmnumber_show_num - 1 + cmy_start).getEndTime();
                cmpop_tv_number_show.setText(cmnumber_show_num + "");
                cmpop_iv_segments_num_show.setText(cmclass_begin_str + "-" + cmclass_end_str);
                break;
            // The limit period_list.size() - cmy_start - 1 caps the count at size - cmy_start.
            // With 8 periods and cmy_start 2, the count tops out at 6 and the end index is 7, the
            // last period.
            case R.id.cmiv_add:
                if (cmnumber_show_num <= period_list.size() - cmy_start - 1) {
                    cmnumber_show_num = cmnumber_show_num + 1;
                }
                if (cmnumber_show_num > 1) {
                    cmpop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                }
                cmclass_end_str = period_list.get(cmnumber_show_num - 1 + cmy_start).getEndTime();
                cmpop_tv_number_show.setText(cmnumber_show_num + "");
                cmpop_iv_segments_num_show.setText(cmclass_begin_str + "-" + cmclass_end_str);
                break;
            // Same week rules as the add popup, applied to the detail popup's adapter.
            case R.id.cmrb_single_week:
                for (int i = 0; i < cmpop_cwgadapter.getList().size(); i++) {
                    if (i % 2 == 0) {
                        cmpop_cwgadapter.getList().get(i).setChoose_yn(true);
                    } else {
                        cmpop_cwgadapter.getList().get(i).setChoose_yn(false);
                    }
                }
                cmpop_cwgadapter.notifyDataSetChanged();
                cmpop_rb_single_week.setSelected(true);
                cmpop_rb_double_week.setSelected(false);
                cmpop_rb_all_week.setSelected(false);
                break;
            case R.id.cmrb_double_week:
                for (int i = 0; i < cmpop_cwgadapter.getList().size(); i++) {
                    if (cmpop_cwgadapter.getList().get(i).getWeek() % 2 == 0) {
                        cmpop_cwgadapter.getList().get(i).setChoose_yn(true);
                    } else {
                        cmpop_cwgadapter.getList().get(i).setChoose_yn(false);
                    }
                }
                cmpop_cwgadapter.notifyDataSetChanged();
                cmpop_rb_single_week.setSelected(false);
                cmpop_rb_double_week.setSelected(true);
                cmpop_rb_all_week.setSelected(false);

                break;
            case R.id.cmrb_all_week:
                for (int i = 0; i < cmpop_cwgadapter.getList().size(); i++) {
                    cmpop_cwgadapter.getList().get(i).setChoose_yn(true);
                }
                cmpop_cwgadapter.notifyDataSetChanged();
                cmpop_rb_single_week.setSelected(false);
                cmpop_rb_double_week.setSelected(false);
                cmpop_rb_all_week.setSelected(true);

                break;
            // Sends a delete for course_id with its course type; the result arrives in
            // showDeleteMyCourseInfo.
            case R.id.btn_deleteclass_define:
                deleteMyCourseResult();
                deletepopWindow.dismiss();
                setBackgroundAlpha(1f);
                break;
            case R.id.btn_deleteclass_cancle:
                deletepopWindow.dismiss();
                setBackgroundAlpha(1f);
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes later lazyLoad calls return early until loadData runs again.
        isPrepared = false;
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        // Every pass through here rebuilds all popups and views, so state held in the old popups
        // is dropped.
        buildPage();
    }

    /**
     * Builds the page: the add, detail and delete popups, then the week's timetable.
     */
    void buildPage() {
        // New popup objects replace any from an earlier build; the fields that handlers use always
        // point at the latest ones.
        popWindow = new PopupClassCreator(getActivity());
        popView = View.inflate(getActivity(), R.layout.pop_school_add_course, null);
        popWindow.setPopView(popView, (int) getResources().getDimension(R.dimen.dimens_460_dp));
        popWindow.setOutsideTouchable(false);
        popWindow.setFocusable(true);
        popWindow.setOnDismissListener(mDismissListener);
        pop_tv_title = popView.findViewById(R.id.tv_title);
        pop_iv_close = popView.findViewById(R.id.iv_close);
        pop_iv_confirm = popView.findViewById(R.id.iv_confirm);
        pop_rl_curriculum_name = popView.findViewById(R.id.rl_curriculum_name);
        pop_rl_classroom = popView.findViewById(R.id.rl_classroom);
        pop_tv_yn_change = popView.findViewById(R.id.tv_yn_change);
        pop_rl_teacher = popView.findViewById(R.id.rl_teacher);
        pop_edit_curriculum_name = popView.findViewById(R.id.edit_curriculum_name);
        pop_edit_classroom = popView.findViewById(R.id.edit_classroom);
        pop_edit_teacher = popView.findViewById(R.id.edit_teacher);
        pop_iv_minute = popView.findViewById(R.id.iv_minute);
        pop_iv_add = popView.findViewById(R.id.iv_add);
        pop_iv_segments_num_show = popView.findViewById(R.id.tv_segments_num_show);
        pop_tv_number_show = popView.findViewById(R.id.tv_number_show);
        pop_gl_num = popView.findViewById(R.id.gl_num);
        pop_rg_week = popView.findViewById(R.id.rg_week);
        pop_rb_single_week = popView.findViewById(R.id.rb_single_week);
        pop_rb_double_week = popView.findViewById(R.id.rb_double_week);
        pop_rb_all_week = popView.findViewById(R.id.rb_all_week);
        // All-week starts selected because every week is marked as chosen just below.
        pop_rb_all_week.setSelected(true);
        pop_iv_confirm.setOnClickListener(this);
        pop_iv_minute.setOnClickListener(this);
        pop_iv_add.setOnClickListener(this);
        pop_iv_close.setOnClickListener(this);
        pop_rl_curriculum_name.setOnClickListener(this);
        FocusChangeListener focusChangeListener = new FocusChangeListener();
        pop_edit_curriculum_name.setOnFocusChangeListener(focusChangeListener);
        pop_edit_classroom.setOnFocusChangeListener(focusChangeListener);
        pop_edit_teacher.setOnFocusChangeListener(focusChangeListener);
        pop_cwgadapter = new ClassWeekGridAdapter(getActivity());
        pop_gl_num.setAdapter(pop_cwgadapter);
        pop_cwgadapter.addAll(week_list);
        for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
            pop_cwgadapter.getList().get(i).setChoose_yn(true);
        }
        // A tap toggles one week, then the adapter works out again whether the choice matches
        // single, double or all weeks, and the three radios follow its answers.
        pop_cwgadapter.setOnChooseClickListener(new ClassWeekGridAdapter.OnOneChooseClickListener() {
            @Override
            public void OnItemChooseClickListener(List<SchoolClassBean.WeekListBean> data, int position) {
                pop_rg_week.setClickable(true);
                if (!data.get(position).getChoose_yn()) {
                    pop_cwgadapter.getList().get(position).setChoose_yn(true);
                } else {
                    pop_cwgadapter.getList().get(position).setChoose_yn(false);
                }
                pop_cwgadapter.notifyDataSetChanged();
                pop_cwgadapter.setInitSingleYn();
                pop_rb_single_week.setSelected(pop_cwgadapter.getSingleYn());
                pop_cwgadapter.setInitDoubleYn();
                pop_rb_double_week.setSelected(pop_cwgadapter.getDoubleYn());
                pop_cwgadapter.setInitAllYn();
                pop_rb_all_week.setSelected(pop_cwgadapter.getAllYn());
            }
        });
        pop_rb_single_week.setOnClickListener(this);
        pop_rb_double_week.setOnClickListener(this);
        pop_rb_all_week.setOnClickListener(this);

        // The detail popup's week grid stays empty here; showGetSingleCourseInfo fills it for each
        // tapped course.
        cmpopWindow = new CmPopupClassCreator(getActivity());
        cmpopView = View.inflate(getActivity(), R.layout.pop_school_add_cmcourse, null);
        cmpopWindow.setPopView(cmpopView, (int) getResources().getDimension(R.dimen.dimens_460_dp));
        cmpopWindow.setOutsideTouchable(false);
        cmpopWindow.setFocusable(true);
        cmpopWindow.setOnDismissListener(mDismissListener);
        cmpop_tv_title = cmpopView.findViewById(R.id.cmtv_title);
        cmpop_iv_close = cmpopView.findViewById(R.id.cmiv_close);
        cmpop_tv_yn_change = cmpopView.findViewById(R.id.cmtv_yn_change);
        cmpop_iv_confirm = cmpopView.findViewById(R.id.cmiv_confirm);
        cmpop_rl_curriculum_name = cmpopView.findViewById(R.id.cmrl_curriculum_name);
        cmpop_rl_classroom = cmpopView.findViewById(R.id.cmrl_classroom);
        cmpop_rl_teacher = cmpopView.findViewById(R.id.cmrl_teacher);
        cmpop_edit_curriculum_name = cmpopView.findViewById(R.id.cmedit_curriculum_name);
        cmpop_edit_classroom = cmpopView.findViewById(R.id.cmedit_classroom);
        cmpop_edit_teacher = cmpopView.findViewById(R.id.cmedit_teacher);
        cmpop_iv_minute = cmpopView.findViewById(R.id.cmiv_minute);
        cmpop_iv_add = cmpopView.findViewById(R.id.cmiv_add);
        cmpop_iv_segments_num_show = cmpopView.findViewById(R.id.cmtv_segments_num_show);
        cmpop_tv_number_show = cmpopView.findViewById(R.id.cmtv_number_show);
        cmpop_gl_num = cmpopView.findViewById(R.id.cmgl_num);
        cmpop_rg_week = cmpopView.findViewById(R.id.cmrg_week);
        cmpop_rb_single_week = cmpopView.findViewById(R.id.cmrb_single_week);
        cmpop_rb_double_week = cmpopView.findViewById(R.id.cmrb_double_week);
        cmpop_rb_all_week = cmpopView.findViewById(R.id.cmrb_all_week);

        cmpop_iv_confirm.setOnClickListener(this);
        cmpop_iv_minute.setOnClickListener(this);
        cmpop_iv_add.setOnClickListener(this);
        cmpop_iv_close.setOnClickListener(this);
        // Only the classroom and teacher fields of this popup get the focus listener.
        cmpop_edit_classroom.setOnFocusChangeListener(focusChangeListener);
        cmpop_edit_teacher.setOnFocusChangeListener(focusChangeListener);
        cmpop_cwgadapter = new CmClassWeekGridAdapter(getActivity());
        cmpop_gl_num.setAdapter(cmpop_cwgadapter);
        cmpop_cwgadapter.setCmOnChooseClickListener(new CmClassWeekGridAdapter.OnCmChooseClickListener() {
            @Override
            public void OnItemCmChooseClickListener(List<CmAllWeekBean> data, int position) {
                cmpop_rg_week.setClickable(true);
                if (!data.get(position).getChoose_yn()) {
                    cmpop_cwgadapter.getList().get(position).setChoose_yn(true);
                } else {
                    cmpop_cwgadapter.getList().get(position).setChoose_yn(false);
                }
                cmpop_cwgadapter.notifyDataSetChanged();
                cmpop_cwgadapter.setInitSingleYn();
                cmpop_rb_single_week.setSelected(cmpop_cwgadapter.getSingleYn());
                cmpop_cwgadapter.setInitDoubleYn();
                cmpop_rb_double_week.setSelected(cmpop_cwgadapter.getDoubleYn());
                cmpop_cwgadapter.setInitAllYn();
                cmpop_rb_all_week.setSelected(cmpop_cwgadapter.getAllYn());
            }
        });
        cmpop_rb_single_week.setOnClickListener(this);
        cmpop_rb_double_week.setOnClickListener(this);
        cmpop_rb_all_week.setOnClickListener(this);

        // The delete confirmation uses the same popup class with a shorter height and only two
        // buttons.
        deletepopWindow = new PopupClassCreator(getActivity());
        deletepopView = View.inflate(getActivity(), R.layout.pop_school_delete_classname, null);
        deletepopWindow.setPopView(deletepopView, (int) getResources().getDimension(R.dimen.dimens_240_dp));
        deletepopWindow.setOutsideTouchable(false);
        deletepopWindow.setFocusable(true);
        deletepopWindow.setOnDismissListener(mDismissListener);
        btn_deleteclass_cancle = deletepopView.findViewById(R.id.btn_deleteclass_cancle);
        btn_deleteclass_define = deletepopView.findViewById(R.id.btn_deleteclass_define);
        btn_deleteclass_cancle.setOnClickListener(this);
        btn_deleteclass_define.setOnClickListener(this);
        // date_listener must be taken from the view before showDate, which calls it straight away.
        date_listener = (OnDateBuildAapter) customViewTimetableview.onDateBuildListener();
        showDate(date_list, finish_date_week, now_day);
        // 设置顶部月份栏宽度
        customViewTimetableview
                .monthWidthDp((int) getResources().getDimension(R.dimen
                        .dimens_26_dp))
                .updateView();
        // Each day whose entry has isYn true is marked in the view. Its index goes into
        // no_valid_list, and its month and day, taken as characters 5-6 and the last two
        // characters of the date, are registered with ExtraConfig.
        List<Integer> no_valid_list = new ArrayList<Integer>();
        if (finish_date_week != null && finish_date_week.size() > 0) {
            for (int yu = 0; yu < finish_date_week.size(); yu++) {
                if (finish_date_week.get(yu).isYn()) {
                    customViewTimetableview.isShowValed(true);
                    no_valid_list.add(yu);
                    String str_finish_date = finish_date_week.get(yu).getDate();
                    String month_finish_str = str_finish_date.substring(5, 7);
                    String day_str = str_finish_date.substring(str_finish_date.length() - 2, str_finish_date.length());
                    if (month_finish_str != null && day_str != null) {
                        ExtraConfig.getInstance().addExtra(new ExtraConfig.Extra(month_finish_str, day_str));
                    }
                }
            }
            customViewTimetableview.noValedNum(no_valid_list);
        }
        if (weekcourselistmap != null && weekcourselistmap.getCourseList() != null) {
            // The course list is drawn before setMaxItem, so the period count set below replaces
            // the maxSlideItem(12) set inside initTimetableView.
            initTimetableView(weekcourselistmap.getCourseList());
        }
        if (period_list != null) {
            setMaxItem(period_list.size());
        }
        if (period_list != null) {
            showTime(period_list);
        }
        // Weeks other than the current one are hidden; with every subject placed in week 1, this
        // shows only the loaded week.
        hideNonThisWeek();
        // Kept true so that a later lazyLoad while visible can build the page again.
        isPrepared = true;
    }

    /**
     * Dims the window 200 ms later, once the current click handling has finished and the popup has
     * been shown.
     */
    private void useHandler1() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBackgroundAlpha(0.6f);
            }
        }, 200);
    }


    protected void setColor(int color) {
    }


    /**
     * Sets how many period rows the side column shows and redraws it.
     */
    protected void setMaxItem(int max) {
        customViewTimetableview.maxSlideItem(max).updateSlideView();
    }

    /**
     * Builds one label per period as begin time, two spaces, end time. Two periods give an array
     * of two labels, in period order.
     */
    protected void showTime(List<SchoolClassBean.PeriodListBean> period_list) {
        String times[] = new String[period_list.size()];
        for (int i = 0; i < period_list.size(); i++) {
            times[i] = period_list.get(i).getBeginTime() + "  " + period_list.get(i).getEndTime();
        }
        OnSlideBuildAdapter itemBuildAdapter = (OnSlideBuildAdapter) customViewTimetableview
                .onSlideBuildListener();
        itemBuildAdapter
                .setTimes(times)
                .setTimeTextColor(getResources().getColor(R.color.COLOR_BLACK_333333));
        itemBuildAdapter.setBackground(Color.TRANSPARENT);
        customViewTimetableview.updateSlideView();
    }

    /**
     * Feeds the date bar its dates, completion flags, today and month.
     * finish_date_week_list.get(0) needs at least one entry, or this throws.
     */
    protected void showDate(List<String> week_date_list, List<DateCompletionBean> finish_date_week_list, String now_day) {
        date_listener
                .setBackground(Color.YELLOW);
        date_listener.setWeekDates(week_date_list);
        date_listener.setFinishDateWeek(finish_date_week_list);
        date_listener.setNowDay(now_day);
        date_listener.setMonthDates(finish_date_week_list.get(0).getDate().substring(5, 7));
        date_listener.setChooseBoolean(false);// 设置不需要背景
        customViewTimetableview.updateSlideView();
    }

    protected void hideNonThisWeek() {
        customViewTimetableview.isShowNotCurWeek(false)
                .updateView();
    }

    /**
     * 设置窗口背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {

        // Changes the whole host window's alpha. A value of exactly 1 clears FLAG_DIM_BEHIND and
        // any other value sets it. useHandler1 passes 0.6f and every close passes 1f, so the exact
        // comparison suits the callers.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();


        lp.alpha = bgAlpha;

        if (bgAlpha == 1) {

            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        } else {

            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        }

        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Gives the field's row an outlined background while it has focus and the plain background
     * after. The name fields also show their cursor on focus.
     */
    private class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
                case R.id.edit_curriculum_name:
                    if (hasFocus) {
                        pop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                        pop_edit_curriculum_name.setCursorVisible(true);
                    } else {
                        pop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }
                    break;
                case R.id.edit_classroom:
                    if (hasFocus) {
                        pop_rl_classroom.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                    } else {
                        pop_rl_classroom.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }
                    break;
                case R.id.edit_teacher:
                    if (hasFocus) {
                        pop_rl_teacher.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                    } else {
                        pop_rl_teacher.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }

                    break;
                case R.id.cmedit_curriculum_name:
                    if (hasFocus) {
                        cmpop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                        cmpop_edit_curriculum_name.setCursorVisible(true);
                    } else {
                        cmpop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }
                    break;
                case R.id.cmedit_classroom:
                    if (hasFocus) {
                        cmpop_rl_classroom.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                    } else {
                        cmpop_rl_classroom.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }
                    break;
                case R.id.cmedit_teacher:
                    if (hasFocus) {
                        cmpop_rl_teacher.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                    } else {
                        cmpop_rl_teacher.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }
                    break;
            }
        }
    }

    /**
     * Turns each course into a MyCustomSubject and sets up the view with the click callbacks. Only
     * the course tap and the empty-cell tap do any work.
     */
    private void initTimetableView(List<SchoolClassBean.WeekCourseListBean.CourseListBean> coursemap) {
        //初始化数据
        List<MyCustomSubject> mSubjects = new ArrayList<MyCustomSubject>();

        for (int i = 0; i < coursemap.size(); i++) {
            List<Integer> listweek = new ArrayList<>();
            // Every subject gets week 1 only and the view is told curWeek(1), so every loaded
            // course counts as in the current week whatever its real weeks are.
            listweek.add(1);
            SchoolClassBean.WeekCourseListBean.CourseListBean course = coursemap.get(i);
            mSubjects.add(new MyCustomSubject("" + course.getCourseId(), course.getClassroom(), course.getCourseName(), course.getDate(), course.getPeriod(), course.getPeriodNum(), course.getTeacherName(), listweek, course.getCourseType()));
        }

        customViewTimetableview.alpha(0, 0, 1f)
                .cornerAll(20)
                .flagBgcolorDraw(R.drawable.school_999999_rectangle_6).source(mSubjects)
                .curWeek(1)
                .curTerm("大三下学期")
                .maxSlideItem(12)
                .monthWidthDp(30)
                .callback(new ISchedule.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, List<Schedule> scheduleList) {
                        // Only the first schedule at the tapped spot is used; its 1-based day
                        // becomes the 0-based cmx_day.
                        cmx_day = scheduleList.get(0).getDay() - 1;
                        course_id = scheduleList.get(0).getId();
                        cmtype_twotype_period = scheduleList.get(0).getStart();
                        course_type_select_modify = scheduleList.get(0).getCourseType();
                        // The confirm button appears only for course type 1, so only those courses
                        // can be saved from the detail popup; other types can only be viewed or
                        // deleted.
                        if (course_type_select_modify == 1) {
                            cmpop_iv_confirm.setVisibility(View.VISIBLE);
                        } else {
                            cmpop_iv_confirm.setVisibility(View.GONE);
                        }
                        // The popup opens only when the details arrive in showGetSingleCourseInfo.
                        getSingleCourseResult(scheduleList.get(0).getId());
                    }
                })


                .callback(new ISchedule.OnItemLongClickListener() {
                    @Override
                    public void onLongClick(View v, int day, int start) {
                    }
                })
                .callback(new ISchedule.OnWeekChangedListener() {
                    @Override
                    public void onWeekChanged(int curWeek) {
                    }
                })
                .callback(new ISchedule.OnFlaglayoutClickListener() {
                    @Override
                    public void onFlaglayoutClick(int day, int start) {
                        // day is a 0-based column that indexes finish_date_week; a match in
                        // surplus_date stops the add before any popup state changes.
                        String date_finish = finish_date_week.get(day).getDate();
                        if (surplus_date != null && surplus_date.size() > 0) {
                            for (int i = 0; i < surplus_date.size(); i++) {
                                if (date_finish.equals(surplus_date.get(i))) {
                                    ToastUtils.showShort(getActivity(), "只能添加本学期内课程");
                                    return;
                                }
                            }
                        }
                        // Every empty-cell tap starts again at one period, with the reduce icon in
                        // its inactive form.
                        number_show_num = 1;
                        pop_tv_number_show.setText(number_show_num + "");
                        if (number_show_num > 1) {
                            pop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                        } else {
                            pop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
                        }
                        y_start = start;
                        x_day = day;
                        // A course change empties the week until the host's reload hands it back.
                        List<SchoolClassBean.WeekCourseListBean.CourseListBean> listcoursemap = weekcourselistmap == null ? new ArrayList<SchoolClassBean.WeekCourseListBean.CourseListBean>() : weekcourselistmap.getCourseList();
                        List<SchoolClassBean.WeekCourseListBean.CourseListBean> list_newcoursesmap = new ArrayList<SchoolClassBean.WeekCourseListBean.CourseListBean>();
                        for (int coursemapweek = 0; coursemapweek < listcoursemap.size(); coursemapweek++) {
                            int weedayclick = DateUtils.getSingleWeek(listcoursemap.get(coursemapweek).getDate()) - 1;
                            if (weedayclick == day) {
                                list_newcoursesmap.add(listcoursemap.get(coursemapweek));
                            }
                        }
                        // With a count of 1, both indices come to start-1, so the label shows the
                        // begin and end of the single tapped period.
                        class_begin_str = period_list.get(start - 1).getBeginTime();
                        class_end_str = period_list.get(number_show_num - 1 + y_start - 1).getEndTime();
                        pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                        customViewTimetableview.hideFlaglayout();
                        pop_tv_title.setText("新建课程");
                        popWindow.show();
                        if (pop_cwgadapter_tpyetwo != null) {
                            pop_cwgadapter_tpyetwo.remove();
                        }
                        // The red placeholder marks the name as unset; confirm and
                        // createMyCourseResult both refuse it until a real name replaces it.
                        pop_edit_curriculum_name.setText("必填");
                        pop_edit_curriculum_name.setTextColor(getResources().getColor(R.color.COLOR_RED_FF4343));
                        pop_edit_classroom.setText("");
                        pop_edit_teacher.setText("");
                        pop_edit_classroom.setFocusableInTouchMode(true);
                        pop_edit_teacher.setFocusableInTouchMode(true);
                        pop_iv_minute.setEnabled(true);
                        pop_iv_add.setEnabled(true);
                        pop_rg_week.setEnabled(true);
                        pop_rb_single_week.setEnabled(true);
                        pop_rb_double_week.setEnabled(true);
                        pop_rb_all_week.setEnabled(true);
                        pop_gl_num.setEnabled(true);
                        pop_gl_num.setClickable(true);
                        // A fresh adapter with every week chosen replaces any grid left by an
                        // earlier type 2 pick.
                        pop_cwgadapter = new ClassWeekGridAdapter(getActivity());
                        pop_gl_num.setAdapter(pop_cwgadapter);
                        pop_cwgadapter.addAll(week_list);
                        for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
                            pop_cwgadapter.getList().get(i).setChoose_yn(true);
                        }
                        // New courses default to type 1 until event 10004 delivers a type 2
                        // choice.
                        course_type_add = 1;
                        pop_tv_yn_change.setVisibility(View.GONE);
                        useHandler1();

                    }
                })
                .showView();
    }

    /**
     * 获取某课程信息
     */
    private void getSingleCourseResult(String id) {
        // Every request carries the phone, token and default building from the current user state.
        UserState bean = MyApplication.getInstance().getTokenStatu();
        if (getSingleCoursePresenter == null) {
            getSingleCoursePresenter = new GetSingleCoursePresenter(this);
        }
        if (getsinglecourseparams == null) {
            getsinglecourseparams = new HashMap<String, Object>();
        }
        getsinglecourseparams.clear();
        getsinglecourseparams.put("mobile", bean.getPhone());
        getsinglecourseparams.put("token", bean.getToken());
        getsinglecourseparams.put("buildingId", bean.getDefaultBuildingId());
        getsinglecourseparams.put("id", id);
        getsinglecourseparams.put("courseType", course_type_select_modify);
        // Type 2 lookups also carry the tapped cell's converted weekday and start period.
        if (course_type_select_modify == 2) {
            int change_dayOfWeek = DateUtils.changeDayBelongWeek(cmx_day);
            getsinglecourseparams.put("dayOfWeek", change_dayOfWeek);
            getsinglecourseparams.put("period", cmtype_twotype_period);
        }

        // The map is serialized as JSON and encrypted before sending; if encryption or the call
        // throws, the stack trace is printed and no callback follows.
        JSONObject json = new JSONObject(getsinglecourseparams);
        String encryptData = null;
        try {
            encryptData = CryptLibHelper.encryptData(json.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            getSingleCoursePresenter.getGetSingleCourseFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取某课程信息回调
     */
    @Override
    public void showGetSingleCourseInfo(String courseinfo) {
        // Fills the detail popup from the fetched course, then opens it and dims the window.
        MySingleCourseDetailBean jsonCourseInfo = JsonUtils.getResponseObject(courseinfo, MySingleCourseDetailBean.class);
        if (jsonCourseInfo.getCourseType() == 2) {
            cmpop_tv_yn_change.setVisibility(View.VISIBLE);
        } else {
            cmpop_tv_yn_change.setVisibility(View.GONE);
        }
        cmpop_tv_title.setText("课程详情");
        cmpop_edit_curriculum_name.setText(jsonCourseInfo.getCourseName());
        if (jsonCourseInfo.getCourseName() != null) {
            cmpop_edit_curriculum_name.setSelection(jsonCourseInfo.getCourseName().length());
        }
        cmpop_edit_classroom.setText(jsonCourseInfo.getClassroom());
        cmpop_edit_teacher.setText(jsonCourseInfo.getTeacherName());
        String periodstr = jsonCourseInfo.getPeriodList();
        // The period text is stripped of its first and last characters and split on commas.
        // "[3,4]" gives "3" and "4", so cmy_start is 2 and the count is 2.
        String[] strarr_period = periodstr.substring(1, periodstr.length() - 1).split(",");
        cmy_start = Integer.parseInt(strarr_period[0]) - 1;
        cmpop_tv_number_show.setText(strarr_period.length + "");
        if (strarr_period.length > 1) {
            cmpop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
        } else {
            cmpop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
        }
        cmnumber_show_num = strarr_period.length;
        if (period_list != null) {
            // Begin and end times come from the first and last listed periods; the label is
            // skipped if period_list was never set.
            cmclass_begin_str = period_list.get(Integer.parseInt(strarr_period[0]) - 1).getBeginTime();
            String class_end_time = period_list.get(Integer.parseInt(strarr_period[strarr_period.length - 1]) - 1).getEndTime();
            cmpop_iv_segments_num_show.setText(cmclass_begin_str + "-" + class_end_time);
        }

        // Each semester week gets a true entry for every match in the course's list, plus one
        // false entry. mergePositionList then collapses these pairs to one entry per week.
        String weeklist = jsonCourseInfo.getWeekList();
        String weeklist_str = weeklist.substring(1, weeklist.length() - 1);
        String[] strarr_week = weeklist_str.split(",");
        List<CmAllWeekBean> cmlist_allweek = new ArrayList<CmAllWeekBean>();
        for (int curweek = 1; curweek <= week_list.size(); curweek++) {
            for (int j = 0; j < strarr_week.length; j++) {
                if (curweek == Integer.parseInt(strarr_week[j])) {
                    cmlist_allweek.add(new CmAllWeekBean(curweek, true));
                }
            }

            cmlist_allweek.add(new CmAllWeekBean(curweek, false));
        }
        List<CmAllWeekBean> cmlist_allweek_sort = mergePositionList(cmlist_allweek);
        // Sorting restores the order that HashMap values lose, using CmAllWeekBean's natural
        // order.
        Collections.sort(cmlist_allweek_sort);

        cmpopWindow.show();
        useHandler1();
        // Type 1 courses get an editable grid with its own toggle listener, and every field is
        // enabled again because an earlier type 2 course may have disabled them.
        if (jsonCourseInfo.getCourseType() == 1) {
            if (cmpop_cwgadapter_typetwo != null) {
                cmpop_cwgadapter_typetwo.removeAll();
            }
            cmpop_gl_num.setClickable(true);
            cmpop_edit_curriculum_name.setEnabled(true);
            cmpop_edit_classroom.setEnabled(true);
            cmpop_edit_teacher.setEnabled(true);
            cmpop_iv_minute.setEnabled(true);
            cmpop_iv_add.setEnabled(true);
            cmpop_rb_single_week.setEnabled(true);
            cmpop_rb_double_week.setEnabled(true);
            cmpop_rb_all_week.setEnabled(true);
            // A new adapter is made on each fetch, so modifyMyCourseResult reads the weeks of the
            // course shown last.
            cmpop_cwgadapter = new CmClassWeekGridAdapter(getActivity());
            cmpop_gl_num.setAdapter(cmpop_cwgadapter);
            cmpop_cwgadapter.removeAll();
            cmpop_cwgadapter.addAll(cmlist_allweek_sort);
            cmpop_cwgadapter.notifyDataSetChanged();
            cmpop_cwgadapter.setInitSingleYn();
            cmpop_cwgadapter.setInitDoubleYn();
            cmpop_cwgadapter.setInitAllYn();
            // The three radios show whether the fetched weeks form a single, double or full
            // pattern, as worked out by the adapter.
            if (cmpop_cwgadapter.getSingleYn()) {
                cmpop_rb_single_week.setSelected(true);
            } else {
                cmpop_rb_single_week.setSelected(false);
            }
            if (cmpop_cwgadapter.getDoubleYn()) {
                cmpop_rb_double_week.setSelected(true);
            } else {
                cmpop_rb_double_week.setSelected(false);
            }
            if (cmpop_cwgadapter.getAllYn()) {
                cmpop_rb_all_week.setSelected(true);
            } else {
                cmpop_rb_all_week.setSelected(false);
            }
            cmpop_cwgadapter.setCmOnChooseClickListener(new CmClassWeekGridAdapter.OnCmChooseClickListener() {
                @Override
                public void OnItemCmChooseClickListener(List<CmAllWeekBean> data, int position) {
                    cmpop_rg_week.setClickable(true);
                    if (!data.get(position).getChoose_yn()) {
                        cmpop_cwgadapter.getList().get(position).setChoose_yn(true);
                    } else {
                        cmpop_cwgadapter.getList().get(position).setChoose_yn(false);
                    }
                    cmpop_cwgadapter.notifyDataSetChanged();
                    cmpop_cwgadapter.setInitSingleYn();
                    cmpop_rb_single_week.setSelected(cmpop_cwgadapter.getSingleYn());
                    cmpop_cwgadapter.setInitDoubleYn();
                    cmpop_rb_double_week.setSelected(cmpop_cwgadapter.getDoubleYn());
                    cmpop_cwgadapter.setInitAllYn();
                    cmpop_rb_all_week.setSelected(cmpop_cwgadapter.getAllYn());
                }
            });
        } else {
            // Other types show their weeks in the type-two grid, with every field and control
            // disabled.
            if (cmpop_cwgadapter != null) {
                cmpop_cwgadapter.removeAll();
            }
            cmpop_gl_num.setClickable(false);
            cmpop_edit_curriculum_name.setEnabled(false);
            cmpop_edit_classroom.setEnabled(false);
            cmpop_edit_teacher.setEnabled(false);
            cmpop_iv_minute.setEnabled(false);
            cmpop_iv_add.setEnabled(false);
            cmpop_rb_single_week.setEnabled(false);
            cmpop_rb_double_week.setEnabled(false);
            cmpop_rb_all_week.setEnabled(false);
            cmpop_cwgadapter_typetwo = new CmClassWeekGridTypeTwoAdapter(getActivity());
            cmpop_gl_num.setAdapter(cmpop_cwgadapter_typetwo);
            cmpop_cwgadapter_typetwo.removeAll();
            cmpop_cwgadapter_typetwo.addAll(cmlist_allweek_sort);
            cmpop_cwgadapter_typetwo.notifyDataSetChanged();
            cmpop_cwgadapter_typetwo.setInitSingleYn();
            cmpop_cwgadapter_typetwo.setInitDoubleYn();
            cmpop_cwgadapter_typetwo.setInitAllYn();
            if (cmpop_cwgadapter_typetwo.getSingleYn()) {
                cmpop_rb_single_week.setSelected(true);
            } else {
                cmpop_rb_single_week.setSelected(false);
            }
            if (cmpop_cwgadapter_typetwo.getDoubleYn()) {
                cmpop_rb_double_week.setSelected(true);
            } else {
                cmpop_rb_double_week.setSelected(false);
            }
            if (cmpop_cwgadapter_typetwo.getAllYn()) {
                cmpop_rb_all_week.setSelected(true);
            } else {
                cmpop_rb_all_week.setSelected(false);
            }
        }


    }

    /**
     * Keeps one entry per week, using the week number as a string key. If a week was seen before,
     * the later entry is marked chosen before it replaces the earlier one. So week 3 entered as
     * (3,true),(3,false) ends as a single chosen entry, and a week entered only once keeps its
     * flag.
     */
    public List<CmAllWeekBean> mergePositionList(List<CmAllWeekBean> cmlist_allweek) {
        HashMap<String, CmAllWeekBean> map = new HashMap<String, CmAllWeekBean>();
        for (int position_weeks = 0; position_weeks < cmlist_allweek.size(); position_weeks++) {
            CmAllWeekBean weekBean = cmlist_allweek.get(position_weeks);
            if (map.containsKey(cmlist_allweek.get(position_weeks).getWeek() + "")) {
                weekBean.setChoose_yn(true);
            }
            map.put(cmlist_allweek.get(position_weeks).getWeek() + "", weekBean);
        }
        // The same list object that was passed in is cleared, refilled and returned, in HashMap
        // order.
        cmlist_allweek.clear();
        cmlist_allweek.addAll(map.values());
        return cmlist_allweek;
    }


    /**
     * 创建课程
     */
    private void createMyCourseResult(int type_course) {
        String onequciculum = pop_edit_curriculum_name.getText().toString();
        if (TextUtils.isEmpty(onequciculum)) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return;
        }
        if (onequciculum.equals("必填")) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return;
        }
        String oneclassroom = pop_edit_classroom.getText().toString();
        String oneteacher = pop_edit_teacher.getText().toString();
        // The 0-based day column is converted before sending; the period range runs from y_start
        // over number_show_num periods.
        int change_dayOfWeek = DateUtils.changeDayBelongWeek(x_day);
        int start_period_num = y_start;
        // With y_start 3 and 2 periods, the range is 3 to 4, which DateUtils.getMiddleData turns
        // into the period list.
        int end_period_num = start_period_num + (number_show_num - 1);
        List<Integer> list = DateUtils.getMiddleData(start_period_num, end_period_num);
        List<Integer> listweek = new ArrayList<>();
        // Only weeks marked chosen in the add grid are sent, in grid order.
        List<SchoolClassBean.WeekListBean> list_weekbean = pop_cwgadapter.getList();
        for (int i = 0; i < list_weekbean.size(); i++) {
            if (list_weekbean.get(i).getChoose_yn()) {
                listweek.add(new Integer(list_weekbean.get(i).getWeek()));
            }

        }
        UserState bean = MyApplication.getInstance().getTokenStatu();

        if (createMyCoursePresenter == null) {
            createMyCoursePresenter = new CreateMyCoursePresenter(this);
        }
        if (createmycourseparams == null) {
            createmycourseparams = new HashMap<String, Object>();
        }
        createmycourseparams.clear();
        createmycourseparams.put("mobile", bean.getPhone());
        createmycourseparams.put("token", bean.getToken());
        createmycourseparams.put("buildingId", bean.getDefaultBuildingId());
        createmycourseparams.put("courseType", type_course);
        createmycourseparams.put("dayOfWeek", change_dayOfWeek);
        createmycourseparams.put("courseName", onequciculum);
        // Type 1 sends the typed classroom and teacher with the chosen periods and weeks. Type 2
        // sends the picked course's own periods and weeks, parsed from its bracketed text,
        // together with its course id.
        if (type_course == 1) {
            createmycourseparams.put("classRoom", oneclassroom);
            createmycourseparams.put("teacherName", oneteacher);
            createmycourseparams.put("periodList", list);
            createmycourseparams.put("weekList", listweek);
        } else {
            String weeklist = change_queryTransferBean.getWeekList();
            String weeklist_str = weeklist.substring(1, weeklist.length() - 1);
            String[] strarr_week = weeklist_str.split(",");
            List<Integer> listweek_change = new ArrayList<>();
            for (int k = 0; k < strarr_week.length; k++) {
                listweek_change.add(Integer.parseInt(strarr_week[k]));
            }
            String periodstr = change_queryTransferBean.getPeriodList();
            String[] strarr_period = periodstr.substring(1, periodstr.length() - 1).split(",");
            List<Integer> listsection_change = new ArrayList<>();
            for (int o = 0; o < strarr_period.length; o++) {
                listsection_change.add(Integer.parseInt(strarr_period[o]));
            }
            createmycourseparams.put("periodList", listsection_change);
            createmycourseparams.put("weekList", listweek_change);
            createmycourseparams.put("courseId", addcourse_id);
        }

        JSONObject json = new JSONObject(createmycourseparams);
        String encryptData = null;
        try {
            encryptData = CryptLibHelper.encryptData(json.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            createMyCoursePresenter.getCreateMyCourseFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 创建课程回调
     */
    @Override
    public void showCreateMyCourseInfo(String courseinfo) {
        // 创建后,网课表失效,需要刷新
        setWeekCourseListMap(null);
        // Only creation shows a success toast; modify and delete just post their codes.
        EventBusUtils.post(new EventMessage<Integer>(10001));
        ToastUtils.showShort(getActivity(), "添加成功");
    }

    /**
     * 提交网络请求失败
     */
    @Override
    public void showNetError(String errorinfo) {
        // The same toast is shown whichever of the four requests failed.
        super.showNetError(errorinfo);
        ToastUtils.showShort(getActivity(), errorinfo);
    }

    /**
     * 修改课程
     */
    /**
     * @return false when the course name is refused, true when it is accepted
     */
    private boolean modifyMyCourseResult() {
        String onequciculum = cmpop_edit_curriculum_name.getText().toString();
        if (TextUtils.isEmpty(onequciculum)) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return false;
        }
        if (onequciculum.equals("必填")) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return false;
        }
        String oneclassroom = cmpop_edit_classroom.getText().toString();
        String oneteacher = cmpop_edit_teacher.getText().toString();
        int change_dayOfWeek = DateUtils.changeDayBelongWeek(cmx_day);
        // cmy_start is 0-based, so 1 is added back. With cmy_start 2 and 3 periods, the range is 3
        // to 5.
        int start_period_num = cmy_start + 1;
        int end_period_num = start_period_num + (cmnumber_show_num - 1);
        List<Integer> list = DateUtils.getMiddleData(start_period_num, end_period_num);
        List<Integer> listweek = new ArrayList<>();
        // The weeks come from the adapter made for the last type 1 fetch; confirm is visible only
        // for type 1 courses, so that adapter is the one on screen.
        List<CmAllWeekBean> list_weekbean = cmpop_cwgadapter.getList();
        for (int i = 0; i < list_weekbean.size(); i++) {
            if (list_weekbean.get(i).getChoose_yn()) {
                listweek.add(new Integer(list_weekbean.get(i).getWeek()));
            }

        }
        UserState bean = MyApplication.getInstance().getTokenStatu();

        if (modifyMyCoursePresenter == null) {
            modifyMyCoursePresenter = new ModifyMyCoursePresenter(this);
        }
        if (modifymycourseparams == null) {
            modifymycourseparams = new HashMap<String, Object>();
        }
        modifymycourseparams.clear();
        modifymycourseparams.put("mobile", bean.getPhone());
        modifymycourseparams.put("token", bean.getToken());
        modifymycourseparams.put("buildingId", bean.getDefaultBuildingId());
        // The modify request names the course by the last tapped id and sends the type that tap
        // reported.
        modifymycourseparams.put("id", course_id);
        modifymycourseparams.put("dayOfWeek", change_dayOfWeek);
        modifymycourseparams.put("courseName", onequciculum);
        modifymycourseparams.put("classRoom", oneclassroom);
        modifymycourseparams.put("courseType", course_type_select_modify);
        modifymycourseparams.put("teacherName", oneteacher);
        modifymycourseparams.put("periodList", list);
        modifymycourseparams.put("weekList", listweek);

        JSONObject json = new JSONObject(modifymycourseparams);
        String encryptData = null;
        try {
            encryptData = CryptLibHelper.encryptData(json.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            modifyMyCoursePresenter.getModifyMyCourseFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True means the name passed the checks, even if the send then failed inside the try
        // block.
        return true;
    }

    /**
     * 修改课程回调
     */
    @Override
    public void showModifyMyCourseInfo(String courseinfo) {
        // 修改后,网课表失效,需要刷新
        setWeekCourseListMap(null);
        EventBusUtils.post(new EventMessage<Integer>(10002));
    }

    /**
     * 删除课程
     */
    private void deleteMyCourseResult() {
        // Deletes the last tapped course by id and type; no other form fields are sent.
        UserState bean = MyApplication.getInstance().getTokenStatu();

        if (deleteMyCoursePresenter == null) {
            deleteMyCoursePresenter = new DeleteMyCoursePresenter(this);
        }
        if (deletemycourseparams == null) {
            deletemycourseparams = new HashMap<String, Object>();
        }
        deletemycourseparams.clear();
        deletemycourseparams.put("mobile", bean.getPhone());
        deletemycourseparams.put("token", bean.getToken());
        deletemycourseparams.put("buildingId", bean.getDefaultBuildingId());
        deletemycourseparams.put("id", course_id);
        deletemycourseparams.put("courseType", course_type_select_modify);

        JSONObject json = new JSONObject(deletemycourseparams);
        String encryptData = null;
        try {
            encryptData = CryptLibHelper.encryptData(json.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            deleteMyCoursePresenter.getDeleteMyCourseFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 删除课程回调
     */
    @Override
    public void showDeleteMyCourseInfo(String courseinfo) {
        // 删除后,网课表失效,需要刷新
        setWeekCourseListMap(null);
        EventBusUtils.post(new EventMessage<Integer>(10003));
    }


    @Override
    public void onReceiveEvent(EventMessage event) {
        // A null event is ignored; codes other than 10004 and 10005 fall through the switch with
        // no effect.
        if (event == null) {
            return;
        }
        int code = event.getCode();
        switch (code) {
            case 10004:
                // A picked course replaces the name, and its type decides between a locked form
                // (2) and an open one.
                change_queryTransferBean = (QuerySchoolTypeBean.DataBean) event.getData();
                addcourse_id = change_queryTransferBean.getCourseId();
                pop_edit_curriculum_name.setText(change_queryTransferBean.getCourseName());
                pop_edit_curriculum_name.setTextColor(getResources().getColor(R.color.COLOR_BLACK_4F4F4F));
                // For type 2, the classroom, teacher, periods and weeks come from the picked
                // course and every control is disabled.
                if (change_queryTransferBean.getCourseType() == 2) {
                    pop_cwgadapter.remove();
                    pop_rl_classroom = popView.findViewById(R.id.rl_classroom);
                    pop_rl_teacher = popView.findViewById(R.id.rl_teacher);
                    pop_edit_curriculum_name = popView.findViewById(R.id.edit_curriculum_name);
                    pop_edit_classroom.setFocusableInTouchMode(false);
                    pop_edit_teacher.setFocusableInTouchMode(false);
                    pop_edit_classroom.setText(change_queryTransferBean.getClassroom());
                    pop_edit_teacher.setText(change_queryTransferBean.getTeacherName());
                    String periodstr = change_queryTransferBean.getPeriodList();
                    String[] strarr_period = periodstr.substring(1, periodstr.length() - 1).split(",");
                    if (strarr_period != null) {
                        pop_tv_number_show.setText(strarr_period.length + "");
                        // These locals hide the class_begin_str and class_end_str fields, so the
                        // fields keep the times from the last empty-cell tap.
                        String class_begin_str = period_list.get(Integer.parseInt(strarr_period[0]) - 1).getBeginTime();
                        String class_end_str = period_list.get(Integer.parseInt(strarr_period[strarr_period.length - 1]) - 1).getEndTime();
                        pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                    }


                    pop_iv_minute.setEnabled(false);
                    pop_iv_add.setEnabled(false);
                    pop_rg_week.setEnabled(false);
                    pop_rb_single_week.setEnabled(false);
                    pop_rb_double_week.setEnabled(false);
                    pop_rb_all_week.setEnabled(false);
                    pop_gl_num.setEnabled(false);
                    pop_gl_num.setClickable(false);
                    // The type-two grid clears all weeks, then marks each listed week at position
                    // week minus 1. A list "[1,3]" marks positions 0 and 2.
                    pop_cwgadapter_tpyetwo = new ClassWeekGridTypeTwoAdapter(getActivity());
                    pop_gl_num.setAdapter(pop_cwgadapter_tpyetwo);
                    pop_cwgadapter_tpyetwo.addAll(week_list_two);
                    for (int j = 0; j < pop_cwgadapter_tpyetwo.getList().size(); j++) {
                        pop_cwgadapter_tpyetwo.getList().get(j).setChoose_yn(false);
                    }
                    String weeklist = change_queryTransferBean.getWeekList();
                    String weeklist_str = weeklist.substring(1, weeklist.length() - 1);
                    String[] weeklist_arr = weeklist_str.split(",");
                    for (int a = 0; a < weeklist_arr.length; a++) {
                        int num_true_week = Integer.parseInt(weeklist_arr[a]);
                        pop_cwgadapter_tpyetwo.getList().get(num_true_week - 1).setChoose_yn(true);
                    }
                    pop_cwgadapter_tpyetwo.setInitSingleYn();
                    pop_cwgadapter_tpyetwo.setInitDoubleYn();
                    pop_cwgadapter_tpyetwo.setInitAllYn();
                    if (pop_cwgadapter_tpyetwo.getSingleYn()) {
                        pop_rb_single_week.setSelected(true);
                    } else {
                        pop_rb_single_week.setSelected(false);
                    }
                    if (pop_cwgadapter_tpyetwo.getDoubleYn()) {
                        pop_rb_double_week.setSelected(true);
                    } else {
                        pop_rb_double_week.setSelected(false);
                    }
                    if (pop_cwgadapter_tpyetwo.getAllYn()) {
                        pop_rb_all_week.setSelected(true);
                    } else {
                        pop_rb_all_week.setSelected(false);
                    }
                    // Type 2 is remembered so that confirm takes the picked course's branch in
                    // createMyCourseResult.
                    course_type_add = 2;
                    pop_tv_yn_change.setVisibility(View.VISIBLE);
                    pop_cwgadapter.notifyDataSetChanged();
                } else {
                    // Going back to type 1 rebuilds an open grid with all weeks chosen and its
                    // toggle listener, and enables the controls that a type 2 pick disabled.
                    if (pop_cwgadapter_tpyetwo != null) {
                        pop_cwgadapter_tpyetwo.remove();
                    }
                    pop_edit_classroom.setFocusableInTouchMode(true);
                    pop_edit_teacher.setFocusableInTouchMode(true);
                    pop_iv_minute.setEnabled(true);
                    pop_iv_add.setEnabled(true);
                    pop_rg_week.setEnabled(true);
                    pop_rb_single_week.setEnabled(true);
                    pop_rb_double_week.setEnabled(true);
                    pop_rb_all_week.setEnabled(true);
                    pop_gl_num.setEnabled(true);
                    pop_gl_num.setClickable(true);
                    pop_cwgadapter = new ClassWeekGridAdapter(getActivity());
                    pop_gl_num.setAdapter(pop_cwgadapter);
                    pop_cwgadapter.addAll(week_list);
                    for (int i = 0; i < week_list.size(); i++) {
                        pop_cwgadapter.getList().get(i).setChoose_yn(true);
                    }
                    pop_cwgadapter.setOnChooseClickListener(new ClassWeekGridAdapter.OnOneChooseClickListener() {
                        @Override
                        public void OnItemChooseClickListener(List<SchoolClassBean.WeekListBean> data, int position) {
                            pop_rg_week.setClickable(true);
                            if (!data.get(position).getChoose_yn()) {
                                pop_cwgadapter.getList().get(position).setChoose_yn(true);
                            } else {
                                pop_cwgadapter.getList().get(position).setChoose_yn(false);
                            }
                            pop_cwgadapter.notifyDataSetChanged();
                            pop_cwgadapter.setInitSingleYn();
                            pop_rb_single_week.setSelected(pop_cwgadapter.getSingleYn());
                            pop_cwgadapter.setInitDoubleYn();
                            pop_rb_double_week.setSelected(pop_cwgadapter.getDoubleYn());
                            pop_cwgadapter.setInitAllYn();
                            pop_rb_all_week.setSelected(pop_cwgadapter.getAllYn());
                        }
                    });
                    pop_cwgadapter.notifyDataSetChanged();
                    course_type_add = 1;
                    pop_tv_yn_change.setVisibility(View.GONE);
                }
                break;
            case 10005:
                // Stores the current week that the next course-picker launch will pass on.
                course_view_current = (int) event.getData();
                break;


        }
    }
}
