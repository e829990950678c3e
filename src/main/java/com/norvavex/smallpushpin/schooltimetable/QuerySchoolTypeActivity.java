/*
 * Lets the user pick or type a course for one timetable slot and hands the result back over
 * EventBus. initData reads dayOfWeek, period, week and classname from the Intent and starts a
 * query. Each query goes through queryCollegeCourseView, which encrypts the parameters and passes
 * them to the presenter. The presenter's answer arrives in showQueryCollegeCourseViewInfo, which
 * fills the TagFlowLayout with the returned courses. Picking a tag writes its name into the search
 * field, and that edit queries again. Confirm posts either the picked bean or a new bean built
 * from the typed text, then finishes.
 */
package com.norvavex.smallpushpin.schooltimetable;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.schooltimetable.bean.QuerySchoolTypeBean;
import com.norvavex.smallpushpin.schooltimetable.contract.QueryCollegeCourseViewContract;
import com.norvavex.smallpushpin.schooltimetable.presenter.QueryCollegeCourseViewPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.view.HWEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class QuerySchoolTypeActivity extends BaseActivity implements QueryCollegeCourseViewContract.IQueryCollegeCourseViewView,View.OnClickListener {

    /**
     * Created on the first call to queryCollegeCourseView and reused for every later query.
     */
    private QueryCollegeCourseViewContract.IQueryCollegeCourseViewPresenter queryCollegeCourseViewPresenter;
    @BindView(R.id.id_flowlayout) TagFlowLayout idFlowlayout;
    @BindView(R.id.view_title) View viewTitle;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_bind_device) TextView tvBindDevice;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.et_search_course) HWEditText etSearchCourse;
    @BindView(R.id.rl_search) RelativeLayout rlSearch;
    @BindView(R.id.btn_ok) Button btnOk;

    /**
     * Reused for every request and cleared before it is filled, so no key from an earlier query is
     * sent.
     */
    private Map<String,Object> querycollegecourseviewparams;
    private LayoutInflater mInflater;
    /**
     * Text of the search field before the latest edit, set in beforeTextChanged and read in
     * afterTextChanged.
     */
    private CharSequence temp;
    /**
     * The slot values are read once from the Intent and sent unchanged with every query; a missing
     * int extra gives 0.
     */
    private int dayOfWeek;
    private int period;
    private int week;
    private String classroom;
    /**
     * Stays null until a tag is picked; onClick compares it with the field text to decide whether
     * choose_bean is reused.
     */
    private String choose_name=null;
    private int choose_id=0;
    /**
     * Index into list_data of the last tag picked; it keeps its value across responses and
     * selections.
     */
    private int position=0;
    private QuerySchoolTypeBean.DataBean choose_bean;
    private List<QuerySchoolTypeBean.DataBean> list_data;

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_school_type);
        // Bound after setContentView so the views exist in the window; findRequiredView would
        // throw otherwise.
        ButterKnife.bind(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        btnOk.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

        dayOfWeek=getIntent().getIntExtra("dayOfWeek",0);
        period=getIntent().getIntExtra("period",0);
        classroom=getIntent().getStringExtra("classname");
        // The incoming classname is cleared when it equals this literal, so the field starts empty
        // instead of showing it.
        if(classroom.equals("必填"))
        {
            classroom="";
        }
        etSearchCourse.setText(classroom);
        // Puts the cursor after the prefilled text.
        etSearchCourse.setSelection(classroom.length());
        week=getIntent().getIntExtra("week",0);
        // The first query always sends an empty course name, whatever text was prefilled.
        queryCollegeCourseView("");
        // Used by the tag adapter to inflate one view per course.
        mInflater = LayoutInflater.from(this);

        // Added after the setText above, so prefilling the field does not fire a query of its own.
        etSearchCourse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the text before the edit was non-empty, the new text is sent as the course
                // name. Otherwise an empty name is sent, so typing "A" into an empty field queries
                // with "".
                if(temp.length()>0)
                {
                        queryCollegeCourseView(s.toString());
                }
                else {
                    queryCollegeCourseView("");
                }

            }
        });




    }

    @Override
    public void loadData() {

    }

    /**
     * Collects the user's phone, token and default building from the application's UserState. It
     * adds the slot values and the given course name, encrypts the JSON text and hands it to the
     * presenter with this view as callback.
     */
    private void queryCollegeCourseView(String courseName)
    {
        UserState userState = MyApplication.getInstance().getTokenStatu();
        if (queryCollegeCourseViewPresenter == null) {
            queryCollegeCourseViewPresenter = new QueryCollegeCourseViewPresenter(this);
        }
        if (querycollegecourseviewparams == null)
            querycollegecourseviewparams = new HashMap<>();
        querycollegecourseviewparams.clear();
        querycollegecourseviewparams.put("mobile", userState.getPhone());
        querycollegecourseviewparams.put("token", userState.getToken());
        querycollegecourseviewparams.put("buildingId", userState.getDefaultBuildingId());
        querycollegecourseviewparams.put("dayOfWeek", dayOfWeek);
        querycollegecourseviewparams.put("period", period);
        querycollegecourseviewparams.put("week", week);
        querycollegecourseviewparams.put("courseName", courseName);
        // Gives text such as {"dayOfWeek":2,"period":3,"week":5,"courseName":"",...} with the
        // user's credentials included.
        JSONObject object = new JSONObject(querycollegecourseviewparams);
        try {
            // When encryption or the hand-off throws, the trace is printed and no request is made.
            String encrypt = CryptLibHelper.encryptData(object.toString(), "YOUR_APP_KEY", "YOUR_ENCRYPT_KEY");
            queryCollegeCourseViewPresenter.getQueryCollegeCourseViewFromNet(encrypt, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void showQueryCollegeCourseViewInfo(String response) {

        // Replaced on every response. Picking a tag queries again, so the picked bean is kept
        // apart for confirm.
        list_data = JsonUtils.getResponseObject(response, QuerySchoolTypeBean.class).getData();
        // Each DataBean becomes one TextView inflated from R.layout.tv, showing the course name
        // and not attached to the layout by inflate.
        idFlowlayout.setAdapter(new TagAdapter<QuerySchoolTypeBean.DataBean>(list_data) {
            @Override
            public View getView(FlowLayout parent, int position, QuerySchoolTypeBean.DataBean course) {
                TextView tv_tag = (TextView) mInflater.inflate(R.layout.tv,
                        idFlowlayout, false);
                tv_tag.setText(course.getCourseName());
                return tv_tag;
            }
        });

        // The listener is set again on every response, so it always reads the current list_data.
        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

                    // the last selected tag wins
                    for (Integer integer : selectPosSet) {
                        // With an empty set the loop does nothing and position keeps its previous
                        // value.
                        position = integer;
                    }
                choose_name = list_data.get(position).getCourseName();
                choose_id = list_data.get(position).getCourseId();
                choose_bean = list_data.get(position);
                // Setting the text fires the TextWatcher, which queries again with the chosen name
                // and replaces list_data.
                etSearchCourse.setText(choose_name);
                // Moves the cursor to the end of the chosen name.
                etSearchCourse.setSelection(choose_name.length());

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                // Confirm reads the current field text, not the picked bean, to decide what to
                // return.
                String courseName=etSearchCourse.getText().toString();
                if(TextUtils.isEmpty(courseName))
                {
                    ToastUtils.showShort(this,"请将课程信息填写完整");
                }
                else
                {
                    QuerySchoolTypeBean.DataBean dataBean;
                    // The picked bean is reused only if the text still matches it exactly; picking
                    // a course and then editing one letter builds a new bean instead.
                    if(choose_name!=null&&choose_name.equals(courseName))
                    {
                        dataBean=choose_bean;
                    }
                    else
                    {
                         // A bean typed by hand carries id -1 and the entered name, with the
                         // remaining string fields empty and 1 in the fourth argument.
                         dataBean=new QuerySchoolTypeBean.DataBean("",-1,courseName,1,"","","","");
                    }
                    // Posted with code 10004 before finish, so the receiver gets the course while
                    // this screen closes.
                    EventBusUtils.post(new EventMessage<QuerySchoolTypeBean.DataBean>(10004, dataBean));
                    finish();
                }
                break;
        }
    }
}
