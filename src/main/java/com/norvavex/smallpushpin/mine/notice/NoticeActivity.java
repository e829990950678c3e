/*
 * Shows the signed-in user's notices for their default building in a list with pull-to-refresh.
 * Each load builds a map of phone, token and building id, encrypts its JSON text and sends it
 * through a presenter created on first use. The presenter's result arrives in showNoticeInfo,
 * which replaces the list contents, toggles the empty-state panel and makes each item open the
 * detail screen. Loads run on every resume when the network is available, on pull-down and on the
 * retry control. When offline on resume, the network panel is shown instead.
 */
package com.norvavex.smallpushpin.mine.notice;

import android.os.Bundle;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.dialog.IDialogResultListener;
import com.norvavex.smallpushpin.mine.notice.adapter.NoticeAdapter;
import com.norvavex.smallpushpin.mine.notice.bean.NoticeBean;
import com.norvavex.smallpushpin.mine.notice.contract.NoticeContract;
import com.norvavex.smallpushpin.mine.notice.presenter.NoticePresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SharedPreferenceUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NoticeActivity extends BaseActivity implements NoticeContract.INoticeView, View.OnClickListener {

    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_mykey)
    RecyclerView rvMykey;
    @BindView(R.id.tv_my_key)
    TextView tvMyKey;
    private LinearLayoutManager mLayoutManager;
    private NoticeAdapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private MaterialHeader mMaterialHeader;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    RelativeLayout ivRefresh;
    private NoticeContract.INoticePresenter noticePresenter;
    private Map<String, Object> noticeparams;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        SharedPreferenceUtils.put("main_pop_show_type", false);
        //设置刷新加载
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.COLOR_BLACK_FCBD23));
    }

    @Override
    public void initToolBar() {
        // A fixed size lets the RecyclerView skip re-measuring itself when items change.
        rvMykey.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        // Item spacing is the 15 dp dimension converted to pixels and truncated to int.
        rvMykey.addItemDecoration(new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dimens_15_dp)));
        rvMykey.setLayoutManager(mLayoutManager);
        // The adapter is created once; showNoticeInfo only empties and refills it.
        adapter = new NoticeAdapter(this);
        rvMykey.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新
        // Only pull-to-refresh is enabled; there is no paging, and each load replaces the whole
        // list.
        refreshLayout.setEnableLoadMore(false);//是否启用加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getNoticeList();
                // The header stops after a fixed 2000 ms, regardless of when the request returns.
                refreshlayout.finishRefresh(2000);//延迟2000毫秒结束刷新
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means that returning from the detail screen fetches the list
        // again.
        if (NetWorkUtils.isNetworkAvailable()) {
            rlNetwork.setVisibility(View.GONE);
            getNoticeList();
        } else {
            rlNetwork.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_refresh:
                // Connectivity is checked again on each tap. The network panel is hidden only
                // later, when showNoticeInfo receives a result.
                if (NetWorkUtils.isNetworkAvailable()) {
                    getNoticeList();
                } else {
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                }
                break;
        }
    }

    /**
     * The presenter and map are created on first use and then reused. Clearing the map before
     * filling it keeps keys from an earlier call out of this request.
     */
    private void getNoticeList() {
        UserState tokenStatu = MyApplication.getInstance().getTokenStatu();
        if (noticePresenter == null) {
            noticePresenter = new NoticePresenter(this);
        }
        if (noticeparams == null) {
            noticeparams = new HashMap<>();
        }
        noticeparams.clear();
        noticeparams.put("mobile", tokenStatu.getPhone());
        noticeparams.put("token", tokenStatu.getToken());
        noticeparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        // The map becomes a JSON object with mobile, token and buildingId; the key order in the
        // text follows the HashMap, not insertion order.
        JSONObject jsonObject = new JSONObject(noticeparams);
        try {
            // Only the encrypted string is sent. If encryption throws, the trace is printed, no
            // request is made and the list stays as it was.
            String params = CryptLibHelper.encryptData(jsonObject.toString(), "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            noticePresenter.getNoticeFromNet(params, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void showNoticeInfo(String result) {
        // A result proves the request got through, so the offline panel is hidden.
        rlNetwork.setVisibility(View.GONE);
        NoticeBean notice = JsonUtils.getResponseObject(result, NoticeBean.class);
        // Emptying first makes each response replace the list rather than append to it.
        adapter.remove();
        adapter.addAll(notice.getData());
        // The empty-state panel shows when the data list is null or has zero items.
        if (notice.getData() == null || notice.getData().size() == 0) {
            rlNoData.setVisibility(View.VISIBLE);
        } else {
            rlNoData.setVisibility(View.GONE);
        }
        // The item click listener is set again on every result.
        adapter.setItemClick(new IDialogResultListener<NoticeBean.DataBean>() {
            @Override
            public void onDataResult(NoticeBean.DataBean bean) {
                Bundle bundle = new Bundle();
                // The detail screen reads these back as notice_id and notice_haveread and uses the
                // flag to decide whether to report the notice as read.
                bundle.putInt("notice_id", bean.getId());
                bundle.putBoolean("notice_haveread", bean.isHaveRead());
                startActivity(NoticeInfoActivity.class, bundle);
            }
        });

    }
}
