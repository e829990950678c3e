/*
 * Provides the account-cancel screen. Tapping the next button records an analytics event, then
 * encrypts the current phone number and token as JSON and sends them through a SendMailPresenter.
 * On success it opens AccountNextActivity and closes itself; on failure it shows the message as a
 * toast. The presenter and the parameter map are created on first use and reused on later taps.
 */
package com.norvavex.smallpushpin.mine.account;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.mine.account.contract.GetUserDetailContract;
import com.norvavex.smallpushpin.mine.account.contract.SendMailContract;
import com.norvavex.smallpushpin.mine.account.presenter.SendMailPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.OneClickUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AccountCancelActivity extends BaseActivity implements SendMailContract.ISendMailView, View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.iv_account_cancle_icon)
    ImageView ivAccountCancleIcon;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_tips_show)
    TextView tvTipsShow;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_next_show)
    TextView tvNextShow;
    private GetUserDetailContract.IUserDetailPresenter userDetailPresenter;
    private Map<String, Object> userdetailparams;
    private Map<String, Object> sendmailparams;
    private SendMailContract.ISendMailPresenter sendMailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_cancel);
        // The @BindView fields stay null until this call, so they must not be touched before it.
        ButterKnife.bind(this);
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void setListener() {
        btnNext.setOnClickListener(this);
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View view) {
        // When OneClickUtils reports a fast click, the tap is ignored, so neither the analytics
        // event nor the request is sent.
        if (OneClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_next:
                MobclickAgent.onEvent(MyApplication.getInstance(),"LogOutEvent");
                deleteAccountSendMailInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void deleteAccountSendMailInfo() {
        if (sendMailPresenter == null) {
            sendMailPresenter = new SendMailPresenter(this);
        }
        if (sendmailparams == null) {
            sendmailparams = new HashMap<>();
        }
        // The map is reused across taps, so it is cleared before refilling and holds only the
        // current mobile and token entries.
        sendmailparams.clear();
        sendmailparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        sendmailparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        // The map becomes a JSON object with keys mobile and token, and its text is encrypted with
        // the given key and IV before being handed to the presenter.
        JSONObject jsonObject = new JSONObject(sendmailparams);
        try {
            String encryptParams = CryptLibHelper.encryptData(
                    jsonObject.toString(),
                    "YOUR_AES_KEY",
                    "YOUR_AES_IV");
            sendMailPresenter.getSendMailFromNet(encryptParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSendMailInfo(String s) {
        // The response string is not read; any success moves on to the next step and removes this
        // screen from the back stack.
        startActivity(AccountNextActivity.class);
        finish();
    }

    @Override
    public void showNetError(String s) {
        super.showNetError(s);
        ToastUtils.showShort(this, s);
    }
}
