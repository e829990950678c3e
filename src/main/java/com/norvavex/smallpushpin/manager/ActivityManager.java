/*
 * Static helpers for starting activities, plus a process-wide list of created activities and a
 * count of resumed ones. Every start overload fills in defaults and delegates to the
 * seven-argument start, which prefers the activity over the fragment. The list and the counter
 * change only through onCreate, onDestory, onResume and onPause. Each activity must call these
 * from its matching lifecycle methods for getCurrentActivity, finishAll and appIsFront to give
 * correct answers.
 */
package com.norvavex.smallpushpin.manager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Activity管理
 */

public class ActivityManager {
    
    /**
     * Created lazily by onCreate and set back to null by finishAll, so readers must check for
     * null; it holds activities in creation order with no duplicates.
     */
    public static ArrayList<Activity> ACTIVITY_LIST;
    /**
     * Resumed minus paused activities. The next activity resumes only after the previous one
     * pauses, so with balanced calls this is normally 0 or 1.
     */
    public static int FRONT_ACTIVITY_COUNT;
    
    /**
     * Sentinel meaning no result is wanted: start uses startActivity for it and
     * startActivityForResult for any other code.
     */
    public static final int REQUEST_CODE_INVALID = -1;

    /************************ startActivity ************************/

    public static void start(Fragment fragment, Class<?> cls) {
        start(null, fragment, cls, null, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle) {
        start(null, fragment, cls, bundle, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Fragment fragment, Class<?> cls, int requestCode) {
        start(null, fragment, cls, null, requestCode, 0, 0);
    }

    public static void start(Fragment fragment, Class<?> cls, Bundle bundle, int requestCode) {
        start(null, fragment, cls, bundle, requestCode, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls) {
        start(activity, null, cls, null, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle) {
        start(activity, null, cls, bundle, REQUEST_CODE_INVALID, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, int requestCode) {
        start(activity, null, cls, null, requestCode, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        start(activity, null, cls, bundle, requestCode, 0, 0);
    }

    public static void start(Activity activity, Class<?> cls, int enterAnim, int exitAnim) {
        start(activity, null, cls, null, REQUEST_CODE_INVALID, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int enterAnim, int exitAnim) {
        start(activity, null, cls, bundle, REQUEST_CODE_INVALID, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, int requestCode, int enterAnim, int exitAnim) {
        start(activity, null, cls, null, requestCode, enterAnim, exitAnim);
    }

    public static void start(Activity activity, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        start(activity, null, cls, bundle, requestCode, enterAnim, exitAnim);
    }
    
    /**
     * If activity is non-null, the fragment is ignored. If both are null, or the fragment's
     * getActivity returns null, nothing is started and no error is raised.
     */
    public static void start(Activity activity, Fragment fragment, Class<?> cls, Bundle bundle, int requestCode, int enterAnim, int exitAnim) {
        if (null != activity) {
            Intent intent = new Intent(activity, cls);
            if (null != bundle) {
                intent.putExtras(bundle);
            }
            if (REQUEST_CODE_INVALID == requestCode) {
                activity.startActivity(intent);
            } else {
                activity.startActivityForResult(intent, requestCode);
            }
            // With both values 0 the default transition is kept; overridePendingTransition only
            // has effect right after the start call, which is why it follows it directly.
            if (0 != enterAnim || 0 != exitAnim) {
                activity.overridePendingTransition(enterAnim, exitAnim);
            }
        } else if (null != fragment) {
            Activity hostActivity = fragment.getActivity();
            if (null != hostActivity) {
                Intent intent = new Intent(hostActivity, cls);
                if (null != bundle) {
                    intent.putExtras(bundle);
                }
                if (REQUEST_CODE_INVALID == requestCode) {
                    // Starting through the fragment sends a result to the fragment's
                    // onActivityResult rather than to the host activity's.
                    fragment.startActivity(intent);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
                if (0 != enterAnim || 0 != exitAnim) {
                    hostActivity.overridePendingTransition(enterAnim, exitAnim);
                }
            }
        }
    }

    /************************ performance and safe ************************/
    
    public static void onResume(Activity activity) {
        FRONT_ACTIVITY_COUNT++;
    }
    
    public static void onPause(Activity activity) {
        FRONT_ACTIVITY_COUNT--;
    }

    public static void onCreate(Activity activity) {
        if (null == ACTIVITY_LIST) {
            ACTIVITY_LIST = new ArrayList<>();
        }
        if (!ACTIVITY_LIST.contains(activity)) {
            ACTIVITY_LIST.add(activity);
        }
    }
    
    public static void onDestory(Activity activity) {
        if (null != ACTIVITY_LIST && ACTIVITY_LIST.contains(activity)) {
            ACTIVITY_LIST.remove(activity);
        }
    }
    
    /**
     * Finishes every listed activity, then drops the list. finish only requests the close, so the
     * activities' later onDestory calls find a null or new list and remove nothing.
     */
    public static void finishAll() {
        if (null != ACTIVITY_LIST && !ACTIVITY_LIST.isEmpty()) {
            int size = ACTIVITY_LIST.size();
            for (int i = 0; i < size; i++) {
                ACTIVITY_LIST.get(i).finish();
            }
            ACTIVITY_LIST.clear();
            ACTIVITY_LIST = null;
        }
    }

    /**
     * True only for exactly one resumed activity; 0, or a count of 2 or more left by unbalanced
     * calls, reports false.
     */
    public static boolean appIsFront() {
        return FRONT_ACTIVITY_COUNT == 1;
    }

    public static Activity getCurrentActivity() {
        if (null != ACTIVITY_LIST && !ACTIVITY_LIST.isEmpty()) {
            // The last one added, that is, the most recently created activity that has not yet
            // called onDestory; null when none are tracked.
            return ACTIVITY_LIST.get(ACTIVITY_LIST.size() - 1);
        }
        return null;
    }
}
