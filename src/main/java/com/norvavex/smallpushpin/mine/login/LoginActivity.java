/*
 * Signs a user in with a phone number and a code sent by text message. Both buttons check the
 * phone number first, then send an encrypted JSON map through LoginPresenter. A sent code starts a
 * sixty-second countdown on its button. A login reply is copied into the app's UserState, and then
 * the user moves on to building selection or to the main screen while this screen closes.
 */
package com.norvavex.smallpushpin.mine.login;

import android.os.CountDownTimer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.main.AllSchoolActivity;
import com.norvavex.smallpushpin.main.NewMainActivity;
import com.norvavex.smallpushpin.mine.login.bean.LoginBean;
import com.norvavex.smallpushpin.mine.login.contract.LoginContract;
import com.norvavex.smallpushpin.mine.login.presenter.LoginPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 手机号 + 短信验证码登录
 */
public class LoginActivity extends BaseActivity implements LoginContract.ILoginView, View.OnClickListener {

    /**
     * Countdown length in milliseconds, sixty seconds, which onTick shows in whole seconds.
     */
    private static final long CODE_COUNTDOWN = 60 * 1000;

    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private TextView tvLogin;
    private LoginContract.ILoginPresenter loginPresenter;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initToolBar() {
        // Views are looked up here, so this must run before setListener, which uses tvGetCode and
        // tvLogin.
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        tvLogin = findViewById(R.id.tv_login);
    }

    @Override
    public void setListener() {
        tvGetCode.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Created once, and every later click reuses it.
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        // Both buttons share this check. Any trimmed number that is not exactly 11 characters long
        // stops either request, and the characters themselves are not checked.
        String phone = etPhone.getText().toString().trim();
        if (phone.length() != 11) {
            ToastUtils.showShort(this, "请输入正确的手机号");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", phone);
        switch (v.getId()) {
            case R.id.tv_get_code:
                loginPresenter.getCodeFromNet(encrypt(params), this);
                break;
            case R.id.tv_login:
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort(this, "请输入验证码");
                    return;
                }
                // Only the login request carries captcha; the code request goes out with mobile
                // alone.
                params.put("captcha", code);
                loginPresenter.getLoginFromNet(encrypt(params), this);
                break;
        }
    }

    /**
     * On any encryption failure the trace is printed and an empty string is returned, and the
     * caller still sends that string.
     */
    private String encrypt(Map<String, Object> params) {
        try {
            return CryptLibHelper.encryptData(new JSONObject(params).toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void showCode(String response) {
        ToastUtils.showShort(this, "验证码已发送");
        // The button stays disabled for the whole countdown, so no new code request can start
        // until onFinish enables it again.
        tvGetCode.setEnabled(false);
        countDownTimer = new CountDownTimer(CODE_COUNTDOWN, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 42 750 ms left shows as 42.
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        };
        countDownTimer.start();
    }

    @Override
    public void showLogin(String response) {
        LoginBean bean = JsonUtils.getResponseObject(response, LoginBean.class);
        // Null ids from the reply become empty strings. That way the building check below sees an
        // empty id rather than the text "null".
        MyApplication.getInstance().getTokenStatu().updateUserState(bean.getMobile(), bean.getToken(),
                bean.getKeyUserId() == null ? "" : String.valueOf(bean.getKeyUserId()), bean.getKeyUserName(),
                bean.getDefaultBuildingId() == null ? "" : String.valueOf(bean.getDefaultBuildingId()),
                bean.getDefaultBuildingName(), bean.getAvatar(), bean.getAccid(), bean.getLekaiToken(), bean.getBadge(),
                bean.getStatus(), bean.getStatusName(), bean.getDeviceConfig(), bean.getPasswordConfig(),
                bean.getKeyUserType(), bean.getKeyUserTypeName(), bean.isBluetoothOpen(), "", bean.getPrivilegeType());
        // 还没有默认楼栋时先选楼栋，否则进入主界面
        if (TextUtils.isEmpty(MyApplication.getInstance().getTokenStatu().getDefaultBuildingId())) {
            startActivity(AllSchoolActivity.class);
        } else {
            startActivity(NewMainActivity.class);
        }
        // Closing the login screen keeps Back from returning to it after sign-in.
        finish();
    }

    @Override
    public void showNetError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once a code has been sent. Cancelling it stops onTick and onFinish
        // from writing to the views after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
