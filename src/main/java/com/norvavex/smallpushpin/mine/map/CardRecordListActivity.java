/*
 * Shows a paged list of card records filtered by a start date and a stop date. One shared time
 * picker fills either date, depending on which row was tapped. The query button checks the network
 * and the dates. Pull-to-refresh and the retry icon restart from offset 0, while load-more moves
 * the offset forward one page. Each request puts the user's phone, token, building, dates and
 * paging values into a JSON object, encrypts it and sends it through QuerySignListPresenter.
 * Results come back to showQuerySignListInfo, which replaces or appends adapter rows, and
 * showNetError moves the offset back. The startIndex field links all these steps.
 */
package com.norvavex.smallpushpin.mine.map;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.base.BaseActivity;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.mine.map.adapter.CardRecordListAdapter;
import com.norvavex.smallpushpin.mine.map.bean.CardRecorrdListBean;
import com.norvavex.smallpushpin.mine.map.contract.QuerySignListContract;
import com.norvavex.smallpushpin.mine.map.presenter.QuerySignListPresenter;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.norvavex.smallpushpin.utils.JsonUtils;
import com.norvavex.smallpushpin.utils.NetWorkUtils;
import com.norvavex.smallpushpin.utils.SpacesItemDecoration;
import com.norvavex.smallpushpin.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CardRecordListActivity extends BaseActivity implements QuerySignListContract.IQuerySignListView, View.OnClickListener {
    @BindView(R.id.view_title)
    View viewTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_my_key)
    TextView tvMyKey;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_time_show)
    TextView tvStartTimeShow;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_stop_time)
    TextView tvStopTime;
    @BindView(R.id.tv_stop_time_show)
    TextView tvStopTimeShow;
    @BindView(R.id.rl_stop_time)
    RelativeLayout rlStopTime;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.rv_card_record)
    RecyclerView rvCardRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.rl_network)
    RelativeLayout rlNetwork;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;

    /**
     * Created on the first request and reused after that, with this activity as its view.
     */
    private QuerySignListContract.IQuerySignListPresenter querySignListPresenter;
    /**
     * Reused parameter map; it is cleared before each request so that no value from an earlier
     * query survives.
     */
    private Map<String, Object> querysignlistparams;
    private LinearLayoutManager mLayoutManager;
    private CardRecordListAdapter adapter;
    private TimePickerView pvTime ;
    private MaterialHeader mMaterialHeader;

    private String start_choiceTime;
    private String stop_choiceTime;

    /**
     * Offset of the page most recently requested. showQuerySignListInfo reads it to choose between
     * replacing and appending, so every caller sets it before a request goes out.
     */
    private int startIndex = 0;
    private int pageSize = 10;
    /**
     * Which date the picker is filling: 1 for start, 2 for stop. The initial -1 means a selection
     * changes neither date.
     */
    private int time_choose_type = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_record_list);
        ButterKnife.bind(this);

        // The refresh header declared in the layout must be a MaterialHeader, or this cast fails.
        mMaterialHeader = (MaterialHeader) refreshLayout.getRefreshHeader();
        mMaterialHeader.setColorSchemeColors(getResources().getColor(R.color.COLOR_BLACK_FCBD23));
    }

    @Override
    public void initToolBar() {
        rvCardRecord.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rvCardRecord.addItemDecoration(new SpacesItemDecoration((int)getResources().getDimension(R.dimen.dimens_15_dp)));
        rvCardRecord.setLayoutManager(mLayoutManager);
        // The adapter is created once here. showQuerySignListInfo later clears it or appends to
        // it, so it holds every page loaded so far.
        adapter = new CardRecordListAdapter(this);
        rvCardRecord.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        rlStartTime.setOnClickListener(this);
        rlStopTime.setOnClickListener(this);
        btnSelect.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // On first entry no date has been picked yet, so this request carries null begin and end
        // dates and starts at offset 0.
        if (NetWorkUtils.isNetworkAvailable()){
            rlNetwork.setVisibility(View.GONE);
            rlNoData.setVisibility(View.GONE);
            startIndex = 0;
            getCardRecordList(start_choiceTime, stop_choiceTime, startIndex, pageSize);
        }else{
            rlNetwork.setVisibility(View.VISIBLE);
            rlNoData.setVisibility(View.GONE);
            btnSelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadData() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at offset 0, so the response replaces the list instead of
                // being appended to it.
                startIndex = 0;
                getCardRecordList(start_choiceTime, stop_choiceTime, startIndex, pageSize);
                // The refresh indicator closes after 2000 ms whatever the outcome, because this
                // listener does not wait for the response.
                refreshLayout.finishRefresh(2000);
            }
        });

        // Produces year-month-day strings, the form sent as beginDate and endDate and passed to
        // the date comparison on query.
        final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances one page, for example from 0 to 10 to 20. Because the offset is then
                // non-zero, showQuerySignListInfo appends the new rows.
                startIndex = startIndex + pageSize;
                getCardRecordList(start_choiceTime, stop_choiceTime, startIndex, pageSize);
                refreshLayout.finishLoadMore(2000);
            }
        });

        // pvTime is only built here, so taps on the date rows depend on loadData having run first.
        // Both rows share this picker, which is why onClick sets time_choose_type before each
        // show().
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (time_choose_type == 1){
                    start_choiceTime = formatter.format(date);
                    tvStartTimeShow.setText(start_choiceTime);
                }else if (time_choose_type == 2){
                    stop_choiceTime = formatter.format(date);
                    tvStopTimeShow.setText(stop_choiceTime);
                }
            }
        }).setTitleText("请选择年月日").setTitleSize(12).setSubCalSize(14)
                .setSubmitColor(getResources().getColor(R.color.COLOR_BLACK_FCBD23)).setCancelColor(getResources().getColor(R.color.COLOR_GRAY_999999))
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_start_time:
                time_choose_type = 1;
                pvTime.show();
                break;
            case R.id.rl_stop_time:
                time_choose_type = 2;
                pvTime.show();
                break;
            // Checks run in order: network, start date, stop date, then
            // DateUtils.isDateOneNotBigger on the two dates. Each failed check shows a toast and
            // sends nothing.
            case R.id.btn_select:
                if (NetWorkUtils.isNetworkAvailable()){
                    rlNetwork.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(start_choiceTime)){
                        if (!TextUtils.isEmpty(stop_choiceTime)){
                            boolean conformDate = DateUtils.isDateOneNotBigger(start_choiceTime, stop_choiceTime);
                            if (conformDate){
                                // A new query starts from offset 0 so its results replace the old
                                // list.
                                startIndex = 0;
                                getCardRecordList(start_choiceTime, stop_choiceTime, startIndex, pageSize);
                            }else {
                                ToastUtils.showShort(this, "时间选择有误，结束时间不能小于开始时间");
                            }
                        }else {
                            ToastUtils.showShort(this, "请选择结束时间");
                        }
                    }else {
                        ToastUtils.showShort(this, "请选择开始时间");
                    }
                }else{
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            // Retry works like initData but keeps any picked dates and adds a toast when the
            // network is still missing.
            case R.id.iv_refresh:
                if (NetWorkUtils.isNetworkAvailable()){
                    rlNetwork.setVisibility(View.GONE);
                    rlNoData.setVisibility(View.GONE);
                    startIndex = 0;
                    getCardRecordList(start_choiceTime, stop_choiceTime, startIndex, pageSize);
                }else{
                    ToastUtils.showShort(this, "网络状态不佳，请检查您的网络");
                    rlNetwork.setVisibility(View.VISIBLE);
                    rlNoData.setVisibility(View.GONE);
                    btnSelect.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 条件查询刷卡记录
     * @param beginDate
     * @param endDate
     */
    private void getCardRecordList(String beginDate, String endDate, int startIndex, int pageSize) {
        String keyStr = "YOUR_ENCRYPTION_KEY";
        String ivStr = "YOUR_ENCRYPTION_IV";
        // The token state supplies the phone and token; buildingId is read from the same state
        // through a second lookup.
        UserState statu = MyApplication.getInstance().getTokenStatu();
        if (querySignListPresenter == null) {
            querySignListPresenter = new QuerySignListPresenter(this);
        }
        if (querysignlistparams == null) {
            querysignlistparams = new HashMap<>();
        }
        // Clearing the map first means each request carries only the seven values put below.
        querysignlistparams.clear();
        querysignlistparams.put("mobile", statu.getPhone());
        querysignlistparams.put("token", statu.getToken());
        querysignlistparams.put("buildingId", MyApplication.getInstance().getTokenStatu().getDefaultBuildingId());
        querysignlistparams.put("beginDate", beginDate);
        querysignlistparams.put("endDate", endDate);
        querysignlistparams.put("startIndex", startIndex);
        querysignlistparams.put("pageSize", pageSize);

        // Each map entry becomes a JSON field, and the whole JSON text is encrypted with
        // CryptLibHelper before it reaches the presenter.
        JSONObject object = new JSONObject(querysignlistparams);
        try {
            String encode = CryptLibHelper.encryptData(object.toString(), keyStr, ivStr);
            querySignListPresenter.getQuerySignListFromNet(encode, this);
        } catch (Exception ignored) {ignored.printStackTrace();}
    }

    /**
     * 请求数据返回的数据
     * @param response
     */
    @Override
    public void showQuerySignListInfo(String response) {
        CardRecorrdListBean bean = JsonUtils.getResponseObject(response, CardRecorrdListBean.class);
        // Offset 0 means a fresh query or a refresh. The old rows are removed, and the no-data
        // pane shows when the first page is empty; later pages only hide that pane.
        if(startIndex == 0){
            adapter.remove();
            if (bean.getData() == null || bean.getData().size() == 0){
                rlNoData.setVisibility(View.VISIBLE);
                Log.i("awgewa", "showQuerySignListInfo: ");
            }else{
                rlNoData.setVisibility(View.GONE);
            }
        }else{
            rlNoData.setVisibility(View.GONE);
        }

        adapter.addAll(bean.getData());
        // Load-more is turned off once the adapter holds as many rows as totalCount. For example,
        // with totalCount 23 and pageSize 10, pages of 10, 10 and 3 reach 23 after offset 20.
        if (bean.getTotalCount() == adapter.getAllData().size()){
            refreshLayout.setEnableLoadMore(false);
        }else{
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void showNetError(String msg) {
        // The base handling of the message runs first. Only offsets above 0 are rolled back, so a
        // failed first page stays at 0.
        super.showNetError(msg);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (startIndex > 0) {
            startIndex = startIndex - pageSize;
        }
    }
}
