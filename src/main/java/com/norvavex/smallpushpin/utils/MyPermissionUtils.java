/*
 * Checks and requests runtime permissions. A permission that is already granted calls onSuccessful
 * at once. Otherwise a headless RequestFragment is attached to the activity, asks the system for
 * the permission, and routes the answer to one of three listener callbacks.
 */
package com.norvavex.smallpushpin.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * 运行时权限的检查与申请
 */
public class MyPermissionUtils {

    private static final int REQUEST_CODE = 1;

    public interface PermissionsResultListener {
        /** 已授权 */
        void onSuccessful();

        /** 被拒绝，下次还可以再申请 */
        void onRefuse();

        /** 被拒绝且不再询问 */
        void onFailure();
    }

    /**
     * Returns true only when every listed permission is granted, so an empty argument list also
     * gives true.
     */
    public static boolean checkPermissions(Activity activity, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限，结果经由一个不可见的 Fragment 回到 listener
     */
    public static void requestPermission(Activity activity, String permission, PermissionsResultListener listener) {
        if (checkPermissions(activity, permission)) {
            listener.onSuccessful();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
        // The synchronous commitNow above has attached the fragment by this point, which it must
        // be before it can request. The activity must be a FragmentActivity or the cast fails.
        fragment.requestPermissions(new String[]{permission}, REQUEST_CODE);
    }

    public static class RequestFragment extends Fragment {

        private String permission;
        private PermissionsResultListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // The fragment removes itself first, whatever the answer, so no request leaves a
            // fragment behind.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Only the first result is read, because requestPermission always asks for exactly one
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                listener.onSuccessful();
            } else if (shouldShowRequestPermissionRationale(permission)) {
                listener.onRefuse();
            } else {
                listener.onFailure();
            }
        }
    }
}
