/*
 * Shows one week of a school timetable in a TimetableView and drives three popups over it: a form
 * that creates a course when an empty cell is tapped, a details form that loads a tapped course
 * and lets it be edited, and a confirmation that deletes that course. Callers fill the week data
 * through the public setters before initData runs, because initData reads those fields to lay out
 * the dates, period times and course cells. Fetch, create, modify and delete each put the user's
 * token fields and their own values into a map, encrypt its JSON and hand it to a presenter, whose
 * callbacks arrive in the matching show…Info method. After a create, modify or delete the fragment
 * drops its course list and posts an event code, while incoming events 10004 and 10005 deliver a
 * picked course and the current week number.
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
import com.norvavex.smallpushpin.base.BaseFragment;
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
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SchoolListFragment1 extends BaseFragment implements DeleteMyCourseContract.IDeleteMyCourseView, CreateMyCourseContract.ICreateMyCourseView, GetSingleCourseContract.IGetSingleCourseView, ModifyMyCourseContract.IModifyMyCourseView, View.OnClickListener {

    // 友盟分享
    private UMShareListener mShareListener;
    @BindView(R.id.custom_view_weekview)
    WeekView customViewWeekview;
    @BindView(R.id.custom_view_timetableview)
    TimetableView customViewTimetableview;

    @BindView(R.id.tl_main)
    RelativeLayout tlMain;
    /**
     * Number of consecutive periods the new course spans, counted from y_start; the minus and plus
     * buttons change it, and each opening of the add popup resets it to 1.
     */
    private int number_show_num = 1; //时间排次数
    /**
     * Begin time of period y_start, shown with class_end_str as "begin-end" in the add popup.
     */
    private String class_begin_str;
    /**
     * End time of the last period the new course covers; it is re-read from period_list whenever
     * number_show_num changes.
     */
    private String class_end_str;    //排次数起始时间

    /**
     * Begin and end times for the details popup, playing the same role as class_begin_str and
     * class_end_str do for the add popup.
     */
    private String cmclass_begin_str;
    private String cmclass_end_str;
    /**
     * Start period of the tapped course cell, sent as "period" when a course of type 2 is fetched.
     */
    private int cmtype_twotype_period = -1;
    /**
     * courseId of the course last picked through event 10004; createMyCourseResult sends it only
     * for type 2 creates.
     */
    private int addcourse_id = 0;
    /**
     * Week number delivered by event 10005 and passed to the course picker as "week".
     */
    private int course_view_current = 0;

    //添加课程
    private View popView;
    private PopupClassCreator popWindow;
    private TextView pop_tv_title;
    private ImageView pop_iv_close;
    private ImageView pop_iv_confirm;
    private TextView pop_tv_yn_change;
    private RelativeLayout pop_rl_curriculum_name;
    private RelativeLayout pop_rl_classroom;
    private RelativeLayout pop_rl_teacher;
    private TextView pop_edit_curriculum_name;
    private HWEditText pop_edit_classroom;
    private HWEditText pop_edit_teacher;
    private ImageView pop_iv_minute;
    private ImageView pop_iv_add;
    private TextView pop_iv_segments_num_show;
    private TextView pop_tv_number_show;
    private GridView pop_gl_num;
    private RadioGroup pop_rg_week;
    private RadioButton pop_rb_single_week;
    private RadioButton pop_rb_double_week;
    private RadioButton pop_rb_all_week;

    private List<CustomSubjectBean> list_csb;
    private ClassWeekGridAdapter pop_cwgadapter;

    //课程详情
    private CmPopupClassCreator cmpopWindow;
    private View cmpopView;
    private TextView cmpop_tv_title;
    private ImageView cmpop_iv_close;
    private TextView cmpop_tv_yn_change;
    private ImageView cmpop_iv_confirm;
    private RelativeLayout cmpop_rl_curriculum_name;
    private RelativeLayout cmpop_rl_classroom;
    private RelativeLayout cmpop_rl_teacher;
    private HWEditText cmpop_edit_curriculum_name;
    private HWEditText cmpop_edit_classroom;
    private HWEditText cmpop_edit_teacher;
    private ImageView cmpop_iv_minute;
    private ImageView cmpop_iv_add;
    private TextView cmpop_iv_segments_num_show;
    private TextView cmpop_tv_number_show;
    private GridView cmpop_gl_num;
    private RadioGroup cmpop_rg_week;
    private RadioButton cmpop_rb_single_week;
    private RadioButton cmpop_rb_double_week;
    private RadioButton cmpop_rb_all_week;
    private CmClassWeekGridAdapter cmpop_cwgadapter;
    /**
     * Course type of the tapped cell: 1 shows the confirm button in the details popup, and the
     * same value is sent with the fetch, modify and delete requests.
     */
    private Short course_type_select_modify;
    /**
     * Period count of the course shown in the details popup, taken from the length of its fetched
     * period list and then changed by its minus and plus buttons.
     */
    private int cmnumber_show_num = 1; //时间排次数
    /**
     * 1-based start period of the tapped empty cell, taken straight from onFlaglayoutClick, so
     * period_list lookups subtract one from it.
     */
    private int y_start = 0;
    /**
     * 0-based day column of the tapped empty cell, converted with DateUtils.changeDayBelongWeek
     * before it is sent.
     */
    private int x_day = 0;
    /**
     * 0-based index of the first period of the course in the details popup, unlike y_start, which
     * is 1-based; index math in onClick differs by one between the two popups for this reason.
     */
    private int cmy_start = 0;
    /**
     * 0-based day column of the tapped course, the schedule's day minus one.
     */
    private int cmx_day = 0;
    /**
     * Id of the tapped course; modify and delete send it as "id".
     */
    private String course_id = "";

    //系统课程查询转入信息
    private Short course_type_add;
    /**
     * Course last picked through event 10004; its bracketed period and week strings are parsed
     * again when a type 2 course is created.
     */
    private QuerySchoolTypeBean.DataBean change_queryTransferBean;
    /**
     * Read-only week grid that replaces pop_cwgadapter in the add popup while a type 2 course is
     * picked.
     */
    private ClassWeekGridTypeTwoAdapter pop_cwgadapter_tpyetwo;

    //删除课程
    private View deletepopView;
    private PopupClassCreator deletepopWindow;
    /**
     * Read-only week grid that the details popup uses for courses of type 2.
     */
    private CmClassWeekGridTypeTwoAdapter cmpop_cwgadapter_typetwo;
    private Button btn_deleteclass_cancle;
    private Button btn_deleteclass_define;


    /**
     * Date header adapter of the timetable, fetched once in initData; showDate writes to it, so it
     * must be assigned first.
     */
    private OnDateBuildAapter date_listener;
    private List<String> date_list;
    private List<SchoolClassBean.PeriodListBean> period_list;
    private SchoolClassBean.WeekCourseListBean weekcourselistmap;
    private List<SchoolClassBean.WeekListBean> week_list;
    /**
     * Holds the same list object as week_list; the read-only grid of a type 2 pick is filled from
     * it.
     */
    private List<SchoolClassBean.WeekListBean> week_list_two;
    /**
     * One entry per day column of the shown week; showDate reads the month from the first entry,
     * and onFlaglayoutClick indexes it by the tapped column.
     */
    private List<DateCompletionBean> finish_date_week;
    /**
     * Dates outside the term; tapping an empty cell whose date is in this list only shows a toast.
     */
    private List<String> surplus_date;
    /**
     * Today's position, handed to the date header by showDate.
     */
    private String now_day;

    private List<MySubject> mySubjects;

    /**
     * Turns on the highlight of the date header through the timetable's date-build listener.
     */
    @Override
    public void setListener() {
        customViewTimetableview.onDateBuildListener()
                .onHighLight();
    }

    /**
     * Dates for the week header; initData hands them to showDate, so this must be called before
     * initData.
     */
    public void setDate(List<String> list) {
        this.date_list = list;
    }

    /**
     * Period rows with begin and end times; initData uses them to size and label the side bar, and
     * both popups read their times from it by index.
     */
    public void setPeriodList(List<SchoolClassBean.PeriodListBean> period_list) {
        this.period_list = period_list;
    }

    /**
     * Courses of the shown week; passing null, as the show…Info callbacks do, leaves initData and
     * onFlaglayoutClick with no courses to use.
     */
    public void setWeekCourseListMap(SchoolClassBean.WeekCourseListBean weekcourselistmap) {
        this.weekcourselistmap = weekcourselistmap;
    }

    /**
     * Both fields are given the same list object, so the editable and the read-only add grids are
     * filled from one source.
     */
    public void setWeekSemesterList(List<SchoolClassBean.WeekListBean> week_list) {
        this.week_list = week_list;
        this.week_list_two = week_list;
    }

    /**
     * Must be non-empty before initData runs, because showDate reads the month of its first entry.
     */
    public void setFinishDateWeek(List<DateCompletionBean> date_completion) {
        finish_date_week = date_completion;
    }

    public void setSurplusDate(List<String> surplus_date) {
        this.surplus_date = surplus_date;
    }

    public void setNowDayPosition(String now_day_position) {
        now_day = now_day_position;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_school_list;
    }

    /**
     * Builds the three popups once and wires their views, then renders the timetable from the data
     * set through the setters; date_list, finish_date_week and week_list must already be set when
     * this runs.
     */
    @Override
    public void initData() {
        //添加
        popWindow = new PopupClassCreator(getActivity());
        // The add popup's view is inflated once and reused; onFlaglayoutClick resets its fields
        // each time it opens.
        popView = View.inflate(getActivity(), R.layout.pop_school_add_course, null);
        popWindow.setPopView(popView, (int) getResources().getDimension(R.dimen.dimens_460_dp));
        popWindow.setOutsideTouchable(false);//点击外部是否消失
        popWindow.setFocusable(true);
        popWindow.setOnDismissListener(mDismissListener);//监听窗口消失，恢复背景颜色正常显示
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
        // The all-weeks button starts selected, because every week in the grid is marked chosen
        // just below.
        pop_rb_all_week.setSelected(true);
        pop_iv_confirm.setOnClickListener(this);
        pop_iv_minute.setOnClickListener(this);
        pop_iv_add.setOnClickListener(this);
        pop_iv_close.setOnClickListener(this);
        pop_rl_curriculum_name.setOnClickListener(this);
        // One listener instance serves every edit field; it switches on the view id to outline the
        // row that holds the focused field.
        FocusChangeListener focusChangeListener = new FocusChangeListener();
        pop_edit_curriculum_name.setOnFocusChangeListener(focusChangeListener);
        pop_edit_classroom.setOnFocusChangeListener(focusChangeListener);
        pop_edit_teacher.setOnFocusChangeListener(focusChangeListener);

        // The first grid marks every semester week chosen, and onFlaglayoutClick swaps in a fresh
        // adapter with the same state on each opening.
        pop_cwgadapter = new ClassWeekGridAdapter(getActivity());
        pop_gl_num.setEnabled(true);
        pop_gl_num.setClickable(true);
        pop_gl_num.setAdapter(pop_cwgadapter);
        pop_cwgadapter.addAll(week_list);
        for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
            pop_cwgadapter.getList().get(i).setChoose_yn(true);
        }

        // Tapping a week flips its chosen flag, then the single, double and all patterns are
        // recomputed from the list, so the three buttons follow manual edits.
        pop_cwgadapter.setOnChooseClickListener(new ClassWeekGridAdapter.OnOneChooseClickListener() {
            @Override
            public void OnItemChooseClickListener(List<SchoolClassBean.WeekListBean> list, int position) {
                pop_rg_week.setClickable(true);
                if (list.get(position).getChoose_yn() == false) {
                    pop_cwgadapter.getList().get(position).setChoose_yn(true);
                } else {
                    pop_cwgadapter.getList().get(position).setChoose_yn(false);
                }
                pop_cwgadapter.notifyDataSetChanged();
                // Each pattern flag is recomputed from the updated list just before its button's
                // selected state is copied from it.
                pop_cwgadapter.setInitSingleYn();
                pop_rb_single_week.setSelected(pop_cwgadapter.getSingleYn());
                pop_cwgadapter.setInitDoubleYn();
                pop_rb_double_week.setSelected(pop_cwgadapter.getDoubleYn());
                pop_cwgadapter.setInitAllYn();
                pop_rb_all_week.setSelected(pop_cwgadapter.getAllYn());
            }
        });

        // The week buttons are routed to onClick and marked with setSelected, so the code keeps
        // the visible choice itself rather than reading the group's checked state.
        pop_rb_single_week.setOnClickListener(this);
        pop_rb_double_week.setOnClickListener(this);
        pop_rb_all_week.setOnClickListener(this);

        //查询课程详情
        cmpopWindow = new CmPopupClassCreator(getActivity());
        // The details popup is also inflated once; showGetSingleCourseInfo refills it for each
        // tapped course.
        cmpopView = View.inflate(getActivity(), R.layout.pop_school_add_cmcourse, null);
        cmpopWindow.setPopView(cmpopView, (int) getResources().getDimension(R.dimen.dimens_460_dp));
        cmpopWindow.setOutsideTouchable(false);//点击外部是否消失
        cmpopWindow.setFocusable(true);
        cmpopWindow.setOnDismissListener(mDismissListener);//监听窗口消失，恢复背景颜色正常显示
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
        cmpop_edit_classroom.setOnFocusChangeListener(focusChangeListener);
        cmpop_edit_teacher.setOnFocusChangeListener(focusChangeListener);
        // This adapter stays empty until showGetSingleCourseInfo replaces it with one filled from
        // the fetched course.
        cmpop_cwgadapter = new CmClassWeekGridAdapter(getActivity());
        cmpop_gl_num.setAdapter(cmpop_cwgadapter);

        // Same toggle-and-recompute logic as the add grid, applied to the details grid.
        cmpop_cwgadapter.setCmOnChooseClickListener(new CmClassWeekGridAdapter.OnCmChooseClickListener() {
            @Override
            public void OnItemCmChooseClickListener(List<CmAllWeekBean> list, int position) {
                cmpop_rg_week.setClickable(true);
                if (list.get(position).getChoose_yn() == false) {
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

        //删除查询课程
        deletepopWindow = new PopupClassCreator(getActivity());
        // The delete confirmation uses a shorter popup height than the two course forms.
        deletepopView = View.inflate(getActivity(), R.layout.pop_school_delete_classname, null);
        deletepopWindow.setPopView(deletepopView, (int) getResources().getDimension(R.dimen.dimens_240_dp));
        deletepopWindow.setOutsideTouchable(false);//点击外部是否消失
        deletepopWindow.setFocusable(true);
        deletepopWindow.setOnDismissListener(mDismissListener);//监听窗口消失，恢复背景颜色正常显示
        btn_deleteclass_cancle = deletepopView.findViewById(R.id.btn_deleteclass_cancle);
        btn_deleteclass_define = deletepopView.findViewById(R.id.btn_deleteclass_define);
        btn_deleteclass_cancle.setOnClickListener(this);
        btn_deleteclass_define.setOnClickListener(this);

        // Assigned before showDate, which writes the dates into this adapter.
        date_listener = (OnDateBuildAapter) customViewTimetableview.onDateBuildListener();
        // showDate calls finish_date_week.get(0), so an empty list throws at this point.
        showDate(date_list, finish_date_week, now_day);

        // Month column width taken from a dimension resource, then the grid is redrawn.
        customViewTimetableview.monthWidthDp((int) getResources().getDimension(R.dimen.dimens_26_dp)).updateView();
        // Collects the column indices of flagged days; each flagged day also records its month and
        // day in the ExtraConfig singleton, cut from a year-month-day string with a four-digit
        // year and two-digit parts.
        List<Integer> no_valid_list = new ArrayList<>();
        if (finish_date_week != null && finish_date_week.size() > 0) {
            for (int i = 0; i < finish_date_week.size(); i++) {
                if (finish_date_week.get(i).isYn()) {
                    customViewTimetableview.isShowValed(true);
                    no_valid_list.add(i);
                    String date = finish_date_week.get(i).getDate();
                    String month = date.substring(5, 7);
                    String day = date.substring(date.length() - 2, date.length());
                    if (month != null && day != null) {
                        ExtraConfig.getInstance().addExtra(new ExtraConfig.Extra(month, day));
                    }
                }
            }
            // Flagged columns are handed to the view only when finish_date_week holds entries.
            customViewTimetableview.noValedNum(no_valid_list);
        }

        // Course cells are built only when a course list is present.
        if (weekcourselistmap != null && weekcourselistmap.getCourseList() != null) {
            initTimetableView(weekcourselistmap.getCourseList());

        }
        if (period_list != null) {
            // initTimetableView sets 12 side rows, and this later call replaces that with the real
            // number of periods.
            setMaxItem(period_list.size());
        }
        if (period_list != null) {
            // Labels each side row with its period's begin and end times.
            showTime(period_list);
        }
        // Hides courses the view does not count as belonging to the current week;
        // initTimetableView sets every course to week 1 and the current week to 1, so all of them
        // stay visible.
        hideNonThisWeek();

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Shrinks the details span by one period, stopping at 1, then reads the end time at
            // 0-based index cmy_start + count - 1; e.g. a course starting in period 3 (cmy_start
            // 2) with 3 periods goes to 2, and index 3 gives period 4's end.
            case R.id.cmiv_minute:
                if (cmnumber_show_num > 1) {
                    cmnumber_show_num--;
                }
                // The minus icon changes once the count reaches 1.
                if (cmnumber_show_num > 1) {
                    cmpop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                } else {
                    cmpop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
                }
                cmclass_end_str = period_list.get(cmnumber_show_num - 1 + cmy_start).getEndTime();
                cmpop_tv_number_show.setText("" + cmnumber_show_num);
                cmpop_iv_segments_num_show.setText(cmclass_begin_str + "-" + cmclass_end_str);
                break;
            case R.id.cmiv_add:
                // Grows only while count <= size - cmy_start - 1, so the last index stays inside
                // period_list; with 10 periods and cmy_start 7, a count of 3 reaches index 9 and
                // the next tap fails the test, since 3 <= 2 is false.
                if (cmnumber_show_num <= period_list.size() - cmy_start - 1) {
                    cmnumber_show_num++;
                }
                if (cmnumber_show_num > 1) {
                    cmpop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                }
                cmclass_end_str = period_list.get(cmnumber_show_num - 1 + cmy_start).getEndTime();
                cmpop_tv_number_show.setText("" + cmnumber_show_num);
                cmpop_iv_segments_num_show.setText(cmclass_begin_str + "-" + cmclass_end_str);
                break;
            // Shrinks the new course by one period, stopping at 1; y_start is 1-based, which the
            // extra - 1 in the index accounts for, so y_start 3 with count 2 reads index 3, period
            // 4's end.
            case R.id.iv_minute:
                if (number_show_num > 1) {
                    number_show_num--;
                }
                if (number_show_num > 1) {
                    pop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                } else {
                    pop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
                }
                class_end_str = period_list.get(number_show_num - 1 + y_start - 1).getEndTime();
                pop_tv_number_show.setText("" + number_show_num);
                pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                break;
            case R.id.iv_add:
                // Grows only while count <= size - y_start; with 10 periods and y_start 8, the
                // count stops at 3, whose index 3 - 1 + 8 - 1 = 9 is the last period.
                if (number_show_num <= period_list.size() - y_start) {
                    number_show_num++;
                }
                if (number_show_num > 1) {
                    pop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                }
                class_end_str = period_list.get(number_show_num - 1 + y_start - 1).getEndTime();
                pop_tv_number_show.setText("" + number_show_num);
                pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                break;
            case R.id.iv_confirm:
                // The red "必填" placeholder set when the popup opens marks a name that has not been
                // filled in yet.
                if (pop_edit_curriculum_name.getText().toString().equals("必填")) {
                    ToastUtils.showShort(getActivity(), "课程名称必须填写");
                    return;
                }
                // createMyCourseResult returns nothing, so the popup closes here even when it
                // refuses an empty name.
                createMyCourseResult(course_type_add);
                popWindow.dismiss();
                setBackgroundAlpha(1.0f);
                break;
            case R.id.iv_close:
                popWindow.dismiss();
                setBackgroundAlpha(1.0f);
                break;
            case R.id.rl_curriculum_name:
                // Opens the course picker with the typed name, the converted weekday, the start
                // period and the current week; event 10004 in onReceiveEvent is what fills the
                // popup from a picked course.
                bundle = new Bundle();
                int changeDayPos = DateUtils.changeDayBelongWeek(x_day);
                bundle.putString("classname", pop_edit_curriculum_name.getText().toString());
                bundle.putInt("dayOfWeek", changeDayPos);
                bundle.putInt("period", y_start);
                bundle.putInt("week", course_view_current);
                startActivity(QuerySchoolTypeActivity.class, bundle);
                break;
            // Single weeks choose the even list positions (0, 2, 4…), while double weeks test the
            // week number itself; with weeks 1 to 4 listed in order, single chooses weeks 1 and 3
            // and double chooses weeks 2 and 4.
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
                // All weeks marks every item chosen and selects only the all-weeks button.
                for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
                    pop_cwgadapter.getList().get(i).setChoose_yn(true);
                }
                pop_cwgadapter.notifyDataSetChanged();
                pop_rb_single_week.setSelected(false);
                pop_rb_double_week.setSelected(false);
                pop_rb_all_week.setSelected(true);
                break;

            case R.id.cmrb_single_week:
                // The details grid's single, double and all buttons use the same rules as the add
                // grid, on the list of cmpop_cwgadapter.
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

            case R.id.cmiv_confirm:
                // A name that modifyMyCourseResult refuses (with its toast) keeps the popup and its edits.
                if (!modifyMyCourseResult()) {
                    break;
                }
                cmpopWindow.dismiss();
                setBackgroundAlpha(1.0f);
                break;
            // Closing the details popup immediately opens the delete confirmation for the same
            // course_id; the dismiss resets the dim, so useHandler1 brings it back after 200 ms.
            case R.id.cmiv_close:
                cmpopWindow.dismiss();
                setBackgroundAlpha(1.0f);
                //点击叉叉删除操作
                deletepopWindow.show();
                useHandler1();
                break;
            case R.id.btn_deleteclass_cancle:
                deletepopWindow.dismiss();
                setBackgroundAlpha(1.0f);
                break;
            // The delete request is sent and the popup closes without waiting;
            // showDeleteMyCourseInfo handles success and showNetError handles failure.
            case R.id.btn_deleteclass_define:
                deleteMyCourseResult();
                deletepopWindow.dismiss();
                setBackgroundAlpha(1.0f);
                break;
        }
    }

    /**
     * Dims the window 200 ms after the call, on a Handler bound to the calling thread's looper, so
     * the dim lands after the immediate resets to 1.0 that the click handlers and the dismiss
     * listener make.
     */
    private void useHandler1() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setBackgroundAlpha(0.6f);
            }
        }, 200);
    }

    /**
     * 设置 周次选择界面 最大节次
     *
     * @param max
     */
    protected void setMaxItem(int max) {
        // Sets the number of side rows and redraws the side bar.
        customViewTimetableview.maxSlideItem(max).updateSlideView(); //更新数据
    }

    /**
     * 显示节次对应的时间
     *
     * @param periods
     */
    protected void showTime(List<SchoolClassBean.PeriodListBean> periods) {
        // Each label is "begin  end" with two spaces, one entry per period row in order.
        String[] times = new String[periods.size()];
        for (int i = 0; i < periods.size(); i++) {
            times[i] = periods.get(i).getBeginTime() + "  " + periods.get(i).getEndTime();
        }
        OnSlideBuildAdapter listener = (OnSlideBuildAdapter) customViewTimetableview.onSlideBuildListener();
        // The adapter's setters chain, so the color is set on the same listener that received the
        // times.
        listener.setTimes(times).setTimeTextColor(getResources().getColor(R.color.COLOR_BLACK_333333)); //根据提供的数据设置侧边栏节次对应的时间
        listener.setBackground(Color.TRANSPARENT);
        customViewTimetableview.updateSlideView(); //更新数据
    }

    /**
     * Feeds the week dates, flagged days and today's position to the date header; the month shown
     * comes from characters 5 and 6 of the first day's date, so list_date_week must be non-empty.
     */
    protected void showDate(List<String> list, List<DateCompletionBean> list_date_week, String now_day_position) {
        date_listener.setBackground(Color.YELLOW);
        date_listener.setWeekDates(list);
        date_listener.setFinishDateWeek(list_date_week);
        date_listener.setNowDay(now_day_position);
        date_listener.setMonthDates(list_date_week.get(0).getDate().substring(5, 7));
        date_listener.setChooseBoolean(false);
        customViewTimetableview.updateSlideView(); //更新数据
    }

    /**
     * 隐藏非本周课程
     */
    protected void hideNonThisWeek() {
        customViewTimetableview.isShowNotCurWeek(false).updateView(); //非本周的课程不显示
    }

    /**
     * 弹出窗口时改变背景颜色变暗
     *
     * @param bgAlpha
     */

    public void setBackgroundAlpha(float bgAlpha) {
        // Alpha 1 clears the dim flag and any other value adds FLAG_DIM_BEHIND; the test is an
        // exact float compare, and the code passes only 1.0f and 0.6f.
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//清除背景阴影
        } else {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//添加背景阴影
        }
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * 消失监听
     */
    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        // Shared by all three popups, so closing any of them, by a button or otherwise, undims the
        // window.
        @Override
        public void onDismiss() {
            //恢复透明度
            setBackgroundAlpha(1.0f);
        }
    };

    /**
     * 初始化课程数据
     */
    private void initTimetableView(List<SchoolClassBean.WeekCourseListBean.CourseListBean> map) {
        // Each course becomes a MyCustomSubject whose only week is 1, and the view's current week
        // is set to 1 below, so every course counts as this week and survives hideNonThisWeek
        // whatever weeks it really runs in.
        List<MyCustomSubject> schedules = new ArrayList<>();
        for (int i = 0; i < map.size(); i++) {
            List<Integer> listweek = new ArrayList<>();
            listweek.add(1);
            SchoolClassBean.WeekCourseListBean.CourseListBean course = map.get(i);
            schedules.add(new MyCustomSubject("" + course.getCourseId(), course.getClassroom(), course.getCourseName(), course.getDate(),
                    course.getPeriod(), course.getPeriodNum(), course.getTeacherName(), listweek, course.getCourseType()));
        }
        //更新视图
        customViewTimetableview.alpha(0, 0, 1);
        customViewTimetableview.cornerAll(20);
        customViewTimetableview.flagBgcolorDraw(R.drawable.school_999999_rectangle_6);

        // The term label and the 12 side rows set here are display values; initData later resets
        // the row count from period_list.
        customViewTimetableview.source(schedules)
                .curWeek(1)
                .curTerm("大三下学期")
                .maxSlideItem(12)
                .monthWidthDp(30);

        //监听模块
        customViewTimetableview.callback(
                new ISchedule.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, List<Schedule> scheduleList) {
                        // Only the first schedule in the tapped cell is used; its 1-based day
                        // becomes the 0-based column cmx_day.
                        cmx_day = scheduleList.get(0).getDay() - 1;
                        course_id = scheduleList.get(0).getId();
                        cmtype_twotype_period = scheduleList.get(0).getStart();
                        course_type_select_modify = scheduleList.get(0).getCourseType();
                        // Only courses of type 1 show the confirm button, so courses of other
                        // types can be viewed or deleted but not saved.
                        if (course_type_select_modify == 1) {
                            cmpop_iv_confirm.setVisibility(View.VISIBLE);
                        } else {
                            cmpop_iv_confirm.setVisibility(View.GONE);
                        }
                        // The details popup opens only when the fetch answers, in
                        // showGetSingleCourseInfo.
                        getSingleCourseResult(scheduleList.get(0).getId());
                    }
                }
        ).callback(new ISchedule.OnItemLongClickListener()

        {
            @Override
            public void onLongClick(View v, int day, int start) {
            }
        }

        ).callback(new ISchedule.OnWeekChangedListener()

        {
            @Override
            public void onWeekChanged(int curWeek) {
            }
        }

        ).callback(new ISchedule.OnFlaglayoutClickListener()

        {
            // weekPosition is the tapped day column and start the 1-based period; a column whose
            // date is listed in surplus_date only shows a toast.
            @Override
            public void onFlaglayoutClick(int weekPosition, int start) {
                //点击后弹出添加
                String finish_date = finish_date_week.get(weekPosition).getDate();
                //判断是否超出设定学期时间
                if (surplus_date != null && surplus_date.size() > 0) {
                    for (int i = 0; i < surplus_date.size(); i++) {
                        if (finish_date.equals(surplus_date.get(i))) {
                            ToastUtils.showShort(getActivity(), "只能添加本学期内课程");
                            return;
                        }
                    }
                }
                // Every new course starts one period long, which the counter text and minus icon
                // are reset to match.
                number_show_num = 1;
                pop_tv_number_show.setText("" + number_show_num);
                if (number_show_num > 1) {
                    pop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
                } else {
                    pop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
                }
                y_start = start;
                x_day = weekPosition;
                // A course change empties the week until the host's reload hands it back.
                List<SchoolClassBean.WeekCourseListBean.CourseListBean> date_course_list = weekcourselistmap == null ? new ArrayList<SchoolClassBean.WeekCourseListBean.CourseListBean>() : weekcourselistmap.getCourseList();
                List<SchoolClassBean.WeekCourseListBean.CourseListBean> date_course_list_ok = new ArrayList<>();

                for (int i = 0; i < date_course_list.size(); i++) {
                    // Collects the courses whose date falls on the tapped column, comparing
                    // DateUtils.getSingleWeek minus one with weekPosition.
                    int date_Day = DateUtils.getSingleWeek(date_course_list.get(i).getDate()) - 1;
                    if (date_Day == weekPosition) {
                        date_course_list_ok.add(date_course_list.get(i));
                    }
                }
                // With a count of 1 both lookups hit index start - 1, so begin and end come from
                // the same period row.
                class_begin_str = period_list.get(start - 1).getBeginTime();
                class_end_str = period_list.get(number_show_num - 1 + y_start - 1).getEndTime();
                pop_iv_segments_num_show.setText(class_begin_str + "-" + class_end_str);
                customViewTimetableview.hideFlaglayout();
                pop_tv_title.setText("新建课程");
                popWindow.show();
                // Clears the read-only grid left over from an earlier type 2 pick.
                if (pop_cwgadapter_tpyetwo != null) {
                    pop_cwgadapter_tpyetwo.remove();
                }
                // The red "必填" text doubles as the empty marker that the confirm button and
                // createMyCourseResult refuse.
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
                // A fresh adapter with every week chosen resets any week edits left from the last
                // opening.
                pop_cwgadapter = new ClassWeekGridAdapter(getActivity());
                pop_gl_num.setAdapter(pop_cwgadapter);
                pop_cwgadapter.addAll(week_list);
                for (int i = 0; i < pop_cwgadapter.getList().size(); i++) {
                    pop_cwgadapter.getList().get(i).setChoose_yn(true);
                }
                // A new course is typed in by hand until event 10004 delivers a picked one.
                course_type_add = 1;
                pop_tv_yn_change.setVisibility(View.GONE);
                useHandler1();
            }
        }

        ).

                showView();

    }

    /**
     * 查询单一课程信息
     *
     * @param courseid
     */
    GetSingleCourseContract.IGetSingleCoursePresenter getSingleCoursePresenter;
    private Map<String, Object> getsinglecourseparams;

    /**
     * Builds the fetch request for one course: the presenter and map are created lazily and
     * reused, the map is cleared on every call, and a course of type 2 also sends its weekday and
     * start period.
     */
    private void getSingleCourseResult(String courseid) {
        UserState us = MyApplication.getInstance().getTokenStatu();
        if (getSingleCoursePresenter == null) {
            getSingleCoursePresenter = new GetSingleCoursePresenter(this);
        }
        if (getsinglecourseparams == null) {
            getsinglecourseparams = new HashMap<>();
        }
        getsinglecourseparams.clear();
        getsinglecourseparams.put("mobile", us.getPhone());
        getsinglecourseparams.put("token", us.getToken());
        getsinglecourseparams.put("buildingId", us.getDefaultBuildingId());
        getsinglecourseparams.put("id", courseid);
        getsinglecourseparams.put("courseType", course_type_select_modify);
        // Comparing the boxed Short with 2 unboxes it, so course_type_select_modify must be set by
        // onItemClick before this runs.
        if (course_type_select_modify == 2) {     //系统课程
            int changeDayPos = DateUtils.changeDayBelongWeek(cmx_day);
            getsinglecourseparams.put("dayOfWeek", changeDayPos);
            getsinglecourseparams.put("period", cmtype_twotype_period);
        }
        JSONObject jsonObject = new JSONObject(getsinglecourseparams);
        try {
            // When encryption throws, the stack trace is printed and no request is sent, so the
            // popup does not open.
            String param = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            getSingleCoursePresenter.getGetSingleCourseFromNet(param, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGetSingleCourseInfo(String data) {
        // Fills the details popup from the fetched course; periodList and weekList arrive as
        // bracketed comma lists, and parseInt rejects entries that carry a leading space.
        MySingleCourseDetailBean mScdb = JsonUtils.getResponseObject(data, MySingleCourseDetailBean.class);
        if (mScdb.getCourseType() == 2) {   //系统课程
            cmpop_tv_yn_change.setVisibility(View.VISIBLE);
        } else {
            cmpop_tv_yn_change.setVisibility(View.GONE);
        }
        cmpop_tv_title.setText("课程详情");
        cmpop_edit_curriculum_name.setText(mScdb.getCourseName());
        if (mScdb.getCourseName() != null) {
            cmpop_edit_curriculum_name.setSelection(mScdb.getCourseName().length());
        }
        cmpop_edit_classroom.setText(mScdb.getClassroom());
        cmpop_edit_teacher.setText(mScdb.getTeacherName());
        // "[3,4]" becomes "3,4" and then {"3","4"}, giving cmy_start 2, a count of 2, the begin
        // time at index 2 and the end time at index 3.
        String period_str = mScdb.getPeriodList().substring(1, mScdb.getPeriodList().length() - 1);
        String[] classOfDay_list = period_str.split(",");
        cmy_start = Integer.parseInt(classOfDay_list[0]) - 1;
        cmpop_tv_number_show.setText("" + classOfDay_list.length);
        if (classOfDay_list.length > 1) {
            cmpop_iv_minute.setImageResource(R.mipmap.new_course_reduce_minute);
        } else {
            cmpop_iv_minute.setImageResource(R.mipmap.class_schedule_reduce);
        }
        cmnumber_show_num = classOfDay_list.length;
        // Times are filled only when period_list is set; the indices come from the first and last
        // listed periods, not from their count.
        if (period_list != null) {
            int nodeInt = Integer.parseInt(classOfDay_list[0]) - 1;
            cmclass_begin_str = period_list.get(nodeInt).getBeginTime();
            int EndIndex = Integer.parseInt(classOfDay_list[classOfDay_list.length - 1]) - 1;
            String EndTime = period_list.get(EndIndex).getEndTime();
            cmpop_iv_segments_num_show.setText(cmclass_begin_str + "-" + EndTime);
        }

        String week_str = mScdb.getWeekList().substring(1, mScdb.getWeekList().length() - 1);
        String[] strarr_week = week_str.split(",");
        List<CmAllWeekBean> cmlist_allweek = new ArrayList<>();

        // For each semester week i from 1 up, (i, true) is added when i is listed and (i, false)
        // always; mergePositionList then keeps one entry per week, chosen if it appeared twice.
        for (int i = 1; i <= week_list.size(); i++) {
            for (int j = 0; j < strarr_week.length; j++) {
                if (i == Integer.parseInt(strarr_week[j])) {
                    cmlist_allweek.add(new CmAllWeekBean(i, true));
                }
            }
            cmlist_allweek.add(new CmAllWeekBean(i, false));
        }
        List<CmAllWeekBean> cmdata = mergePositionList(cmlist_allweek);
        // The HashMap inside mergePositionList loses order, so the merged list is sorted by
        // CmAllWeekBean's natural order.
        Collections.sort(cmdata);
        // The popup is shown and dimmed before its grid is filled below.
        cmpopWindow.show();
        useHandler1();
        // Type 1 gets a fresh editable grid with every field enabled; any other type gets the
        // read-only grid and all inputs disabled.
        if (mScdb.getCourseType() == 1) {   //自定义课程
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
            // A fresh adapter drops the choose listener set in initData, which is why it is
            // registered again below.
            cmpop_cwgadapter = new CmClassWeekGridAdapter(getActivity());
            cmpop_gl_num.setAdapter(cmpop_cwgadapter);
            cmpop_cwgadapter.removeAll();
            cmpop_cwgadapter.addAll(cmdata);
            cmpop_cwgadapter.notifyDataSetChanged();
            cmpop_cwgadapter.setInitSingleYn();
            cmpop_cwgadapter.setInitDoubleYn();
            cmpop_cwgadapter.setInitAllYn();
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
                public void OnItemCmChooseClickListener(List<CmAllWeekBean> list, int position) {
                    cmpop_rg_week.setClickable(true);
                    if (list.get(position).getChoose_yn() == false) {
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
        } else {        //系统类课程
            // Courses of other types empty the editable grid and show their weeks in the read-only
            // adapter.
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
            cmpop_cwgadapter_typetwo.addAll(cmdata);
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
     * Merges entries that share a week number: a repeated key marks the later entry chosen before
     * it replaces the earlier one, and the same list object is cleared, refilled and returned in
     * map order.
     */
    public List<CmAllWeekBean> mergePositionList(List<CmAllWeekBean> positionList) {
        Map<String, CmAllWeekBean> positionMap = new HashMap<String, CmAllWeekBean>();
        for (int i = 0; i < positionList.size(); i++) {
            CmAllWeekBean cmAllWeekBean = positionList.get(i);
            // Within the list built in showGetSingleCourseInfo a week repeats only when it was
            // listed, so the repeat flags it; e.g. (1,true),(1,false),(2,false) merges to week 1
            // chosen and week 2 not.
            if (positionMap.containsKey(positionList.get(i).getWeek() + "")) {
                cmAllWeekBean.setChoose_yn(true);
            }
            positionMap.put(positionList.get(i).getWeek() + "", cmAllWeekBean);
        }
        Collection<CmAllWeekBean> values = positionMap.values();
        positionList.clear();
        positionList.addAll(values);
        return positionList;
    }

    /**
     * 添加课程
     */
    CreateMyCourseContract.ICreateMyCoursePresenter createMyCoursePresenter;
    private Map<String, Object> createmycourseparams;

    /**
     * Type 1 sends the typed classroom and teacher, the period range from y_start to y_start +
     * count - 1 and the chosen weeks; any other type sends the picked course's parsed periods and
     * weeks plus its courseId.
     */
    private void createMyCourseResult(int getcourse_type_add) {
        String class_name = pop_edit_curriculum_name.getText().toString();
        if (TextUtils.isEmpty(class_name)) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return;
        }
        if (class_name.equals("必填")) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return;
        }
        String classroom = pop_edit_classroom.getText().toString();
        String teachername = pop_edit_teacher.getText().toString();
        int changeDayPos = DateUtils.changeDayBelongWeek(x_day);
        // Bounds are 1-based periods; y_start 3 with count 2 passes 3 and 4.
        List<Integer> pos_data = DateUtils.getMiddleData(y_start, y_start + number_show_num - 1);
        List<Integer> week_data = new ArrayList<>();
        List<SchoolClassBean.WeekListBean> allWeekBean = pop_cwgadapter.getList();
        for (int i = 0; i < allWeekBean.size(); i++) {
            if (allWeekBean.get(i).getChoose_yn()) {
                week_data.add(new Integer(allWeekBean.get(i).getWeek()));
            }
        }
        UserState us = MyApplication.getInstance().getTokenStatu();
        if (createMyCoursePresenter == null) {
            createMyCoursePresenter = new CreateMyCoursePresenter(this);
        }
        if (createmycourseparams == null) {
            createmycourseparams = new HashMap<>();
        }
        createmycourseparams.clear();
        createmycourseparams.put("mobile", us.getPhone());
        createmycourseparams.put("token", us.getToken());
        createmycourseparams.put("buildingId", us.getDefaultBuildingId());
        createmycourseparams.put("courseType", getcourse_type_add);
        createmycourseparams.put("dayOfWeek", changeDayPos);
        createmycourseparams.put("courseName", class_name);
        if (getcourse_type_add == 1) {   //自定义课程
            createmycourseparams.put("classRoom", classroom);
            createmycourseparams.put("teacherName", teachername);
            createmycourseparams.put("periodList", pos_data);
            createmycourseparams.put("weekList", week_data);
        } else {
            // The picked course's bracketed strings are parsed into integer lists, e.g. "[1,2,3]"
            // becomes 1, 2 and 3.
            String[] week_array = change_queryTransferBean.getWeekList().substring(1, change_queryTransferBean.getWeekList().length() - 1).split(",");
            List<Integer> week_array_new = new ArrayList<>();
            for (int n = 0; n < week_array.length; n++) {
                week_array_new.add(Integer.parseInt(week_array[n]));
            }
            String[] classOfDay_array = change_queryTransferBean.getPeriodList().substring(1, change_queryTransferBean.getPeriodList().length() - 1).split(",");
            List<Integer> classOfDay_array_new = new ArrayList<>();
            for (int j = 0; j < classOfDay_array.length; j++) {
                classOfDay_array_new.add(Integer.parseInt(classOfDay_array[j]));
            }
            createmycourseparams.put("periodList", classOfDay_array_new);
            createmycourseparams.put("weekList", week_array_new);
            createmycourseparams.put("courseId", addcourse_id);
        }

        JSONObject jsonObject = new JSONObject(createmycourseparams);
        try {
            // When encryption throws, only the stack trace is printed and no request goes out.
            String param = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            createMyCoursePresenter.getCreateMyCourseFromNet(param, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCreateMyCourseInfo(String data) {
        // Drops the course list, so an empty-cell tap before new data arrives sees no courses;
        // 10001 marks a create, 10002 a modify and 10003 a delete.
        setWeekCourseListMap(null);
        EventBusUtils.post(new EventMessage<>(10001));
        ToastUtils.showShort(getActivity(), "添加成功");
    }

    @Override
    public void showNetError(String errorinfo) {
        // Runs the base class handling, then shows the error text as a toast.
        super.showNetError(errorinfo);
        ToastUtils.showShort(getActivity(), errorinfo);
    }

    /**
     * 修改课程
     */
    ModifyMyCourseContract.IModifyMyCoursePresenter modifyMyCoursePresenter;
    private Map<String, Object> modifymycourseparams;

    /**
     * @return false when the course name is refused, true when it is accepted
     */
    private boolean modifyMyCourseResult() {
        String class_name = cmpop_edit_curriculum_name.getText().toString();
        if (TextUtils.isEmpty(class_name)) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return false;
        }
        if (class_name.equals("必填")) {
            ToastUtils.showShort(getActivity(), "课程名称必须填写");
            return false;
        }
        String classroom = cmpop_edit_classroom.getText().toString();
        String teachername = cmpop_edit_teacher.getText().toString();
        // cmy_start is 0-based, so adding 1 gives 1-based bounds; cmy_start 2 with a count of 2
        // passes 3 and 4.
        int changeDayPos = DateUtils.changeDayBelongWeek(cmx_day);
        List<Integer> pos_data = DateUtils.getMiddleData(cmy_start + 1, cmy_start + cmnumber_show_num - 1 + 1);
        List<Integer> week_data = new ArrayList<>();
        // Week choices are read from cmpop_cwgadapter, the grid a type 1 course uses, and only
        // type 1 courses show the confirm button.
        List<CmAllWeekBean> allWeekBean = cmpop_cwgadapter.getList();
        for (int i = 0; i < allWeekBean.size(); i++) {
            if (allWeekBean.get(i).getChoose_yn()) {
                week_data.add(new Integer(allWeekBean.get(i).getWeek()));
            }
        }
        UserState us = MyApplication.getInstance().getTokenStatu();
        if (modifyMyCoursePresenter == null) {
            modifyMyCoursePresenter = new ModifyMyCoursePresenter(this);
        }
        if (modifymycourseparams == null) {
            modifymycourseparams = new HashMap<>();
        }
        modifymycourseparams.clear();
        modifymycourseparams.put("mobile", us.getPhone());
        modifymycourseparams.put("token", us.getToken());
        modifymycourseparams.put("buildingId", us.getDefaultBuildingId());
        modifymycourseparams.put("id", course_id);
        modifymycourseparams.put("dayOfWeek", changeDayPos);
        modifymycourseparams.put("courseName", class_name);
        modifymycourseparams.put("classRoom", classroom);
        modifymycourseparams.put("courseType", course_type_select_modify);
        modifymycourseparams.put("teacherName", teachername);
        modifymycourseparams.put("periodList", pos_data);
        modifymycourseparams.put("weekList", week_data);

        JSONObject jsonObject = new JSONObject(modifymycourseparams);
        try {
            String param = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            modifyMyCoursePresenter.getModifyMyCourseFromNet(param, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True is returned once the name passes, even when encryption fails and nothing is sent.
        return true;
    }

    @Override
    public void showModifyMyCourseInfo(String info) {
        // Same reset as after a create, reported as code 10002.
        setWeekCourseListMap(null);
        EventBusUtils.post(new EventMessage<>(10002));
    }

    /**
     * 删除课程
     */
    DeleteMyCourseContract.IDeleteMyCoursePresenter deleteMyCoursePresenter;
    private Map<String, Object> deletemycourseparams;

    /**
     * Sends only the identity fields, the course id and its type; the popup has already closed
     * when the answer arrives.
     */
    private void deleteMyCourseResult() {
        UserState us = MyApplication.getInstance().getTokenStatu();
        if (deleteMyCoursePresenter == null) {
            deleteMyCoursePresenter = new DeleteMyCoursePresenter(this);
        }

        if (deletemycourseparams == null) {
            deletemycourseparams = new HashMap<>();
        }
        deletemycourseparams.clear();
        deletemycourseparams.put("mobile", us.getPhone());
        deletemycourseparams.put("token", us.getToken());
        deletemycourseparams.put("buildingId", us.getDefaultBuildingId());
        deletemycourseparams.put("id", course_id);
        deletemycourseparams.put("courseType", course_type_select_modify);

        JSONObject jsonObject = new JSONObject(deletemycourseparams);
        try {
            String param = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_CRYPT_KEY", "YOUR_CRYPT_IV");
            deleteMyCoursePresenter.getDeleteMyCourseFromNet(param, this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDeleteMyCourseInfo(String info) {
        setWeekCourseListMap(null);
        EventBusUtils.post(new EventMessage<>(10003));
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Registers this fragment with the event bus, so onReceiveEvent receives 10004 and 10005.
        return true;
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        if (event != null) {
            switch (event.getCode()) {
                case 10004:
                    // Event 10004 carries the course picked in QuerySchoolTypeActivity; its name
                    // replaces the red placeholder.
                    change_queryTransferBean = (QuerySchoolTypeBean.DataBean) event.getData();
                    addcourse_id = change_queryTransferBean.getCourseId();
                    pop_edit_curriculum_name.setText(change_queryTransferBean.getCourseName());
                    pop_edit_curriculum_name.setTextColor(getResources().getColor(R.color.COLOR_BLACK_4F4F4F));
                    // A picked course of type 2 locks the form and shows its own periods and weeks
                    // in a read-only grid.
                    if (change_queryTransferBean.getCourseType() == 2) {     //系统课
                        pop_cwgadapter.remove();
                        pop_rl_classroom = popView.findViewById(R.id.rl_classroom);
                        pop_rl_teacher = popView.findViewById(R.id.rl_teacher);
                        pop_edit_curriculum_name = popView.findViewById(R.id.edit_curriculum_name);
                        pop_edit_classroom.setFocusableInTouchMode(false);
                        pop_edit_teacher.setFocusableInTouchMode(false);
                        pop_edit_classroom.setText(change_queryTransferBean.getClassroom());
                        pop_edit_teacher.setText(change_queryTransferBean.getTeacherName());

                        // "[5,6,7]" gives a count of 3, the begin time at index 4 and the end time
                        // at index 6.
                        String[] classOfDay_array = change_queryTransferBean.getPeriodList().substring(1, change_queryTransferBean.getPeriodList().length() - 1).split(",");
                        if (classOfDay_array != null) {
                            pop_tv_number_show.setText("" + classOfDay_array.length);
                            int nodeInt = Integer.parseInt(classOfDay_array[0]) - 1;
                            String nodeStr = period_list.get(nodeInt).getBeginTime();
                            int EndIndex = Integer.parseInt(classOfDay_array[classOfDay_array.length - 1]) - 1;
                            String EndTime = period_list.get(EndIndex).getEndTime();
                            pop_iv_segments_num_show.setText(nodeStr + "-" + EndTime);
                        }

                        pop_iv_minute.setEnabled(false);
                        pop_iv_add.setEnabled(false);
                        pop_rg_week.setEnabled(false);
                        pop_rb_single_week.setEnabled(false);
                        pop_rb_double_week.setEnabled(false);
                        pop_rb_all_week.setEnabled(false);
                        pop_gl_num.setEnabled(false);
                        pop_gl_num.setClickable(false);
                        pop_cwgadapter_tpyetwo = new ClassWeekGridTypeTwoAdapter(getActivity());
                        pop_gl_num.setAdapter(pop_cwgadapter_tpyetwo);
                        // Week number w marks item w - 1, so week_list_two must start at week 1
                        // and run in order.
                        pop_cwgadapter_tpyetwo.addAll(week_list_two);
                        for (int i = 0; i < pop_cwgadapter_tpyetwo.getList().size(); i++) {
                            pop_cwgadapter_tpyetwo.getList().get(i).setChoose_yn(false);
                        }
                        String[] week_array = change_queryTransferBean.getWeekList().substring(1, change_queryTransferBean.getWeekList().length() - 1).split(",");
                        for (int j = 0; j < week_array.length; j++) {
                            int adapterweek_pos = Integer.parseInt(week_array[j]);
                            pop_cwgadapter_tpyetwo.getList().get(adapterweek_pos - 1).setChoose_yn(true);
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
                        // From here on createMyCourseResult sends the picked course's periods,
                        // weeks and courseId.
                        course_type_add = 2;
                        pop_tv_yn_change.setVisibility(View.VISIBLE);
                        pop_cwgadapter.notifyDataSetChanged();
                    } else {      //自定义课程
                        // Switching back to a hand-typed course removes the read-only grid and
                        // restores an editable one with every week chosen.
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
                        // The fresh adapter needs its choose listener again, with the same
                        // toggle-and-recompute logic as in initData.
                        pop_cwgadapter.setOnChooseClickListener(new ClassWeekGridAdapter.OnOneChooseClickListener() {
                            @Override
                            public void OnItemChooseClickListener(List<SchoolClassBean.WeekListBean> list, int position) {
                                pop_rg_week.setClickable(true);
                                if (list.get(position).getChoose_yn() == false) {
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
                    // Event 10005 carries the current week number as its data.
                    course_view_current = (int) event.getData();
                    break;
            }
        }
    }

    /**
     * 自定义Listener
     */
    private class FocusChangeListener implements View.OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            switch (v.getId()) {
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
                case R.id.edit_curriculum_name:
                    if (hasFocus) {
                        pop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                        pop_edit_curriculum_name.setCursorVisible(true);
                    } else {
                        pop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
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
                case R.id.cmedit_curriculum_name:
                    if (hasFocus) {
                        cmpop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8_stoke_1);
                        cmpop_edit_curriculum_name.setCursorVisible(true);
                    } else {
                        cmpop_rl_curriculum_name.setBackgroundResource(R.drawable.school_f5f5f5_rectangle_8);
                    }
                    break;
            }
        }
    }
}
