/*
 * Tracks whether the app has gone to the background and come back, using activity lifecycle
 * callbacks. A static counter of started activities answers isAppBackground. A per-instance flag,
 * refreshed on every stop by asking the system whether the app's process is in the foreground,
 * decides whether the next resume posts EventMessage 10013 through EventBusUtils. Neither value
 * changes unless this object is registered with the Application.
 */
package com.norvavex.smallpushpin.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.norvavex.smallpushpin.event.EventBusUtils;
import com.norvavex.smallpushpin.event.EventMessage;

import java.util.Iterator;
import java.util.List;

/**
 * 生命周期监听类
 */
public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    /**
     * Started minus stopped activities across the app. Android starts the next activity before
     * stopping the previous one, so a switch inside the app goes 1 to 2 to 1 and reaches 0 only
     * when no started activity remains.
     */
    private static int activityCount = 0;
    //记录app的当前前后台状态：true,前台，false,后台
    private boolean isCurrentRunningForeground = true;

    public static boolean isAppBackground() {
        return activityCount == 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        activityCount++;
        if((activityCount == 1)){
            //进入前台
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Posts only on the first resume after a stop that found the process not in the
        // foreground, then sets the flag so later resumes stay silent.
        if (!isCurrentRunningForeground) {
            Log.e("TAG", "onAppForeground: isCurrentRunningForeground");
            EventBusUtils.post(new EventMessage(10013));
            isCurrentRunningForeground = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        activityCount--;
        isCurrentRunningForeground = isRunForeground(activity);
        Log.d("afew342wafe", "" + isCurrentRunningForeground);
        if (!isCurrentRunningForeground) {
            Log.d("afew342wafe", ">>>>>>>>>>>>>>>>>>>切到后台 "+"activity"+" process");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * Scans running processes for one whose name equals this app's package and whose importance is
     * IMPORTANCE_FOREGROUND. It returns false if the list is null or no entry matches; for
     * example, a matching name at IMPORTANCE_CACHED keeps the loop going until the iterator runs
     * out.
     */
    public boolean isRunForeground(Activity activity) {
        android.app.ActivityManager am = (android.app.ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = activity.getApplicationContext().getPackageName();
        List<android.app.ActivityManager.RunningAppProcessInfo> procInfos = am.getRunningAppProcesses();
        if (procInfos == null) {
            return false;
        }
        Iterator<android.app.ActivityManager.RunningAppProcessInfo> iterator = procInfos.iterator();

        android.app.ActivityManager.RunningAppProcessInfo appProcess;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            appProcess = iterator.next();
        }
        while (!appProcess.processName.equals(packageName) || appProcess.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
        return true;
    }
}
