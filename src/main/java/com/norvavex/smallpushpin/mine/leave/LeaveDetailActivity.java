/*
 * Shows one leave request fetched from the network and lets the user revoke it or open its
 * attached image full screen. On create it calls getLeaveDetail(), which builds a JSON payload of
 * credentials plus a leave id from MyApplication's token state, encrypts it and hands it to
 * LeaveDetailPresenter. The presenter answers through showLeaveDetailInfo(), which fills the text
 * views and toggles the revoke, rejection and image views by status. Revoking takes the same path
 * through RevokeLeavePresenter and showRevokeLeaveInfo(), which then reloads the detail. The image
 * viewer is built only after a response carries an image URL, and the image click depends on that
 * order.
 */
package com.norvavex.smallpushpin.mine.leave;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.giftedcat.picture.lib.photoview.GlideImageLoader;
import com.giftedcat.picture.lib.photoview.style.index.NumberIndexIndicator;
import com.giftedcat.picture.lib.photoview.style.progress.ProgressBarIndicator;
import com.giftedcat.picture.lib.photoview.transfer.TransferConfig;
import com.giftedcat.picture.lib.photoview.transfer.Transferee;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.lekai.StringUtils;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveDetailBean;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveDetailContract;
import com.norvavex.smallpushpin.mine.leave.contract.RevokeLeaveContract;
import com.norvavex.smallpushpin.mine.leave.presenter.LeaveDetailPresenter;
import com.norvavex.smallpushpin.mine.leave.presenter.RevokeLeavePresenter;
import com.norvavex.smallpushpin.mine.login.bean.LoginBean;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LeaveDetailActivity extends BaseActivity implements View.OnClickListener, LeaveDetailContract.ILeaveDetailView, RevokeLeaveContract.IRevokeLeaveView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_commit_time)
    TextView tvCommitTime;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_stu_num)
    TextView tvStuNum;
    @BindView(R.id.tv_dormitory)
    TextView tvDormitory;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_callback)
    TextView tvCallback;
    @BindView(R.id.tv_callback_key)
    TextView tvCallbackKey;
    @BindView(R.id.tv_revoke)
    TextView tvRevoke;
    /**
     * Holds at most one URL, the current request's image; it is non-empty only after
     * initTransfer() has built transferee and config.
     */
    private List<String> sourceImageList = new ArrayList<>();
    private Transferee transferee;
    protected TransferConfig config;

    private LeaveDetailContract.ILeaveDetailPresenter presenter;
    /**
     * Reused across detail requests and cleared each time so no key from an earlier call survives.
     */
    private Map<String, Object> params;

    private RevokeLeavePresenter revokeLeavePresenter;
    /**
     * Kept apart from params so a revoke payload and a detail payload never share one map.
     */
    private Map<String, Object> revokeParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leave_detail);
        // The detail request is sent on every creation; nothing from savedInstanceState is reused.
        getLeaveDetail();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void setListener() {
        // The activity itself handles all three clicks; onClick tells them apart by view id.
        ivBack.setOnClickListener(this);
        ivImg.setOnClickListener(this);
        tvRevoke.setOnClickListener(this);
    }


    private void getLeaveDetail() {
        if (presenter == null) {
            presenter = new LeaveDetailPresenter(this);
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        params.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        params.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        // The leave to show comes from global token state, not from the launching intent, so it
        // must be stored there before this activity starts.
        params.put("id", MyApplication.getInstance().getTokenStatu().getLeaveId());
        // Serializes the map to a JSON object string with the keys mobile, token, buildingId and
        // id; only the encrypted form of this string is passed on.
        String dataString = new JSONObject(params).toString();
        try {
            String encryptParams = CryptLibHelper.encryptData(dataString, "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            presenter.getLeaveDetailFromNet(encryptParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same four fields as getLeaveDetail(), so it acts on whichever leave id the token
     * state holds at click time.
     */
    private void revokeLeave() {
        if (revokeLeavePresenter == null) {
            revokeLeavePresenter = new RevokeLeavePresenter(this);
        }
        if (revokeParams == null) {
            revokeParams = new HashMap<>();
        }
        revokeParams.clear();
        revokeParams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        revokeParams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        revokeParams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        revokeParams.put("id", MyApplication.getInstance().getTokenStatu().getLeaveId());
        String dataString = new JSONObject(revokeParams).toString();
        try {
            String encryptParams = CryptLibHelper.encryptData(dataString, "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            revokeLeavePresenter.getRevokeLeaveFromNet(encryptParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_img:
                // A non-empty list means initTransfer() has already run; with no image URL,
                // transferee and config are still null.
                if (sourceImageList.size()>0){
                    transferee.apply(config).show();
                }

                break;
            case R.id.tv_revoke:

                revokeLeave();

                break;
        }
    }

    @Override
    public void showLeaveDetailInfo(String info) {
        LogUtils.e("接口请求成功：" + info);
        // A null bean counts as a failed response, and the raw response text is shown as a toast
        // instead.
        LeaveDetailBean bean = JsonUtils.getResponseObject(info, LeaveDetailBean.class);
        if (bean != null) {
            // Status 2 shows the revoke button; status 4 hides it and shows the rejection label
            // and reason; any other status hides all three.
            if (bean.getStatus() == 2) {
                tvRevoke.setVisibility(View.VISIBLE);
            } else if (bean.getStatus() == 4) {
                tvRevoke.setVisibility(View.GONE);

                tvCallback.setVisibility(View.VISIBLE);
                tvCallbackKey.setVisibility(View.VISIBLE);
                tvCallback.setText(StringUtils.isEmptyUtils(bean.getRejectReason()));
            } else {
                tvRevoke.setVisibility(View.GONE);
                tvCallback.setVisibility(View.GONE);
                tvCallbackKey.setVisibility(View.GONE);
            }

            // Cleared before refilling so a reload after revoking does not add the same URL a
            // second time.
            sourceImageList.clear();
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                ivImg.setVisibility(View.VISIBLE);
                tvImg.setVisibility(View.VISIBLE);
                sourceImageList.add(bean.getImageUrl());
                // Called after the URL is added, because the viewer config binds this list; it is
                // rebuilt on every response that has an image.
                initTransfer();
                Glide.with(this).load(bean.getImageUrl())
                        .fitCenter()
                        .into(ivImg);

            } else {
                ivImg.setVisibility(View.GONE);
                tvImg.setVisibility(View.GONE);
            }

            tvName.setText(StringUtils.isEmptyUtils(bean.getKeyUserName()));
            tvCommitTime.setText(StringUtils.isEmptyUtils(bean.getCreatedTime()));
            tvType.setText(StringUtils.isEmptyUtils(bean.getTypeName()));
            tvBeginDate.setText(StringUtils.isEmptyUtils(bean.getBeginDate()));
            tvEndDate.setText(StringUtils.isEmptyUtils(bean.getEndDate()));
            tvReason.setText(StringUtils.isEmptyUtils(bean.getContent()));
            tvCallback.setText(StringUtils.isEmptyUtils(bean.getRejectReason()));

        } else {
            ToastUtils.showShort(this, info);
        }

    }

    @Override
    public void showRevokeLeaveInfo(String info) {
        // The revoke reply is parsed as LoginBean only to read its code; code 100 shows the
        // success toast.
        LoginBean bean = JsonUtils.getResponseObject(info, LoginBean.class);
        if (bean != null) {
            if (bean.getCode() == 100) {
                ToastUtils.showShort(this, "撤销成功");
            }
        }
        // Reloads whatever the outcome, including a null bean, so the status and the revoke button
        // come from the server's current state.
        getLeaveDetail();
    }

    /**
     * Builds a single-image viewer bound to ivImg: max 1 and thumbnail index 0 match the one-URL
     * list in sourceImageList.
     */
    private void initTransfer() {
        transferee = Transferee.getDefault(this);

        config = TransferConfig.build()
                .setSourceImageList(sourceImageList)
                .setProgressIndicator(new ProgressBarIndicator())
                .setIndexIndicator(new NumberIndexIndicator())
                .setImageLoader(GlideImageLoader.with(this))
                .setJustLoadHitImage(true)
                .bindImageView(ivImg, sourceImageList);
        config.setMax(1);
        config.setNowThumbnailIndex(0);
        config.setSourceImageList(sourceImageList);

    }
}
