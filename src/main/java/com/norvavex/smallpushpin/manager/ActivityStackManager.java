package com.norvavex.smallpushpin.manager;

import android.app.Activity;
import android.util.Log;

import java.util.LinkedHashMap;

/**
 * Process-wide registry of activities keyed by class name, in the order they were created. It
 * tracks one instance per class, so a second instance of the same class replaces the first.
 */
public final class ActivityStackManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile ActivityStackManager sInstance;
    private LinkedHashMap<String, Activity> mActivitySet = new LinkedHashMap<>();

    private ActivityStackManager() {

    }

    public static ActivityStackManager getInstance() {
        if (sInstance == null) {
            synchronized (ActivityStackManager.class) {
                if (sInstance == null) {
                    sInstance = new ActivityStackManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取栈顶Activity
     */
    public Activity getTopActivity() {
        // The one created last of those still tracked: once the top is gone, the one below it.
        Activity top = null;
        for (Activity activity : mActivitySet.values()) {
            top = activity;
        }
        return top;
    }

    public Activity getTopSecondActivity(Class clazz) {
        return mActivitySet.get(getObjectTag(clazz));
    }

    /**
     * 结束所有的Activity
     */
    public void finishAllActivities() {
        finishAllActivities((Class<? extends Activity>) null);
    }

    /**
     * 结束所有的Activity
     *
     * @param excluded 指定排除的Activity，如 ClassName1.class, ClassName2.class
     */
    @SafeVarargs
    public final void finishAllActivities(Class<? extends Activity>... excluded) {
        // 遍历并销毁整个 activity 栈
        for (String tag : mActivitySet.keySet().toArray(new String[0])) {
            // The keys were copied to an array above, so removing entries inside this loop does
            // not disturb the iteration.
            Activity activity = mActivitySet.get(tag);
            // Activities already finishing are skipped but stay in the map until
            // onActivityDestroyed removes them.
            if (activity == null || activity.isFinishing()) {
                continue;
            }
            boolean isExists = false;
            // With no exclusions every activity is finished. Matching uses the exact class, so a
            // subclass of an excluded class is still finished.
            if (excluded != null) {
                for (Class<? extends Activity> cls : excluded) {
                    if (activity.getClass() == cls) {
                        isExists = true;
                        break;
                    }
                }
            }
            if (!isExists) {
                activity.finish();
                mActivitySet.remove(tag);
            }
        }
    }

    /**
     * 获取所有activity结束标志位
     */
    public boolean getActivitieStatu() {
        for (String tag : mActivitySet.keySet().toArray(new String[0])) {

            Activity activity = mActivitySet.get(tag);
            if (activity == null) {
                Log.i("agwegag", "getActivitieStatu: ");
            }
            if (activity != null && activity.isFinishing()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 绑定 Activity
     */
    public void onActivityCreated(Activity activity) {
        // The new activity becomes the top. It also replaces any tracked instance of the same
        // class.
        mActivitySet.remove(getObjectTag(activity.getClass()));
        mActivitySet.put(getObjectTag(activity.getClass()), activity);
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        String tag = getObjectTag(clazz);
        Activity activity = mActivitySet.get(tag);
        // A class that is not tracked is ignored.
        if (activity == null) {
            return;
        }
        activity.finish();
        mActivitySet.remove(tag);
    }

    /**
     * 移除指定的Activity
     */
    public void removeActivity(Class<? extends Activity> clazz) {
        String tag = getObjectTag(clazz);
        // Stops tracking the class without finishing the activity.
        mActivitySet.remove(tag);
    }

    /**
     * 解绑 Activity
     */
    public void onActivityDestroyed(Activity activity) {
        // Only this instance: a newer one of the same class that replaced it stays tracked.
        mActivitySet.remove(getObjectTag(activity.getClass()), activity);
    }

    private static String getObjectTag(Class<?> clazz) {
        return clazz.getName();
    }
}
