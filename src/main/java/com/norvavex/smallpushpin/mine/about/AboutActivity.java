/*
 * Shows the installed version, asks the server for the latest version and shows its name and
 * notes, and opens account cancellation. The work is split over BaseActivity's hooks: initToolBar
 * looks up the two text views, setListener wires the back and cancellation rows, and initData
 * fills in the local version and sends the request through NewVersionPresenter, which replies
 * through showNewVersionInfo or showNetError. initData writes to tvVersion, so it relies on
 * initToolBar having run before it.
 */
package com.norvavex.smallpushpin.mine.about;

import android.os.Bundle;
import android.widget.TextView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.mine.about.bean.NewVersionBean;
import com.norvavex.smallpushpin.mine.about.contract.NewVersionContract;
import com.norvavex.smallpushpin.mine.about.presenter.NewVersionPresenter;
import com.norvavex.smallpushpin.mine.account.AccountCancelActivity;
import com.norvavex.smallpushpin.utils.CommonUtils;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 关于：本机版本、服务器上的最新版本，以及注销账号的入口
 */
public class AboutActivity extends BaseActivity implements NewVersionContract.INewVersionView {

    private TextView tvVersion;
    private TextView tvNewVersion;
    private NewVersionContract.INewVersionPresenter newVersionPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initToolBar() {
        tvVersion = findViewById(R.id.tv_version);
        tvNewVersion = findViewById(R.id.tv_new_version);
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_account_cancel).setOnClickListener(v -> startActivity(AccountCancelActivity.class));
    }

    @Override
    public void initData() {
        // Shows the numeric version code from CommonUtils after the prefix, not a version name.
        tvVersion.setText("版本" + CommonUtils.getVersionCode(this));
        newVersionPresenter = new NewVersionPresenter(this);
        Map<String, Object> params = new HashMap<>();
        // Phone and token are read from the login state held by the application singleton.
        params.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        params.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        params.put("platform", "Android");
        try {
            // The three params are turned into one JSON string and encrypted with CryptLibHelper
            // using the given key and IV, and only that ciphertext goes to the presenter; if
            // encryption throws, the error is only logged and no request is sent.
            String encryptParams = CryptLibHelper.encryptData(new JSONObject(params).toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            newVersionPresenter.getNewVersionFromNet(encryptParams, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void showNewVersionInfo(String result) {
        // If the reply can't be parsed into a NewVersionBean the result is null and the
        // latest-version text stays as it was; otherwise it shows the name and puts the
        // description on a second line.
        NewVersionBean bean = JsonUtils.getResponseObject(result, NewVersionBean.class);
        if (bean != null) {
            tvNewVersion.setText("最新版本 " + bean.getVersionName() + "\n" + bean.getDescription());
        }
    }

    @Override
    public void showNetError(String s) {
        ToastUtils.showShort(this, s);
    }
}
