/*
 * Shows the current user's leave applications in a list, with separate views for no network and no
 * data. init builds the list and its adapter. loadData checks connectivity and, when online, sends
 * an encrypted request through a presenter, which calls back into showLeaveListInfo with the
 * response text. The request carries the phone, token and default building id read from the
 * application's shared token state. Tapping a row stores that row's id in the same state before
 * the detail screen opens.
 */
package com.norvavex.smallpushpin.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseFragment;
import com.norvavex.smallpushpin.mine.leave.LeaveDetailActivity;
import com.norvavex.smallpushpin.mine.leave.adapter.LeaveListAdapter;
import com.norvavex.smallpushpin.mine.leave.bean.LeaveListBean;
import com.norvavex.smallpushpin.mine.leave.contract.LeaveListContract;
import com.norvavex.smallpushpin.mine.leave.presenter.LeaveListPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.OneClickUtils;
import com.youth.banner.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 请假列表页面实现
 **/
public class LeaveFragment extends BaseFragment implements LeaveListContract.ILeaveListView {


    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;  //标题栏
    @BindView(R.id.iv_add)
    ImageView mIvAdd;  //发起申请  + 号
    @BindView(R.id.rv_center)
    RecyclerView mRvCenter;   //中间请假列表
    @BindView(R.id.iv_wifi_network_no)
    ImageView mIvWifiNetworkNo;   //无网
    @BindView(R.id.tv_nonetwork_one)
    TextView mTvNonetworkOne;
    @BindView(R.id.tv_nonetwork_two)
    TextView mTvNonetworkTwo;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.rl_network)
    RelativeLayout mRlNetwork; //没有网
    @BindView(R.id.iv_no_data_info)
    ImageView mIvNoDataInfo;
    @BindView(R.id.tv_no_data_info)
    TextView mTvNoDataInfo;
    @BindView(R.id.rl_no_data)
    RelativeLayout mRlNoData;  //无数据


    /**
     * Created on the first fetch and reused for later ones; it receives this fragment as its view.
     */
    private LeaveListContract.ILeaveListPresenter presenter;
    private LeaveListAdapter mAdapter;    //请假列表适配器

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leave;
    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        setTopBarLayout(mLayoutTitle);
        //列表初始化
        mRvCenter.setLayoutManager(new LinearLayoutManager(act));
        // setListener installs the row click handler on this adapter, so it relies on init having
        // run first.
        mAdapter = new LeaveListAdapter(act);
        mRvCenter.setAdapter(mAdapter);
    }

    @Override
    public void loadData() {
        if (NetWorkUtils.isNetworkAvailable()){
            // The no-network view is hidden before the request, so a later load that finds the
            // network available clears it. When offline, no request is sent and the list keeps
            // what it showed.
            mRlNetwork.setVisibility(View.GONE);
            getLeaveListInfo();  //获取请假列表
        }else {
            mRlNetwork.setVisibility(View.VISIBLE);
        }
    }

    //设置点击事件
    @Override
    public void setListener() {

        mIvAdd.setOnClickListener(view -> {
            if (OneClickUtils.isFastClick()) {
                return;
            }
        });

        //Item条目  点击  打开请假详情
        mAdapter.setItemClick(bean -> {
            //获取ID
            MyApplication.getInstance().getTokenStatu().setLeaveId(bean.getId()+"");
            if (OneClickUtils.isFastClick()) {
                return;
            }
            //打开请假详情
            if (getActivity() != null) {
                startActivity(new Intent(getActivity(), LeaveDetailActivity.class));
            }
        });
    }


    /**
     * 获取请假列表网络请求
     */
    private void getLeaveListInfo() {
        if (presenter == null) {
            presenter = new LeaveListPresenter(LeaveFragment.this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", MyApplication.getInstance().getTokenStatu().getPhone());
        map.put("token", MyApplication.getInstance().getTokenStatu().getToken());
        map.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        JSONObject jsonObject = new JSONObject(map);
        try {
            // The JSON text of mobile, token and buildingId is encrypted and sent as one string.
            // If encryption throws, the trace is printed and no request is made, so the screen
            // stays as it was.
            String data = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            presenter.getLeaveListFromNet(data, LeaveFragment.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //请假列表请求成功
    @Override
    public void showLeaveListInfo(String data) {
        // The response is parsed into a LeaveListBean and logged back as JSON before any view
        // changes.
        LeaveListBean bean = JsonUtils.getResponseObject(data, LeaveListBean.class);
        LogUtils.e("请求成功:" + JsonUtils.toJson(bean));
        // A response arriving means the request got through, so the no-network view is hidden in
        // both branches below.
        mRlNetwork.setVisibility(View.GONE);
        // A non-empty list replaces the adapter contents. A null bean, a null list or zero
        // entries empties it and shows the no-data view instead.
        if (bean != null && bean.getBuildingLeaveApplicationList() != null && bean.getBuildingLeaveApplicationList().size() > 0) {
            mAdapter.remove();
            mAdapter.addAll(bean.getBuildingLeaveApplicationList());
            mRlNoData.setVisibility(View.GONE);
        } else {
            mAdapter.remove();
            mRlNoData.setVisibility(View.VISIBLE);
        }
    }



}
