/*
 * A leave-request screen with two tabs. One tab is a form that gathers a leave type, begin and end
 * dates, a reason and at most one picture; the other lists earlier requests. Each network call
 * fills a parameter map from the session object in MyApplication, turns it into JSON, encrypts it
 * with CryptLibHelper and hands it to a presenter created with this activity as its view, whose
 * answers come back through the show methods below. When a picture is chosen, submitting
 * compresses and uploads it first, and the create request is then sent from showUpLoadFileData so
 * it can carry the upload's returned value; without a picture the create request goes out
 * directly. Leave types fetched in loadData feed the bottom popup picker.
 */
package com.norvavex.smallpushpin.mine.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.giftedcat.picture.lib.selector.MultiImageSelector;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.utils.ContextUtil;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.LeaveTypePoppupWindow;
import com.norvavex.smallpushpin.library.Const;
import com.norvavex.smallpushpin.mine.bean.UpLoadFileBean;
import com.norvavex.smallpushpin.mine.contract.UpLoadFileContract;
import com.norvavex.smallpushpin.mine.feedback.listener.OnAddPicturesListener;
import com.norvavex.smallpushpin.mine.leave.adapter.LeaveApplicationAdapter;
import com.norvavex.smallpushpin.mine.leave.adapter.LeaveListAdapter;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveListBean;
import com.norvavex.smallpushpin.mine.leave.contract.CreateLeaveApplicationContract;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveApplicationTypeContract;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveListContract;
import com.norvavex.smallpushpin.mine.leave.presenter.CreateLeaveApplicationPresenter;
import com.norvavex.smallpushpin.mine.leave.presenter.LeaveApplicationTypePresenter;
import com.norvavex.smallpushpin.mine.leave.presenter.LeaveListPresenter;
import com.norvavex.smallpushpin.mine.presenter.UpLoadFilePresenter;
import com.norvavex.smallpushpin.utils.BitmapUtil;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Implements the four view contracts so one instance receives the list, type, create and upload
 * answers; onClick dispatches every clickable view by its id.
 */
public class LeaveApplicationActivity extends BaseActivity implements View.OnClickListener, LeaveListContract.ILeaveListView, LeaveApplicationTypeContract.ILeaveApplicationTypeView, CreateLeaveApplicationContract.ICreateLeaveApplicationView, UpLoadFileContract.IUpLoadFileView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_leave_type)
    RelativeLayout rlLeaveType;
    @BindView(R.id.rl_begin_date)
    RelativeLayout rlBeginDate;
    @BindView(R.id.rl_end_date)
    RelativeLayout rlEndDate;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rv_mykey)
    RecyclerView rvMykey;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.leave1)
    NestedScrollView leave1;
    @BindView(R.id.leave2)
    RelativeLayout leave2;
    @BindView(R.id.tv_leave_type)
    TextView tvLeaveType;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.edit_leave_remark)
    EditText editLeaveRemark;
    @BindView(R.id.rl_leave_remark)
    RelativeLayout rlLeaveRemark;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.rl_alpha2)
    RelativeLayout rlAlpha2;

    @BindView(R.id.tv_leave_application)
    TextView tvLeaveApplication;
    @BindView(R.id.view_application)
    View mViewApplication;
    @BindView(R.id.ll_leave_application)
    LinearLayout mLlLeaveApplication;
    @BindView(R.id.rv_pic)
    RecyclerView rvPic;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.tv_leave_list)
    TextView tvLeaveList;
    @BindView(R.id.view_list)
    View mViewList;
    @BindView(R.id.ll_leave_list)
    LinearLayout mLlLeaveList;
    @BindView(R.id.rl_layout)
    RelativeLayout mRlLayout;
    @BindView(R.id.view_popup)
    View mViewPopup;

    private LeaveListAdapter adapter;
    private TimePickerView pvTime;//时间选择器
    /**
     * Set to 1 or 2 just before pvTime.show() so the shared picker callback knows which date field
     * to fill; while it is -1 a picked date changes nothing.
     */
    private int time_choose_type = -1;//时间选择类型 1开始时间 2结束时间
    private Context context;
    /**
     * Stays null until a date is picked; the commit branch uses null to refuse submission, and a
     * picked value is a yyyy-MM-dd string from the picker's formatter.
     */
    private String beginDate = null;//开始时间
    private String endDate = null;//结束时间
    private LeaveTypePoppupWindow popWindow;
    private LeaveListContract.ILeaveListPresenter presenter;
    /**
     * Reused for every list request and cleared first, so no key from an earlier call survives.
     */
    private Map<String, Object> params;
    private LeaveApplicationTypeContract.ILeaveApplicationTypePresenter typePresenter;
    private Map<String, Object> typeParams;
    /**
     * Replaced by showLeaveApplicationTypeInfo; initPopupWindow builds the popup over whatever
     * list this holds at that moment, which is empty before the types arrive.
     */
    private List<LeaveApplicationTypeBean.TypeListBean> TypeList = new ArrayList<>();
    private CreateLeaveApplicationContract.ICreateLeaveApplicationPresenter createPresenter;
    private Map<String, Object> createParams;
    /**
     * -1 means no type chosen and blocks submission; otherwise it holds the id passed back by the
     * popup.
     */
    private int leaveType = -1;//请假类型
    private UpLoadFileContract.IUpLoadFilePresenter mUpLoadPresenter;
    /**
     * The same list object is given to ivAdapter, passed to the image selector as the current
     * selection, and cleared and refilled from the selector result.
     */
    List<String> mSelectList;// 返回图片
    private LeaveApplicationAdapter ivAdapter;
    /**
     * Request code matched in onActivityResult to recognise the image selector's result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Null until an upload answer is read; createLeaveApplication sends it as imageUrl when a
     * picture is selected.
     */
    private String leaveFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the first list request, because the answer updates bound views
        // such as rlNetwork and rlNoData.
        setContentView(R.layout.activity_leave_application);
        ButterKnife.bind(this);
        LogUtils.e("onPause页面重新加载");
        // getLeaveListInfo creates its presenter and map on demand, so it can run here before
        // initData.
        getLeaveListInfo();
    }

    @Override
    public void initToolBar() {
        tvLeaveApplication.getPaint().setFakeBoldText(true);//加粗
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        rlLeaveType.setOnClickListener(this);
        rlBeginDate.setOnClickListener(this);
        rlEndDate.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
        mLlLeaveApplication.setOnClickListener(this);
        mLlLeaveList.setOnClickListener(this);
        mIvAdd.setOnClickListener(this);
    }

    @Override
    public void initData() {
        context = this;
        MaterialHeader refreshHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        if (refreshHeader != null) {
            // The header is only recoloured when the layout has one; a null header is skipped.
            refreshHeader.setColorSchemeColors(getResources().getColor(R.color.COLOR_BLACK_FCBD23));
        }

        rvMykey.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_10_dp)));
        rvMykey.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapter = new LeaveListAdapter(context);
        rvMykey.setAdapter(adapter);
        // Without a network the list is not requested and the network panel is shown; a later
        // successful list answer hides it again.
        if(NetWorkUtils.isNetworkAvailable()){
            rlNetwork.setVisibility(View.GONE);
            getLeaveListInfo();
        }else{
            rlNetwork.setVisibility(View.VISIBLE);
        }

        // Built now over the possibly empty TypeList; showLeaveApplicationTypeInfo builds it again
        // once the types are loaded.
        initPopupWindow();
        mSelectList = new ArrayList<>();
        // Three-column picture grid; setMaxSize(1) matches the selector's count(1), so at most one
        // picture is offered.
        rvPic.setLayoutManager(new GridLayoutManager(LeaveApplicationActivity.this, 3));
        ivAdapter = new LeaveApplicationAdapter(context, mSelectList, rvPic);
        ivAdapter.setMaxSize(1);
        rvPic.setAdapter(ivAdapter);

        setViewListener();
    }

    private void setViewListener() {
        adapter.setItemClick(bean -> {
            LogUtils.e("item点击事件:" + JsonUtils.toJson(bean));
            // The Intent below carries no extras, so the clicked item's id reaches the next screen
            // only through this session object.
            MyApplication.getInstance().getTokenStatu().setLeaveId(bean.getId()+"");
            Intent intent = new Intent();
            intent.setClass(context, LeaveDetailActivity.class);
            startActivity(intent);
        });
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getLeaveListInfo();
            // finishRefresh(2000) ends the spinner after 2000 ms whether or not the list request
            // has answered.
            refreshLayout.finishRefresh(2000);
        });
        ivAdapter.setOnAddPicturesListener(new OnAddPicturesListener() {
            @Override
            public void onAdd() {
                pickImage();
            }
            @Override
            public void onRemoveAll() {
                // The grid is hidden once every picture is removed; onActivityResult shows it
                // again when a picture is picked.
                rvPic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 创建PopupWindow
     */
    private void initPopupWindow() {

        // The popup reports the chosen type's id and name; the id becomes leaveType and the name
        // is displayed. Dismissing it hides the mViewPopup overlay that onClick shows.
        popWindow = new LeaveTypePoppupWindow(LeaveApplicationActivity.this,TypeList);
        //设置各个控件的点击响应
        popWindow.setOnPopupWindowClickListener((id, name) -> {
            adapter.notifyDataSetChanged();
            leaveType = id;
            tvLeaveType.setText(name);
            popWindow.dismiss();
        });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
               mViewPopup.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open type popup and only leaves the screen when no popup is
        // showing.
        if(popWindow!=null && popWindow.isShowing()){
            popWindow.dismiss();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void loadData() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();

        // The same formatter turns both picked dates into yyyy-MM-dd strings, the form compared by
        // DateUtils and sent in the create request.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // setRangDate(startDate, null) makes the current day the earliest selectable date, so the
        // picker offers no past days.
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (time_choose_type == 1) {
                    beginDate = formatter.format(date);
                    tvBeginDate.setText(beginDate);
                } else if (time_choose_type == 2) {
                    endDate = formatter.format(date);
                    tvEndDate.setText(endDate);
                }

            }
        })
                .setRangDate(startDate, null)//起始终止年月日设定
                .setTitleText("请选择年月日")//标题文字
                .setTitleSize(12)//标题文字大小
                .setSubCalSize(14)//确定取消按钮文字大小
                .setSubmitColor(context.getResources().getColor(R.color.COLOR_BLACK_FCBD23))//确定按钮文字颜色
                .setCancelColor(context.getResources().getColor(R.color.COLOR_GRAY_999999))//取消按钮文字颜色
                .build();
        // The types are only requested with a network; otherwise the popup keeps the list it was
        // built with and a toast is shown.
        if(NetWorkUtils.isNetworkAvailable()){
            queryLeaveApplicationType();
        }else{
            ToastUtils.showShort(context,"网络状态不佳，请检查您的网络");
        }
    }

    /**
     * Opens the selector for one picture with camera entry enabled, pre-selecting mSelectList; its
     * answer comes back in onActivityResult under REQUEST_IMAGE.
     */
    private void pickImage() {
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        selector.count(1);
        selector.multi();
        selector.origin(mSelectList);
        selector.start(this, REQUEST_IMAGE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_refresh:
                if(NetWorkUtils.isNetworkAvailable()){
                    getLeaveListInfo();
                }else{
                    ToastUtils.showShort(context,"网络状态不佳，请检查您的网络");
                }
                break;
            // Switching tabs swaps text colour, bold text and underline view between the two tab
            // titles and shows leave1 (form) or leave2 (list), never both.
            case R.id.ll_leave_application:
                tvLeaveApplication.setTextColor(context.getResources().getColor(R.color.c_ED5E28));
                tvLeaveApplication.getPaint().setFakeBoldText(true);//加粗
                mViewApplication.setVisibility(View.VISIBLE);
                mViewList.setVisibility(View.GONE);
                tvLeaveList.setTextColor(context.getResources().getColor(R.color.COLOR_BLACK_333333));
                tvLeaveList.getPaint().setFakeBoldText(false);//取消加粗
                leave1.setVisibility(View.VISIBLE);
                leave2.setVisibility(View.GONE);
                break;
            // Opening the list tab also closes the keyboard and reloads the list.
            case R.id.ll_leave_list:
                hideInputManager();
                tvLeaveApplication.setTextColor(context.getResources().getColor(R.color.COLOR_BLACK_333333));
                tvLeaveApplication.getPaint().setFakeBoldText(false);//取消加粗
                mViewApplication.setVisibility(View.GONE);
                mViewList.setVisibility(View.VISIBLE);
                tvLeaveList.setTextColor(context.getResources().getColor(R.color.c_ED5E28));
                tvLeaveList.getPaint().setFakeBoldText(true);//加粗
                leave1.setVisibility(View.GONE);
                leave2.setVisibility(View.VISIBLE);
                getLeaveListInfo();
                break;
            case R.id.iv_add:
                pickImage();
                break;
            // The popup is anchored to the bottom of mRlLayout and the mViewPopup overlay is
            // shown; the dismiss listener hides it again.
            case R.id.rl_leave_type: //弹出窗口
                hideInputManager();
                if(popWindow !=null){
                    popWindow.showAtLocation(mRlLayout, Gravity.BOTTOM, 0, 0);
                    popWindow.update();
                    mViewPopup.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_begin_date:
                hideInputManager();
                // The target field is recorded before the picker is shown, because onTimeSelect
                // reads it when a date is confirmed.
                time_choose_type = 1;
                pvTime.show();
                break;
            case R.id.rl_end_date:
                hideInputManager();
                time_choose_type = 2;
                pvTime.show();
                break;
            // Checks run in the order type, begin date, end date, reason, date order; the first
            // failure shows its toast and returns, so one message appears per tap.
            case R.id.tv_commit:
                if(leaveType == -1){
                    ToastUtils.showShort(context, "请假类型不能为空");
                    return;
                }

                if(beginDate == null){
                    ToastUtils.showShort(context, "开始时间不能为空");
                    return;
                }

                if(endDate == null){
                    ToastUtils.showShort(context, "结束时间不能为空");
                    return;
                }

                if(TextUtils.isEmpty(editLeaveRemark.getText().toString())){
                    ToastUtils.showShort(context, "请假事由不能为空");
                    return;
                }

                // Submission is refused when DateUtils.isDateOneNotBigger(beginDate, endDate) is
                // false. The message shown says the end date may not be before the begin date.
                if(!DateUtils.isDateOneNotBigger(beginDate,endDate)){
                    ToastUtils.showShort(LeaveApplicationActivity.this, "结束时间不能小于开始时间");
                    return;
                }
                // The first adapter item is the picture path; with no picture the path stays empty
                // and the else branch submits directly.
                String path = "";
                if (ivAdapter.getDatas().size() > 0) {
                    path = ivAdapter.getDatas().get(0);
                }
                //判断图片是否选择
                if (!TextUtils.isEmpty(path)) {
                    // A compressed copy is uploaded with fileType "2"; the create request is sent
                    // only after showUpLoadFileData reads the upload answer.
                    String filePath = BitmapUtil.compressImage(path);
                    commitFilePortrait(MyApplication.getInstance().getTokenStatu().getPhone(), MyApplication.getInstance().getTokenStatu().getToken(),"2",new File(filePath));
                }else{
                    createLeaveApplication();
                }
                break;
        }
    }

    private void hideInputManager() {
        // Hides the keyboard for the remark field and clears its focus; ADJUST_NOTHING then keeps
        // the window from being resized or panned when the keyboard appears later.
        InputMethodManager imm = (InputMethodManager) ContextUtil.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editLeaveRemark.getWindowToken(), 0);
        editLeaveRemark.clearFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    private PopupWindow.OnDismissListener mDismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            rlAlpha2.setBackgroundResource(R.color.transparent);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that reach the activity's own handler, that is not consumed by a child
        // view, close the keyboard on ACTION_DOWN.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            hideInputManager();
            // 点击屏幕
        }
        return super.onTouchEvent(event);

    }

    /**
     * Sends mobile, token and buildingId from the session; if encryption throws, the stack trace
     * is printed and no request is made.
     */
    private void getLeaveListInfo() {
        if (presenter == null) {
            presenter = new LeaveListPresenter(this);
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        params.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        params.put("buildingId",MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        JSONObject json = new JSONObject(params);
        try {
            String data = CryptLibHelper.encryptData(json.toString(), "YOUR_MD5_KEY", "YOUR_AES_KEY");
            presenter.getLeaveListFromNet(data, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLeaveListInfo(String result) {
        LeaveListBean leaveListBean = JsonUtils.getResponseObject(result, LeaveListBean.class);
        LogUtils.e("请求成功:" + JsonUtils.toJson(leaveListBean));
        rlNetwork.setVisibility(View.GONE);
        // Only a non-empty list replaces the adapter's items, first clearing them then adding all;
        // an empty or unreadable answer shows the no-data panel and leaves the adapter as it was.
        if(leaveListBean!=null && leaveListBean.getBuildingLeaveApplicationList()!=null && leaveListBean.getBuildingLeaveApplicationList().size()>0){
            adapter.remove();
            adapter.addAll(leaveListBean.getBuildingLeaveApplicationList());
            rlNoData.setVisibility(View.GONE);
        }else{
            rlNoData.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Builds a multipart request: mobile, token and fileType as text/plain parts, and the file
     * under the field dataFile with its own file name.
     */
    public void commitFilePortrait(String phone, String token, String uptype, File file) {
        if (mUpLoadPresenter == null) {
            mUpLoadPresenter = new UpLoadFilePresenter(LeaveApplicationActivity.this);
        }
        MediaType textType = MediaType.parse("text/plain"); //表单类型
        Map<String, RequestBody> bodyMap = new HashMap<>();
        bodyMap.clear();
        bodyMap.put("mobile", RequestBody.create(textType, phone));
        bodyMap.put("token", RequestBody.create(textType, token));
        bodyMap.put("fileType", RequestBody.create(textType, uptype));
        //多类型混合表单支持
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("dataFile", file.getName(), requestFile);
        mUpLoadPresenter.getDataFromNet(bodyMap, body, this);
    }
    @Override
    public void showUpLoadFileData(String result) {
        // The value returned by the upload is kept in leaveFile and sent as imageUrl by the create
        // request that follows. An answer that can't be read is shown instead, and nothing is created.
        UpLoadFileBean bean = JsonUtils.getResponseObject(result, UpLoadFileBean.class);
        if (bean == null) {
            ToastUtils.showShort(context, result);
            return;
        }
        leaveFile = bean.getData();
        LogUtils.e("上传成功："+leaveFile);
        createLeaveApplication();
    }

    /**
     * The parameter map is reused and cleared; type, dates and the reason text come straight from
     * the form state checked in onClick.
     */
    private void createLeaveApplication() {
        if (createPresenter == null) {
            createPresenter = new CreateLeaveApplicationPresenter(this);
        }
        if (createParams == null) {
            createParams = new HashMap<>();
        }
        createParams.clear();
        createParams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        createParams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        createParams.put("buildingId",MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        createParams.put("type", leaveType);
        createParams.put("beginDate", beginDate);
        createParams.put("endDate", endDate);
        // imageUrl is only added while a picture is selected; in that path leaveFile was just set
        // by the upload answer.
        if(mSelectList.size()>0){
            createParams.put("imageUrl", leaveFile);
        }
        createParams.put("content", editLeaveRemark.getText().toString());

        JSONObject json = new JSONObject(createParams);
        // 日志中不输出token
        Map<String, Object> logParams = new HashMap<>(createParams);
        logParams.remove("token");
        LogUtils.e("请求参数："+JsonUtils.toJson(logParams));
        try {
            // An encryption failure is printed and no create request is sent, leaving the form as
            // it is.
            String data = CryptLibHelper.encryptData(json.toString(), "YOUR_MD5_KEY", "YOUR_AES_KEY");
            createPresenter.getCreateLeaveApplicationFromNet(data, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showCreateLeaveApplicationInfo(String result) {
        // Any answer routed here is shown as success without being parsed.
        LogUtils.e("创建成功："+result);
        ToastUtils.showShort(context,"提交成功");
    }

    @Override
    public void showNetError(String result) {
        // The message string from the presenter is shown as it is.
        ToastUtils.showShort(context,result);
    }

    /**
     * Unlike the list and create requests, the type request carries only mobile and token, without
     * buildingId.
     */
    private void queryLeaveApplicationType() {
        if (typePresenter == null) {
            typePresenter = new LeaveApplicationTypePresenter(this);
        }
        if (typeParams == null) {
            typeParams = new HashMap<>();
        }
        typeParams.clear();
        typeParams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        typeParams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        JSONObject json = new JSONObject(typeParams);
        try {
            String data = CryptLibHelper.encryptData(json.toString(), "YOUR_MD5_KEY", "YOUR_AES_KEY");
            typePresenter.getLeaveApplicationTypeFromNet(data, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLeaveApplicationTypeInfo(String result) {
        // An unreadable answer shows the raw result in a toast and leaves TypeList and the popup
        // unchanged.
        LeaveApplicationTypeBean bean = JsonUtils.getResponseObject(result, LeaveApplicationTypeBean.class);
        if (bean != null) {
            // The fresh type list is used by the popup rebuilt on the next line and by
            // LeaveType_Activity. The previous popWindow keeps its old list.
            TypeList = bean.getTypeList();
            // Const.LeaveTypeList is given the same list object, not a copy.
            Const.LeaveTypeList = TypeList;
            initPopupWindow();
        } else {
            ToastUtils.showShort(LeaveApplicationActivity.this, result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The selector returns its chosen paths under the extra select_result; they
                // replace the previous selection in mSelectList.
                List<String> paths = data.getStringArrayListExtra("select_result");
                mSelectList.clear();
                mSelectList.addAll(paths);
                // The grid becomes visible only when at least one path came back.
                if (mSelectList.size() > 0) {
                    rvPic.setVisibility(View.VISIBLE);
                }
                ivAdapter.notifyDataSetChanged();
            }
        }
        LogUtils.e("onActivityResult页面重新加载");
        // The list is requested after every activity result, including ones not coming from the
        // image selector.
        getLeaveListInfo();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onPause页面重新加载");
        // Each time the screen is paused the list is requested again.
        getLeaveListInfo();
    }
}
