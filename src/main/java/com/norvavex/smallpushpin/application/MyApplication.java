package com.norvavex.smallpushpin.application;

import android.app.Application;

import com.intelspace.library.EdenApi;
import com.norvavex.smallpushpin.constant.UserState;
import com.norvavex.smallpushpin.greendao.DaoMaster;
import com.norvavex.smallpushpin.greendao.DaoSession;
import com.norvavex.smallpushpin.manager.ActivityLifecycleListener;

public class MyApplication extends Application {

    private static MyApplication instance;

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
    }

    /**
     * 登录状态
     */
    public UserState getTokenStatu() {
        return UserState.getInstance();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 乐开门锁 SDK，首次使用时创建
     */
    public static EdenApi getEdenApi() {
        if (instance.edenApi == null) {
            instance.edenApi = new EdenApi(instance);
        }
        return instance.edenApi;
    }
}
