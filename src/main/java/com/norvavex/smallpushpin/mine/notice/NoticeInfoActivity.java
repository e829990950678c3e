/*
 * Shows one notice's title, creation time and content, and reports the notice as read when it was
 * opened unread. initData takes the notice id and read flag from the launching intent, records an
 * analytics event and requests the detail. When showNoticeInfoInfo receives the result, it fills
 * the text views and, if the flag was false, sends a read request through the same presenter. Both
 * requests encrypt a JSON map built from the user's phone and token before sending.
 */
package com.norvavex.smallpushpin.mine.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.mine.notice.bean.NoticeInfoBean;
import com.norvavex.smallpushpin.mine.notice.contract.NoticeInfoContract;
import com.norvavex.smallpushpin.mine.notice.presenter.NoticeInfoPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NoticeInfoActivity extends BaseActivity implements NoticeInfoContract.INoticeInfoView, View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_notice)
    TextView tvMyNotice;
    /**
     * Shared by the detail and read requests; whichever runs first creates it.
     */
    private NoticeInfoContract.INoticeInfoPresenter noticeInfoPresenter;
    private Map<String, Object> noticeinfoparams;
    /**
     * Notice id from the intent, kept so the read request can reuse it after the detail arrives.
     */
    private int id;
    private Map<String, Object> readbuildingnoticefoparams;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_content_time)
    TextView tvContentTime;
    @BindView(R.id.tv_content_info)
    TextView tvContentInfo;
    /**
     * Read flag passed in by the list screen; false when the intent lacks the extra.
     */
    private boolean haveread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(MyApplication.getInstance(), "NoticeDetailEvent");
        // A missing extra yields id 0, which is still sent as the notice id.
        id = getIntent().getIntExtra("notice_id",0);
        haveread = getIntent().getBooleanExtra("notice_haveread", false);
        getNoticeDetail(id);
    }

    @Override
    public void loadData() {

    }

    /**
     * The read request's response is ignored; nothing on screen changes after reporting.
     */
    @Override
    public void raadBuildingNoticeInfoInfo(String result) {

    }

    /**
     * 通知详情
     *
     * @param noticeId 通知id
     */
    private void getNoticeDetail(int noticeId) {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (noticeInfoPresenter == null) {
            noticeInfoPresenter = new NoticeInfoPresenter(this);
        }
        if (noticeinfoparams == null) {
            noticeinfoparams = new HashMap<>();
        }
        // Clearing before filling keeps keys from an earlier call out of the request.
        noticeinfoparams.clear();
        noticeinfoparams.put("mobile", tokenStatu.getPhone());
        noticeinfoparams.put("token", tokenStatu.getToken());
        noticeinfoparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        // Unlike the list request, this adds the notice id; for example, id 12 appears as "id":12
        // in the JSON.
        noticeinfoparams.put("id", noticeId);
        JSONObject jsonObject = new JSONObject(noticeinfoparams);
        try {
            // If encryption throws, the trace is printed and no request is sent, so the text views
            // keep their layout defaults.
            String params = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            noticeInfoPresenter.getNoticeInfoFromNet(params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 提交通知已读
     */

    private void readBuindingNotice(int noticeId) {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (noticeInfoPresenter == null) {
            noticeInfoPresenter = new NoticeInfoPresenter(this);
        }
        if (readbuildingnoticefoparams == null) {
            readbuildingnoticefoparams = new HashMap<>();
        }
        readbuildingnoticefoparams.clear();
        readbuildingnoticefoparams.put("mobile", tokenStatu.getPhone());
        readbuildingnoticefoparams.put("token", tokenStatu.getToken());
        // The read request carries no building id, only phone, token and the notice id.
        readbuildingnoticefoparams.put("id", noticeId);
        JSONObject jsonObject = new JSONObject(readbuildingnoticefoparams);
        try {
            String params = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            noticeInfoPresenter.raadBuildingFromNet(params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void showNoticeInfoInfo(String result) {
        NoticeInfoBean noticeInfo = JsonUtils.getResponseObject(result, NoticeInfoBean.class);
        // Without a data object the text views stay unchanged, but the read request below still
        // runs for an unread notice.
        if (noticeInfo.getData() != null) {
            tvContentTitle.setText(noticeInfo.getData().getName());
            tvContentTime.setText(noticeInfo.getData().getCreatedTime());
            // Concatenating with an empty string turns a null content into the text "null" instead
            // of passing null to setText.
            tvContentInfo.setText("" + noticeInfo.getData().getContent());
        }
        // haveread is never updated after the read request, so it reflects only the state at
        // launch.
        if (!haveread){
            readBuindingNotice(id);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
