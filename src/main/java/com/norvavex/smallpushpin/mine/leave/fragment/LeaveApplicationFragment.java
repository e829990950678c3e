/*
 * Collects a leave request (type, begin and end dates, reason and an optional picture), checks it,
 * and sends it for the user's default building. loadData asks for the leave types, and their reply
 * rebuilds the type popup. The one date picker writes into whichever date row was tapped last,
 * which dateView tracks. On commit, a form without a picture is sent at once. A form with a
 * picture is first uploaded as multipart, and the value from the upload reply then goes out with
 * the form as imageUrl.
 */
package com.norvavex.smallpushpin.mine.leave.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.giftedcat.picture.lib.selector.MultiImageSelectorActivity;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseFragment;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.LeaveTypePoppupWindow;
import com.norvavex.smallpushpin.mine.bean.UpLoadFileBean;
import com.norvavex.smallpushpin.mine.contract.UpLoadFileContract;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveApplicationTypeBean;
import com.norvavex.smallpushpin.mine.leave.contract.CreateLeaveApplicationContract;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveApplicationTypeContract;
import com.norvavex.smallpushpin.mine.leave.presenter.CreateLeaveApplicationPresenter;
import com.norvavex.smallpushpin.mine.leave.presenter.LeaveApplicationTypePresenter;
import com.norvavex.smallpushpin.mine.presenter.UpLoadFilePresenter;
import com.norvavex.smallpushpin.utils.BitmapUtil;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * The leave application form of LeaveApplicationActivity as a fragment, through the same presenters
 * and requests; its one optional picture is chosen in the rl_leave_file row and named in
 * tv_leave_file.
 */
public class LeaveApplicationFragment extends BaseFragment implements View.OnClickListener,
        LeaveApplicationTypeContract.ILeaveApplicationTypeView,
        CreateLeaveApplicationContract.ICreateLeaveApplicationView, UpLoadFileContract.IUpLoadFileView {

    /**
     * Request code for the picture selector; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_FILE = 2;

    /**
     * These views are not assigned here, yet setListener and onClick use them, so they must be
     * non-null before setListener runs.
     */
    RelativeLayout rlLeaveType;
    RelativeLayout rlBeginDate;
    RelativeLayout rlEndDate;
    RelativeLayout rlLeaveRemark;
    RelativeLayout rlLeaveFile;
    RelativeLayout rlAlpha2;
    TextView tvLeaveType;
    TextView tvBeginDate;
    TextView tvEndDate;
    TextView tvCommit;
    TextView tvLeaveFile;
    EditText editLeaveRemark;

    private LeaveTypePoppupWindow popWindow;
    private TimePickerView pvTime;
    private TextView dateView;      //选择器写入的日期行
    /**
     * -1 means no type has been chosen yet. commit refuses the form while it stays -1, and the
     * popup callback replaces it with the chosen id.
     */
    private int leaveType = -1;
    /**
     * Both dates stay null until picked, and they use the same text as their rows show.
     */
    private String beginDate;
    private String endDate;
    /**
     * filePath is the local picture chosen in the selector. leaveFile is the value the upload
     * reply returns for it, and it is filled only after an upload reply parses.
     */
    private String filePath;
    private String leaveFile;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave_application;
    }

    @Override
    public void setListener() {
        rlLeaveType.setOnClickListener(this);
        rlBeginDate.setOnClickListener(this);
        rlEndDate.setOnClickListener(this);
        rlLeaveFile.setOnClickListener(this);
        tvCommit.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // An empty popup is built first so that a tap on the type row still works before the type
        // list arrives; showLeaveApplicationTypeInfo replaces it.
        initPopupWindow(new ArrayList<>());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // One picker serves both rows. Its callback checks which row dateView points at, so a date
        // picked after tapping the end row lands only in endDate.
        pvTime = new TimePickerBuilder(act, (date, v) -> {
            dateView.setText(formatter.format(date));
            if (dateView == tvBeginDate) {
                beginDate = formatter.format(date);
            } else {
                endDate = formatter.format(date);
            }
        }).setRangDate(Calendar.getInstance(), null).setTitleText("请选择年月日").build();
    }

    private void initPopupWindow(List<LeaveApplicationTypeBean.TypeListBean> typeList) {
        popWindow = new LeaveTypePoppupWindow(act, typeList);
        // Choosing a type stores its id, shows its name and closes the popup.
        popWindow.setOnPopupWindowClickListener((id, name) -> {
            leaveType = id;
            tvLeaveType.setText(name);
            popWindow.dismiss();
        });
    }

    @Override
    public void loadData() {
        // The type list needs no buildingId, so params(false) leaves it out.
        new LeaveApplicationTypePresenter(this).getLeaveApplicationTypeFromNet(encrypt(params(false)), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_leave_type:
                popWindow.showAtLocation(rlAlpha2, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.rl_begin_date:
            case R.id.rl_end_date:
                // The row that opened the picker is remembered before the picker is shown, because
                // the shared picker callback reads dateView.
                dateView = v.getId() == R.id.rl_begin_date ? tvBeginDate : tvEndDate;
                pvTime.show();
                break;
            case R.id.rl_leave_file:
                // MultiImageSelector.start hands the result to the activity; this fragment asks for it itself.
                startActivityForResult(new Intent(act, MultiImageSelectorActivity.class), REQUEST_FILE);
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // The checks run in order and the first failing one supplies the message. With a type
        // chosen but no begin date, the begin-date message shows even when the end date and reason
        // are missing too. The date-order check runs last, so it only runs when both dates are
        // set.
        String error = leaveType == -1 ? "请假类型不能为空" : beginDate == null ? "开始时间不能为空"
                : endDate == null ? "结束时间不能为空"
                : TextUtils.isEmpty(editLeaveRemark.getText().toString()) ? "请假事由不能为空"
                : !DateUtils.isDateOneNotBigger(beginDate, endDate) ? "结束时间不能小于开始时间" : null;
        if (error != null) {
            ToastUtils.showShort(act, error);
        } else if (filePath == null) {
            createLeaveApplication();
        } else {
            UserState user = MyApplication.getInstance().getTokenStatu();
            MediaType textType = MediaType.parse("text/plain");
            // The upload carries mobile, token and fileType as plain-text parts, not as the
            // encrypted string the other requests use.
            Map<String, RequestBody> bodyMap = new HashMap<>();
            bodyMap.put("mobile", RequestBody.create(textType, user.getPhone()));
            bodyMap.put("token", RequestBody.create(textType, user.getToken()));
            bodyMap.put("fileType", RequestBody.create(textType, "2"));
            // The compressed copy from BitmapUtil is uploaded, not the file chosen in the
            // selector, and its name becomes the file name of the part.
            File file = new File(BitmapUtil.compressImage(filePath));
            MultipartBody.Part body = MultipartBody.Part.createFormData("dataFile", file.getName(),
                    RequestBody.create(MediaType.parse("multipart/form-data"), file));
            new UpLoadFilePresenter(this).getDataFromNet(bodyMap, body, this);
        }
    }

    private void createLeaveApplication() {
        Map<String, Object> params = params(true);
        params.put("type", leaveType);
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        // imageUrl is added only when a picture was chosen. On that path showUpLoadFileData has
        // already stored the upload's value in leaveFile.
        if (filePath != null) {
            params.put("imageUrl", leaveFile);
        }
        params.put("content", editLeaveRemark.getText().toString());
        new CreateLeaveApplicationPresenter(this).getCreateLeaveApplicationFromNet(encrypt(params), this);
    }

    /**
     * Base parameters for every encrypted request: mobile and token from the current UserState,
     * plus the default building id when withBuilding is true.
     */
    private Map<String, Object> params(boolean withBuilding) {
        UserState user = MyApplication.getInstance().getTokenStatu();
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", user.getPhone());
        params.put("token", user.getToken());
        if (withBuilding) {
            params.put("buildingId", user.getDefaultBuildingId());
        }
        return params;
    }

    /**
     * Turns the map into JSON and encrypts it. Any encryption failure is rethrown unchecked, so
     * the request fails with an exception and nothing is sent.
     */
    private String encrypt(Map<String, Object> params) {
        try {
            return CryptLibHelper.encryptData(new JSONObject(params).toString(), "YOUR_MD5_KEY", "YOUR_AES_KEY");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed selection is read, so a cancelled selector keeps the earlier picture.
        if (requestCode == REQUEST_FILE && resultCode == Activity.RESULT_OK) {
            List<String> paths = data.getStringArrayListExtra("select_result");
            // Only the first path is used. An empty or missing list clears both the choice and the
            // text of the file row, so commit then sends the form without a picture.
            filePath = paths == null || paths.isEmpty() ? null : paths.get(0);
            tvLeaveFile.setText(filePath == null ? "" : new File(filePath).getName());
        }
    }

    @Override
    public void showLeaveApplicationTypeInfo(String info) {
        LeaveApplicationTypeBean bean = JsonUtils.getResponseObject(info, LeaveApplicationTypeBean.class);
        // A reply that does not parse is shown to the user as is, and the popup keeps its previous
        // list.
        if (bean != null) {
            initPopupWindow(bean.getTypeList());
        } else {
            ToastUtils.showShort(act, info);
        }
    }

    @Override
    public void showUpLoadFileData(String result) {
        UpLoadFileBean bean = JsonUtils.getResponseObject(result, UpLoadFileBean.class);
        // When the upload reply does not parse, the form is not sent and the raw reply is shown.
        if (bean == null) {
            ToastUtils.showShort(act, result);
            return;
        }
        leaveFile = bean.getData();
        createLeaveApplication();
    }

    @Override
    public void showCreateLeaveApplicationInfo(String info) {
        // The reply text is not read here; reaching this callback counts as success.
        ToastUtils.showShort(act, "提交成功");
    }
}
