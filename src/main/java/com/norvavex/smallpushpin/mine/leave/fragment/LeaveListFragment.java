/*
 * Shows the user's leave applications for their default building in a pull-to-refresh list.
 * initData sets up the list, its item click and the refresh listener, then fetches once if the
 * network is up. getLeaveListInfo builds a JSON body from the shared token state, encrypts it and
 * hands it to a lazily created presenter constructed with this view. showLeaveListInfo and
 * showNetError are this view's side of the list contract. The retry icon and the pull gesture both
 * go through getLeaveListInfo, while the network-error and no-data rows are toggled along these
 * paths.
 */
package com.norvavex.smallpushpin.mine.leave.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseFragment;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.leave.LeaveDetailActivity;
import com.norvavex.smallpushpin.mine.leave.adapter.LeaveListAdapter;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveListBean;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveListContract;
import com.norvavex.smallpushpin.mine.leave.presenter.LeaveListPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LeaveListFragment extends BaseFragment implements View.OnClickListener, LeaveListContract.ILeaveListView{
    @BindView(R.id.rv_mykey)
    RecyclerView rvMykey;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    /**
     * The activity is captured in onCreate and used for the layout manager, adapter, intent and
     * toasts, so it is null before onCreate runs.
     */
    private Context context;
    private MaterialHeader mMaterialHeader;
    private LinearLayoutManager mLayoutManager;
    private LeaveListAdapter adapter;
    private LeaveListContract.ILeaveListPresenter presenter;
    /**
     * Request parameters reused across calls. They are cleared before each fill so that no key
     * from an earlier request lingers.
     */
    private Map<String, Object> params;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates fragment_leave_list itself with attachToRoot false, so the container adds the
        // returned view.
        return inflater.inflate(R.layout.fragment_leave_list, container, false);
    }
    @Override
    public void setListener() {
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The cast assumes the layout's refresh header is a MaterialHeader; any other header type
        // throws ClassCastException here.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.COLOR_BLACK_FCBD23));
        mLayoutManager = new LinearLayoutManager(context);
        // The int cast turns the dimens_15_dp spacing into whole pixels, truncating any fraction.
        rvMykey.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_15_dp)));
        rvMykey.setLayoutManager(mLayoutManager);
        adapter = new LeaveListAdapter(context);
        rvMykey.setAdapter(adapter);
        adapter.setItemClick(new IDialogResultListener<LeaveListBean.BuildingLeaveApplicationListBean>() {
            @Override
            public void onDataResult(LeaveListBean.BuildingLeaveApplicationListBean result) {
                LogUtils.e("item点击事件:"+ JsonUtils.toJson(result));
                // The clicked application's id reaches the detail screen through the shared token
                // state, not as an intent extra, so it must be stored before startActivity.
                MyApplication.getInstance().getTokenStatu().setLeaveId(result.getId()+"");
                Intent intent =new Intent();
                intent.setClass(context,LeaveDetailActivity.class);
                startActivity(intent);
            }
        });
        // If the device is offline at startup, only the network-error row is shown and no request
        // is made. The user can retry with the refresh icon or the pull gesture.
        if (NetWorkUtils.isNetworkAvailable()){
            rlNetwork.setVisibility(View.GONE);
            getLeaveListInfo();
        }else {
            rlNetwork.setVisibility(View.VISIBLE);
        }
        refreshLayout.setEnableRefresh(true);
        //禁止加载
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getLeaveListInfo();
                // The refresh animation ends after a fixed 2000 ms delay, regardless of when or
                // whether the request answers.
                refreshLayout.finishRefresh(2000);
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_refresh:
                // A retry that succeeds hides the network-error row in showLeaveListInfo. When
                // offline, only a toast asking the user to check the network appears, and the row
                // stays as it is.
                if (NetWorkUtils.isNetworkAvailable()){
                    getLeaveListInfo();
                }else {
                    ToastUtils.showShort(context,"网络状态不佳，请检查您的网络");
                }
                break;
        }

    }

    private void getLeaveListInfo(){
        if (presenter == null) {
            presenter = new LeaveListPresenter(this);
        }
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        params.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        params.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        params.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        // Example: the body is a JSON object with the keys mobile, token and buildingId. It is
        // serialized to a string and encrypted with the given key and IV strings before sending.
        JSONObject jsonObject= new JSONObject(params);
        try {
            String encrypt = CryptLibHelper.encryptData(
                    jsonObject.toString(),
                    "YOUR_ENCRYPTION_KEY",
                    "YOUR_ENCRYPTION_IV");
            presenter.getLeaveListFromNet(encrypt,this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLeaveListInfo(String message) {
        LogUtils.e("请求成功");
        rlNetwork.setVisibility(View.GONE);
        // If parsing yields null or a null list, the adapter keeps its old items but the no-data
        // row is still shown. An empty list clears the adapter and shows the row. A non-empty list
        // replaces the items and hides it.
        LeaveListBean leaveListBean= JsonUtils.getResponseObject(message,LeaveListBean.class);
        if (leaveListBean!=null &&leaveListBean.getBuildingLeaveApplicationList()!=null){
            // Clearing before addAll makes each response replace the displayed items rather than
            // append to them.
            adapter.remove();
            adapter.addAll(leaveListBean.getBuildingLeaveApplicationList());
        }
        if (leaveListBean!=null && leaveListBean.getBuildingLeaveApplicationList()!=null && leaveListBean.getBuildingLeaveApplicationList().size() != 0){
            rlNoData.setVisibility(View.GONE);
        }else {
            rlNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showNetError(String message) {
        // Errors only raise a toast; the network-error and no-data rows are left as they were.
        ToastUtils.showShort(context, message);
    }
}
