/*
 * Shows the buildings returned by the server in a list and reloads that list as the user types in
 * the search field. Each request goes through getSchoolInfo, which puts the user's mobile and
 * token from the application-wide token status into a map along with the name filter, turns the
 * map into JSON, encrypts it and hands it to a presenter. The presenter answers through
 * showQuaryBuildingListInfo, which refills the adapter and attaches the row click handler. A click
 * copies the row's fields into the same token status object and sends a second encrypted request
 * through setBuildingId. That request's answer arrives in showSetDefaultBuildingInfo.
 */
package com.norvavex.smallpushpin.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.main.adapter.ChooseSchoolAdapter;
import com.norvavex.smallpushpin.main.bean.AllBuildingNameBean;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildingListContract;
import com.norvavex.smallpushpin.mine.binddevice.contract.SetDefaultBuildingContract;
import com.norvavex.smallpushpin.mine.binddevice.presenter.QuaryBuildingListPresenter;
import com.norvavex.smallpushpin.mine.binddevice.presenter.SetDefaultBuildingPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.view.HWEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//全部学校
public class AllSchoolActivity extends BaseActivity
        implements QuaryBuildingListContract.IQuaryBuildingListView, SetDefaultBuildingContract.ISetDefaultBuildingView, View.OnClickListener {


    /**
     * Lists the buildings the server returns and filters them by name. Choosing one makes it the
     * default building and then opens the main screen, NewMainActivity.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bind_device)
    TextView tvBindDevice;
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search_school)
    HWEditText etSearchSchool;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_allschool)
    RecyclerView rvAllschool;
    @BindView(R.id.iv_adver_close_icon)
    ImageView ivAdverCloseIcon;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    private LinearLayoutManager mLayoutManager;
    private MaterialHeader mMaterialHeader;

    ChooseSchoolAdapter adapter;

    private QuaryBuildingListContract.IQuaryBuildingListPresenter quaryBuildingListPresenter;
    private Map<String, Object> quarybuildinglistparams;
    private SetDefaultBuildingContract.ISetDefaultBuildingPresenter setDefaultBuildingPresenter;
    private Map<String, Object> setdefaultbuildingparams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_school);
        ButterKnife.bind(this);
        // Writes false under the "main_pop_show_type" preference key every time this screen is
        // created.
        SharedPreferenceUtils.put("main_pop_show_type", false);
    }


    @Override
    public void initToolBar() {
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so it can skip re-measuring itself when rows are replaced.
        rvAllschool.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rvAllschool.setLayoutManager(mLayoutManager);
        adapter = new ChooseSchoolAdapter(this);
        rvAllschool.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        ivAdverCloseIcon.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getSchoolInfo("");
    }

    @Override
    public void loadData() {

    }

    /**
     * Holds the field's text from just before an edit. It is set in beforeTextChanged and read in
     * afterTextChanged.
     */
    private CharSequence temp;//监听前的文本

    @Override
    protected void onResume() {
        super.onResume();
        // Connectivity is checked on every resume. When offline, the network panel replaces the
        // no-data panel, a toast is shown and no text listener is attached on this resume.
        if (NetWorkUtils.isNetworkAvailable()) {
            rlNetwork.setVisibility(View.GONE);
            etSearchSchool.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    temp = s;
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (temp.length() > 0) {
                        getSchoolInfo(s.toString());
                    } else {
                        getSchoolInfo("");
                    }
                }
            });
        } else {
            rlNoData.setVisibility(View.GONE);
            rlNetwork.setVisibility(View.VISIBLE);
            ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_adver_close_icon:
                // Clearing the text fires the watcher added in onResume, if one was attached.
                // Either branch of that watcher then requests the list with an empty name.
                etSearchSchool.setText("");
                break;
            case R.id.iv_refresh:
                if (NetWorkUtils.isNetworkAvailable()) {
                    // Refresh sends the text currently in the search field, so any active filter
                    // is kept.
                    getSchoolInfo(etSearchSchool.getText().toString());
                } else {
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The presenter and the parameter map are created on first use and reused afterwards. The map
     * is cleared before each fill so no key from an earlier request remains. initData and a
     * cleared search field both call this with an empty name. If encryption throws, the stack
     * trace is printed and no request is sent, so the list keeps its current rows.
     */
    private void getSchoolInfo(String name) {
        if (quaryBuildingListPresenter == null) {
            quaryBuildingListPresenter = new QuaryBuildingListPresenter(this);
        }
        if (quarybuildinglistparams == null) {
            quarybuildinglistparams = new HashMap<>();
        }
        quarybuildinglistparams.clear();
        quarybuildinglistparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        quarybuildinglistparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        quarybuildinglistparams.put("name", name);
        // The body has three keys, for example {"mobile":…,"token":…,"name":"ab"}. Their order
        // follows the HashMap, not the put calls.
        JSONObject jsonObject = new JSONObject(quarybuildinglistparams);
        try {
            String encryptData = CryptLibHelper.encryptData(jsonObject.toString(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            quaryBuildingListPresenter.getQuaryBuildingListFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQuaryBuildingListInfo(String result) {
        // The old rows are removed before the new ones are added, so each response replaces the
        // whole list rather than appending to it. The no-data panel is shown when the returned
        // list is null or empty.
        AllBuildingNameBean bean = JsonUtils.getResponseObject(result, AllBuildingNameBean.class);
        adapter.remove();
        adapter.addAll(bean.getData());
        if (bean.getData() == null || bean.getData().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.GONE);
        }
        // The click handler is set again on every response and receives the DataBean of the
        // clicked row.
        adapter.setItemClick(new IDialogResultListener<AllBuildingNameBean.DataBean>() {
            @Override
            public void onDataResult(AllBuildingNameBean.DataBean data) {
                // The default-building request is started first. The lines below then copy the
                // chosen row into the token status object held by MyApplication, where other
                // screens can read it.
                setBuildingId(data.getBuildingId());
                MyApplication.getInstance().getTokenStatu().setBluetoothOpen(data.isBluetoothOpen());
                Log.i("awgewaegg", "onDataResult:111 " + data.isBluetoothOpen());
                Log.i("awgewaegg", "onDataResult: 222" + MyApplication.getInstance().getTokenStatu().isBluetoothOpen());
                MyApplication.getInstance().getTokenStatu().setDefaultBuildingName(data.getName());
                // The Long id is stored as text, so 42 becomes "42".
                MyApplication.getInstance().getTokenStatu().setDefaultBuildingId(data.getBuildingId() + "");
                MyApplication.getInstance().getTokenStatu().setBadge(data.getBadge());
                MyApplication.getInstance().getTokenStatu().setUserName(data.getKeyUserName());
                MyApplication.getInstance().getTokenStatu().setDeviceConfig(data.isIsDeviceConfig());
                MyApplication.getInstance().getTokenStatu().setPasswordConfig(data.isIsPasswordConfig());
                // The key user type is narrowed with shortValue, so values outside the short range
                // wrap.
                MyApplication.getInstance().getTokenStatu().setKeyUserType(data.getKeyUserType().shortValue());
                MyApplication.getInstance().getTokenStatu().setKeyUserTypeName(data.getKeyUserTypeName());
                MyApplication.getInstance().getTokenStatu().setPrivilegeType(data.getPrivilegeType());
            }
        });
    }

    /**
     * Follows the same lazy-create, clear, fill, encrypt and send steps as getSchoolInfo, with
     * buildingId in place of name. The boxed Long goes into the JSON as a number. If encryption
     * fails the request is not sent, so the screen stays open.
     */
    private void setBuildingId(Long buildingId) {
        if (setDefaultBuildingPresenter == null) {
            setDefaultBuildingPresenter = new SetDefaultBuildingPresenter(this);
        }
        if (setdefaultbuildingparams == null) {
            setdefaultbuildingparams = new HashMap<>();
        }
        setdefaultbuildingparams.clear();
        setdefaultbuildingparams.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        setdefaultbuildingparams.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        setdefaultbuildingparams.put("buildingId", buildingId);
        JSONObject jsonObject = new JSONObject(setdefaultbuildingparams);
        try {
            String encryptData = CryptLibHelper.encryptData(jsonObject.toString(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            setDefaultBuildingPresenter.getSetDefaultBuildingFromNet(encryptData, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSetDefaultBuildingInfo(String result) {
        // The result string is not read. Any response leads to the main screen and closes this
        // screen.
        AllSchoolActivity.this.startActivity(NewMainActivity.class);
        finish();
    }
}
