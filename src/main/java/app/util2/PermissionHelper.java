/*
 * Asks an activity's system permission dialog only for permissions not yet granted, and reports
 * the results to an optional callback as lists of allowed and rejected names. When nothing is
 * missing, the callback is called at once with every name allowed. Otherwise the host activity
 * must pass its onRequestPermissionsResult here, and each returned name is sorted by its grant
 * result. Static helpers check grant state for any Context.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class PermissionHelper {

    /**
     * May be null, in which case every outcome is dropped silently.
     */
    public PermissionCallback callback;
    public Activity activity;

    public PermissionHelper(@NonNull Activity activity) {
        this.activity = activity;
    }

    public PermissionHelper(@NonNull Activity activity, PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public interface PermissionCallback {
        void onResult(int requestCode, List<String> allows, List<String> rejects);
    }

    public static boolean hasAllPermissions(Context context, String[] permissions) {

        // A null or empty list counts as fully granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }

        boolean allow = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allow = false;
                break;
            }
        }
        return allow;
    }

    public void requestPermission(int requestCode, @NonNull String permission) {

        if (!hasPermission(activity, permission)) {
            /*受限询问*/
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            } else {
                /*首次询问*/
                ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
            }
        } else {
            if (callback != null) {
                callback.onResult(requestCode, Collections.singletonList(permission), new ArrayList<String>());
            }
        }
    }

    /**
     * Expects a non-empty array: getDeniedPermissions returns null for null or empty input, and
     * reading its length would then throw.
     */
    public void requestPermissions(int requestCode, @NonNull String[] permissions) {
        String[] deniedPermissions = getDeniedPermissions(activity, permissions);
        if (deniedPermissions.length > 0) {
            // Only the missing names are requested, so names that were already granted do not
            // appear in the later callback lists.
            ActivityCompat.requestPermissions(activity, deniedPermissions, requestCode);
        } else {
            if (callback != null) {
                callback.onResult(requestCode, Arrays.asList(permissions), new ArrayList<String>());
            }
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 获取请求权限中需要授权的权限
     */
    public static String[] getDeniedPermissions(Context context, String[] permissions) {
        // Returns null here, but an empty array when the input is non-empty and everything is
        // granted, so callers must tell the two apart.
        if (null == permissions || permissions.length == 0) {
            return null;
        }
        List<String> deniedList = new ArrayList<>();
        for (String string : permissions) {
            if (!hasPermission(context, string)) {
                deniedList.add(string);
            }
        }
        String[] deniedPermissions = new String[deniedList.size()];
        return deniedList.toArray(deniedPermissions);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An empty reply gets no callback at all.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }

        List<String> allowList = new ArrayList<>();
        List<String> rejectList = new ArrayList<>();
        // Walks permissions by index and reads grantResults at the same index, relying on the two
        // arrays having equal length. Results other than granted or denied are dropped.
        for (int index = 0; index < permissions.length; index++) {
            int grantResult = grantResults[index];
            switch (grantResult) {
                case PackageManager.PERMISSION_GRANTED:
                    allowList.add(permissions[index]);
                    break;
                case PackageManager.PERMISSION_DENIED:
                    rejectList.add(permissions[index]);
                    break;
            }
        }

        if (callback != null) {
            callback.onResult(requestCode, allowList, rejectList);
        }
    }

}
