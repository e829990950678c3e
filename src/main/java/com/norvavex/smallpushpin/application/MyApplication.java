/*
 * In onCreate, opens the greenDAO database, registers activity callbacks, creates the two
 * presenters, observes the process lifecycle and subscribes to EventBus. Each of the two reports
 * runs the same way: a new row is stored, then the whole table is loaded, turned into a JSON list,
 * wrapped with the user's mobile, token and building id, encrypted and sent. The rows sent are
 * remembered in a reporting field, which blocks a second send. When the answer comes, exactly
 * those rows are deleted and the table is reported again to pick up rows added meanwhile.
 * getEdenApi creates the EdenApi on the stored instance, so it needs onCreate to have run.
 */
package com.norvavex.smallpushpin.application;

import android.app.Application;
import android.text.TextUtils;

import com.intelspace.library.EdenApi;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.application.contract.MyApplicationContract;
import com.norvavex.smallpushpin.application.contract.ReportKeyContract;
import com.norvavex.smallpushpin.application.presenter.MyApplicationPresenter;
import com.norvavex.smallpushpin.application.presenter.ReportKeyPresenter;
import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;
import com.norvavex.smallpushpin.greendao.DaoMaster;
import com.norvavex.smallpushpin.greendao.DaoSession;
import com.norvavex.smallpushpin.greendao.bean.AppUseTimeBean;
import com.norvavex.smallpushpin.greendao.bean.keyUseDataBean;
import com.norvavex.smallpushpin.lekai.OperationBean;
import com.norvavex.smallpushpin.manager.ActivityLifecycleListener;
import com.norvavex.smallpushpin.utils.CryptLibHelper;
import com.norvavex.smallpushpin.utils.DateUtils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Also reports in the background: the app's use time (one AppUseTimeBean row from each return to
 * the foreground until the app goes to the background) and each key use (a keyUseDataBean row per
 * unlock result, event 10006 of OperationService). Rows are kept until the server took them. Its
 * own requests last as long as the process, so the application is their lifecycle.
 */
public class MyApplication extends Application implements MyApplicationContract.IMyApplicationView,
        ReportKeyContract.IReportKeyView, LifecycleProvider<Object> {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;
    private MyApplicationContract.IMyApplicationPresenter myApplicationPresenter;
    private ReportKeyContract.IReportKeyPresenter reportKeyPresenter;
    /**
     * Non-null only while a report is in flight. It holds exactly the rows that were sent, so rows
     * inserted later survive the delete on success.
     */
    private List<AppUseTimeBean> reportingAppUseTimes;
    private List<keyUseDataBean> reportingKeyUses;
    /**
     * A single instance, so onTerminate removes the same observer that onCreate added.
     */
    private final AppUseTimeChecker appUseTimeChecker = new AppUseTimeChecker();

    private DaoSession daoSession;

    private EdenApi edenApi;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        daoSession = DaoMaster.newDevSession(this, "smallpushpin.db");
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        myApplicationPresenter = new MyApplicationPresenter(this);
        reportKeyPresenter = new ReportKeyPresenter(this);
        // These are process-wide start and stop events, so moving between activities does not end
        // a use-time session.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appUseTimeChecker);
        // Needed for onReceiveEvent to receive events.
        EventBusUtils.register(this);
    }

    @Override
    public void onTerminate() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appUseTimeChecker);
        EventBusUtils.unregister(this);
        super.onTerminate();
    }

    /**
     * 应用使用时长：回到前台记开始，退到后台记结束并上报
     */
    private class AppUseTimeChecker implements LifecycleObserver {
        private String openTime;

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onAppForeground() {
            // Marks the start of the session that the next ON_STOP closes.
            openTime = DateUtils.getNowDate();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onAppBackground() {
            // The row is stored before the report is attempted, so a blocked or failed report
            // leaves it for a later one.
            daoSession.getAppUseTimeBeanDao().insert(new AppUseTimeBean(null, openTime, DateUtils.getNowDate()));
            reportAppUseLog();
        }
    }

    /**
     * 上报尚未上报的使用时长（需已登录）
     */
    private void reportAppUseLog() {
        // Loads every stored row, including rows left over from earlier failed or blocked reports.
        List<AppUseTimeBean> rows = daoSession.getAppUseTimeBeanDao().loadAll();
        // One report at a time: rows that come while one waits go once its answer came.
        if (reportingAppUseTimes != null || rows.isEmpty() || TextUtils.isEmpty(getTokenStatu().getToken())) {
            // In each of these cases the rows stay stored and are tried again on the next ON_STOP
            // or success answer.
            return;
        }
        JSONArray list = new JSONArray();
        for (AppUseTimeBean row : rows) {
            // Each row becomes one object with openTime and closeTime.
            Map<String, Object> item = new HashMap<>();
            item.put("openTime", row.getOpenTime());
            item.put("closeTime", row.getCloseTime());
            list.put(new JSONObject(item));
        }
        try {
            // If encryption throws, the reporting field stays null, so the next report is not
            // blocked.
            String content = CryptLibHelper.encryptData(reportParams("appUseLogList", list).toString(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            // Set just before sending, after encryption has succeeded.
            reportingAppUseTimes = rows;
            myApplicationPresenter.getMyApplicationFromNet(content, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMyApplicationInfo(String appResultStr) {
        // An answer that arrives with no report pending changes nothing. Otherwise the loop ends
        // once reportAppUseLog finds the table empty.
        if (reportingAppUseTimes != null) {
            daoSession.getAppUseTimeBeanDao().deleteInTx(reportingAppUseTimes);
            reportingAppUseTimes = null;
            reportAppUseLog();
        }
    }

    /**
     * 开锁结果：记下并上报
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {
        // Only code 10006 is handled, and its data must be an OperationBean.
        if (event.getCode() == 10006) {
            OperationBean operation = (OperationBean) event.getData();
            // Stores the device MAC, the result code as a string and the current time.
            daoSession.getKeyUseDataBeanDao().insert(new keyUseDataBean(null, operation.getDevice_mac(),
                    String.valueOf(operation.getCode()), DateUtils.getNowDate()));
            reportKeyData();
        }
    }

    private void reportKeyData() {
        List<keyUseDataBean> rows = daoSession.getKeyUseDataBeanDao().loadAll();
        // One report at a time, as for the use time.
        if (reportingKeyUses != null || rows.isEmpty() || TextUtils.isEmpty(getTokenStatu().getToken())) {
            return;
        }
        JSONArray list = new JSONArray();
        for (keyUseDataBean row : rows) {
            Map<String, Object> item = new HashMap<>();
            item.put("deviceMac", row.getDeviceMac());
            // The code was stored as a string, so it is sent as a string.
            item.put("code", row.getCode());
            item.put("useTime", row.getUseTime());
            list.put(new JSONObject(item));
        }
        try {
            String content = CryptLibHelper.encryptData(reportParams("keyDataList", list).toString(),
                    "YOUR_ENCRYPTION_KEY", "YOUR_ENCRYPTION_IV");
            reportingKeyUses = rows;
            reportKeyPresenter.getReportKeyFromNet(content, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showReportKeyInfo(String appResultStr) {
        if (reportingKeyUses != null) {
            // Like the use-time answer: delete exactly the rows sent, then report any rows stored
            // since.
            daoSession.getKeyUseDataBeanDao().deleteInTx(reportingKeyUses);
            reportingKeyUses = null;
            reportKeyData();
        }
    }

    /**
     * Both reports share this wrapper, and the list goes under the key passed in.
     */
    private JSONObject reportParams(String listName, JSONArray list) throws Exception {
        JSONObject params = new JSONObject();
        params.put("mobile", getTokenStatu().getPhone());
        params.put("token", getTokenStatu().getToken());
        params.put("buildingId", getTokenStatu().getDefaultBuildingId());
        params.put(listName, list);
        return params;
    }

    // A report that fails keeps its rows for the next report, which may then start. The error
    // doesn't tell which of the two reports failed, so both may.
    @Override
    public void showNetError(String message) {
        reportingAppUseTimes = null;
        reportingKeyUses = null;
    }

    @Override
    public boolean isShowDialog() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public Observable<Object> lifecycle() {
        // never() emits nothing, so a transformer bound to it never cuts a request short.
        return Observable.never();
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(Object event) {
        // The event is ignored, so both bind methods return the same never-ending transformer.
        return RxLifecycle.bind(lifecycle());
    }

    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bind(lifecycle());
    }

    /**
     * 登录状态
     */
    public UserState getTokenStatu() {
        // Returns the UserState singleton, and reportParams reads it three times.
        return UserState.getInstance();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 乐开门锁 SDK，首次使用时创建
     */
    public static EdenApi getEdenApi() {
        // Created on the first call and reused afterwards, through the instance set in onCreate.
        if (instance.edenApi == null) {
            instance.edenApi = new EdenApi(instance);
        }
        return instance.edenApi;
    }
}
