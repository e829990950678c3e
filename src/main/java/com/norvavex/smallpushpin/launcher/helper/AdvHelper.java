package com.norvavex.smallpushpin.launcher.helper;

import com.norvavex.smallpushpin.application.MyApplication;
import com.norvavex.smallpushpin.greendao.bean.AdverLauncherBean;

import java.util.List;

public class AdvHelper {
    /**
     * Loads every row only to test emptiness; deleteAll runs only when at least one row exists.
     */
    public static void clearAdv() {
        if (MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao() != null) {
            List<AdverLauncherBean> list = MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().loadAll();
            if (list != null && list.size() > 0) {
                MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().deleteAll();
            }
        }
    }

    /**
     * Clears before inserting, so the table keeps a single row holding the latest json.
     */
    public static void saveAdv(String json) {
        clearAdv();
        MyApplication.getInstance().getDaoSession().getAdverLauncherBeanDao().insert(new AdverLauncherBean(json));
    }
}
