/*
 * Lists the devices bound to the user's default building as a paged, searchable list, and lets the
 * user open or unbind a device. Each request fills a parameter map with the stored phone, token
 * and ids, converts it to JSON, encrypts it with CryptLibHelper and passes it to one lazily
 * created QuaryBuildDevicePresenter, which replies through the show methods below. The startIndex
 * field is shared by search, refresh, load-more and the response handler: it is reset to 0 for a
 * fresh first page and advanced by pagenum for the next page, and the handler reads it to decide
 * whether to clear the list.
 */
package com.norvavex.smallpushpin.mine.binddevice;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.dialog.DialogFragmentHelper;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.binddevice.adapter.BindDeviceAdapter;
import com.norvavex.smallpushpin.mine.binddevice.bean.QuaryBuildDeviceBean;
import com.norvavex.smallpushpin.mine.binddevice.bean.QueryDeviceKeyBean;
import com.norvavex.smallpushpin.mine.binddevice.contract.QuaryBuildDeviceContract;
import com.norvavex.smallpushpin.mine.binddevice.presenter.QuaryBuildDevicePresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.norvavex.smallpushpin.utils.view.HWEditText;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 绑定设备
 */

public class BindDeviceActivity extends BaseActivity implements QuaryBuildDeviceContract.IQuaryBuildDeviceView,View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_bind_device)
    TextView tvBindDevice;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_binddevice)
    RecyclerView rvBinddevice;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search_device)
    HWEditText etSearchDevice;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * Created by whichever request method runs first and reused for the list, key and unbind
     * calls.
     */
    private QuaryBuildDeviceContract.IQuaryBuildDevicePresenter quarybuilddevicePresenter;//查询设备列表
    /**
     * Each request has its own reused map, cleared before filling so no key from an earlier call
     * survives.
     */
    private Map<String,Object> quarybuilddeviceparams;
    private Map<String,Object> querydevicekeylistparams;
    /**
     * Offset of the page most recently requested; showQuaryBuildDeviceInfo reads it to tell a
     * first page (0) from a later one.
     */
    private int startIndex=0;
    /**
     * Sent as pageSize and used as the load-more step, e.g. after two load-mores startIndex is 20.
     */
    private int pagenum=10;
    /**
     * Id of the last tapped device, kept so the unbind dialog callback can use it after the key
     * query returns.
     */
    private String buildingdeviceid;
    private LinearLayoutManager mLayoutManager;
    BindDeviceAdapter adapter;
    /**
     * Status of the last tapped device; 2 selects the key-query path instead of opening
     * NearbyDeviceActivity.
     */
    private int click_statu;
    private Map<String,Object> unbindbuilddeviceparams;

    private MaterialHeader mMaterialHeader;

    @Override
    public void showbindBuildDeviceInfo(String response) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_device);
        // The header is read back from the refresh layout to recolor it; the cast assumes the
        // layout's header is a MaterialHeader.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.COLOR_BLACK_FCBD23));
    }

    @Override
    public void initToolBar() {
        mLayoutManager = new LinearLayoutManager(this);
        rvBinddevice.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen
                .dimens_15_dp)));
        rvBinddevice.setLayoutManager(mLayoutManager);
        adapter = new BindDeviceAdapter(this);
        rvBinddevice.setAdapter(adapter);
        // A tapped item whose status is not 2 opens NearbyDeviceActivity with its id under the key
        // buildingdeviceid; status 2 first queries the device's keys, whose answer arrives in
        // showQueryDeviceKeyInfo.
        adapter.setItemClick(new IDialogResultListener<QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean>() {
            @Override
            public void onDataResult(QuaryBuildDeviceBean.DataBean.BuildingDeviceListBean data) {
                buildingdeviceid = data.getId()+"";
                click_statu = data.getStatus();
                if(click_statu != 2)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("buildingdeviceid",buildingdeviceid);
                    startActivity(NearbyDeviceActivity.class,bundle);
                }else {
                    queryDeviceKeylistInfo(buildingdeviceid);

                }

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The old watcher is removed before a new one is added, so repeated onResume calls do not
        // stack watchers and send duplicate searches.
        etSearchDevice.removeTextChangedListener(searchWatcher);
        etSearchDevice.addTextChangedListener(searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                temp = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                //搜索
                if(s.length()>0)
                {
                    startIndex=0;
                    quaryBuildDeviceInfo(s.toString(),startIndex+"",pagenum+"");
                }
                else {
                    startIndex=0;
                    quaryBuildDeviceInfo("",startIndex+"",pagenum+"");
                }
            }
        });
    }

    private CharSequence temp;
    private TextWatcher searchWatcher;

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        startIndex=0;
        // Without a network only the error panel is shown and no request is made; the iv_refresh
        // button retries later.
        if(NetWorkUtils.isNetworkAvailable())//有网络
        {
            rlNetwork.setVisibility(View.GONE);
            quaryBuildDeviceInfo("",startIndex+"",pagenum+"");
        }else {
            rlNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadData() {
        // Pull-to-refresh reloads the first page for the current search text; the animation ends
        // after 2000 ms whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                startIndex=0;
                String deviceid=etSearchDevice.getText().toString();
                if(deviceid==null)
                    deviceid = "";
                quaryBuildDeviceInfo(deviceid,startIndex+"",pagenum+"");
                refreshlayout.finishRefresh(2000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances by one page before requesting, e.g. from 0 to 10 and then 20, so the
                // response is appended instead of replacing the list.
                startIndex = startIndex+pagenum;
                String deviceid=etSearchDevice.getText().toString();
                if(deviceid==null)
                    deviceid = "";
                quaryBuildDeviceInfo(deviceid,startIndex+"",pagenum+"");
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_refresh://重新刷新
                if(NetWorkUtils.isNetworkAvailable())//有网络
                {
                    // The retry reloads the first page with an empty name and does not use the
                    // search text.
                    startIndex=0;
                    quaryBuildDeviceInfo("",startIndex+"",pagenum+"");
                }else {
                    ToastUtils.showShort(this,"网络状态不佳，请检查您的网络");
                }
                break;

        }
    }


    /***
     * 查询设备列表
     */
    private void quaryBuildDeviceInfo(String deviceid,String startIndex,String pagenum)
    {
        if(quarybuilddevicePresenter==null){
            quarybuilddevicePresenter=new QuaryBuildDevicePresenter(this);
        }
        if(quarybuilddeviceparams==null)
            quarybuilddeviceparams = new HashMap<>();
        quarybuilddeviceparams.clear();
        // Phone, token and default building are read from the application's stored token state at
        // call time.
        quarybuilddeviceparams.put("mobile",MyApplication.getInstance().getTokenStatu().getPhone());
        quarybuilddeviceparams.put("token",MyApplication.getInstance().getTokenStatu().getToken());
        quarybuilddeviceparams.put("name",deviceid);
        quarybuilddeviceparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        quarybuilddeviceparams.put("startIndex",startIndex);
        quarybuilddeviceparams.put("pageSize",pagenum);
        // The map's JSON text is encrypted with fixed key and IV strings, and only the ciphertext
        // is passed on, with this activity as lifecycle provider.
        JSONObject param = new JSONObject(quarybuilddeviceparams);
        try {
            String encryptdata = CryptLibHelper.encryptData(param.toString()
                    ,"APP_KEY_PLACEHOLDER","APP_IV_PLACEHOLDER");
            quarybuilddevicePresenter.getQuaryBuildDeviceFromNet(encryptdata, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQuaryBuildDeviceInfo(String response) {
        //初始化
        rlNetwork.setVisibility(View.GONE);
        QuaryBuildDeviceBean responsedata = JsonUtils.getResponseObject(response, QuaryBuildDeviceBean.class);
        // Only a first-page response clears the adapter; later pages are appended. The empty panel
        // shows when the parse result is null, the list is null or empty, or the total is below 1.
        if(startIndex==0)//第一页
        {
            adapter.remove();
            if(responsedata==null||responsedata.getData().getBuildingDeviceList()==null
                    ||responsedata.getData().getBuildingDeviceList().size()==0||responsedata.getData().getTotalCount()<1)
            {
                rlNoData.setVisibility(View.VISIBLE);
            }else {
                rlNoData.setVisibility(View.GONE);
            }
        }
        // A null parse on a later page leaves the list as it is.
        if(responsedata==null)
            return;

        adapter.addAll(responsedata.getData().getBuildingDeviceList());
        // Load-more stays on until the adapter holds exactly totalCount items, e.g. a total of 25
        // turns it off after the third page (10 + 10 + 5).
        if(  responsedata.getData().getTotalCount()==adapter.getAllData().size())
        {
            refreshLayout.setEnableLoadMore(false);
        }else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    /**
     * 查询设备钥匙列表，如果status=2的时候
     */
    private void queryDeviceKeylistInfo(String deviceid)
    {

        if(quarybuilddevicePresenter==null){
            quarybuilddevicePresenter=new QuaryBuildDevicePresenter(this);
        }
        if(querydevicekeylistparams==null)
            querydevicekeylistparams = new HashMap<>();
        querydevicekeylistparams.clear();
        querydevicekeylistparams.put("mobile",MyApplication.getInstance().getTokenStatu().getPhone());
        querydevicekeylistparams.put("token",MyApplication.getInstance().getTokenStatu().getToken());
        querydevicekeylistparams.put("deviceId",deviceid);
        JSONObject param = new JSONObject(querydevicekeylistparams);
        try {
            String encryptdata = CryptLibHelper.encryptData(param.toString()
                    ,"APP_KEY_PLACEHOLDER","APP_IV_PLACEHOLDER");
            quarybuilddevicePresenter.getwQueryDeviceKeyFromNet(encryptdata, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showQueryDeviceKeyInfo(String response) {
        QueryDeviceKeyBean datainfo = JsonUtils.getResponseObject(response, QueryDeviceKeyBean.class);
        if(datainfo==null||datainfo.getData()==null)
            return;
        // A non-empty key list opens the unlock dialog; an empty list opens the second dialog,
        // whose confirmation unbinds the tapped device.
        if(datainfo.getData().size()>0)//有钥匙
        {
            DialogFragmentHelper.showUnlockDeviceDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String s) {

                }
            },true);

        }else {//没有钥匙
            DialogFragmentHelper.showUnlockDeviceTwoDialog(getSupportFragmentManager(), new IDialogResultListener<String>() {
                @Override
                public void onDataResult(String s) {
                    // Uses the id stored when the item was tapped, not anything the dialog
                    // returns.
                    unbindBuildDeviceInfo(buildingdeviceid);
                }
            },true);

        }
    }

    /**
     * 解绑定
     */
    private void unbindBuildDeviceInfo(String buildingdeviceid)
    {
        if(quarybuilddevicePresenter==null){
            quarybuilddevicePresenter=new QuaryBuildDevicePresenter(this);
        }
        if(unbindbuilddeviceparams==null)
            unbindbuilddeviceparams = new HashMap<>();
        unbindbuilddeviceparams.clear();
        unbindbuilddeviceparams.put("mobile",MyApplication.getInstance().getTokenStatu().getPhone());
        unbindbuilddeviceparams.put("token",MyApplication.getInstance().getTokenStatu().getToken());
        unbindbuilddeviceparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        unbindbuilddeviceparams.put("buildingDeviceId",buildingdeviceid);
        JSONObject param = new JSONObject(unbindbuilddeviceparams);
        try {
            String encryptdata = CryptLibHelper.encryptData(param.toString()
                    ,"APP_KEY_PLACEHOLDER","APP_IV_PLACEHOLDER");
            quarybuilddevicePresenter.getunBindBuildDeviceFromNet(encryptdata, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showunbindBuildDeviceInfo(String response) {
        // After unbinding, the success toast is shown and the list is reloaded from the first page
        // with an empty name.
        startIndex=0;
        ToastUtils.showShort(BindDeviceActivity.this,"解绑成功");
        quaryBuildDeviceInfo("",startIndex+"",pagenum+"");
    }

    @Override
    public void showNetError(String msg) {
        // The base class handles the error first, then the message is also shown as a toast.
        super.showNetError(msg);
        ToastUtils.showShort(BindDeviceActivity.this,msg);
    }
}
