/*
 * Checks and requests Android runtime permissions for activities and fragments, reports the
 * outcome through a PermissionListener, and can show a dialog that leads to the app's system
 * settings page. One shared instance keeps the listener from the latest requestPermissions call,
 * so a later result goes to whoever asked last. The caller must pass the platform's permission
 * result on to handlePermissionResult or onRequestPermissionsResult: the first answers a denial
 * with the settings dialog, the second with onDenied. Below Android 6.0, every request counts as
 * granted at once, without asking.
 */
package app.util2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.valtatra.sipps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查守护
 */
public class PermissionChecker {
    /**
     * Groups of permissions that callers pass as the str array. A request always asks for the
     * whole group, never for a single permission within it.
     */
    public final static String[] LOCATION_PERMISSIONS = {  //定位权限
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};
    public final static String[] CAMERA_STORAGE_PERMISSIONS = {  //拍照、存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    public final static String[] STORAGE_PERMISSIONS = {   //存储权限
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    public final static String[] PHONE_PERMISSIONS = {  //打电话权限
            Manifest.permission.CALL_PHONE};
    /**
     * Both result handlers ignore any request code other than 100, so another permission request
     * made by the same screen must use a different code.
     */
    public final int REQUEST_CODE = 100;

    public static boolean shouldShowSettingsDialog = true;

    public static PermissionChecker instance;

    /**
     * Created on the first call and reused afterwards, so the listener and the settings dialog are
     * shared by every caller.
     */
    public static PermissionChecker getInstance() {
        if (instance == null) {
            instance = new PermissionChecker();
        }
        return instance;
    }

    public AlertDialog settingsDialog;
    /**
     * Replaced by each requestPermissions call. It stays null until the first call, and both
     * result handlers rely on that call having happened.
     */
    public PermissionListener listener;

    /**
     * 申请权限，如果有相应权限的话，直接返回对应操作
     *
     * @param activity 上下文
     * @param str      权限
     */
    public void requestPermissions(Activity activity, String[] str, @NonNull PermissionListener listener) {
        // The listener is stored before the version check, so the result that arrives later can
        // reach it.
        this.listener = listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 如果6.0以下,不做处理
            listener.onGranted();
        } else {
            // 创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrnissionList中
            List<String> mPermissionList = new ArrayList<>();

            // 逐个判断你要的权限是否已经通过
            for (int i = 0; i < str.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, str[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(str[i]);// 添加还未授予的权限
                }
            }
            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // The request asks for the whole array, not just the missing ones. Example: with
                // CAMERA_STORAGE_PERMISSIONS, camera granted and storage not, the list holds 2
                // entries, and all 3 permissions are requested with code 100.
                ActivityCompat.requestPermissions(activity, str, REQUEST_CODE);

            } else {
                //说明权限都已经通过，
                listener.onGranted();
            }
        }
    }

    /**
     * 请求权限结果，对应Activity中{@link android.app.Activity#onRequestPermissionsResult(int, String[], int[])}方法。
     */
    public void handlePermissionResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied entry opens the settings dialog and never calls onDenied. An all-granted
        // result calls onGranted; an empty one, from an interrupted request, reports nothing.
        if (REQUEST_CODE == requestCode) {
            if (grantResults.length == 0) return;
            boolean flag = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    flag = true;
                }
            }
            if (flag) {//拒绝授权进入这里
                showSettingsDialog(activity);
            } else {
                //全部允许进入这里，即没有拒绝的一项
                listener.onGranted();
            }
        }
    }

    /**
     * 申请权限，如果有相应权限的话，直接返回对应操作
     *
     * @param fragment fragment
     * @param activity 上下文
     * @param str      权限
     */
    public void requestPermissions(Fragment fragment, Activity activity, String[] str, @NonNull PermissionListener listener) {
        // This is the same flow as the activity version. Here the request goes through the
        // fragment, so the result arrives in the fragment's own onRequestPermissionsResult.
        this.listener = listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 如果6.0以下,不做处理
            listener.onGranted();
        } else {
            // 创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrnissionList中
            List<String> mPermissionList = new ArrayList<>();

            // 逐个判断你要的权限是否已经通过
            for (int i = 0; i < str.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, str[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(str[i]);// 添加还未授予的权限
                }
            }
            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                //这个触发下面onRequestPermissionsResult这个回调
                fragment.requestPermissions(str, REQUEST_CODE);
            } else {
                //说明权限都已经通过，
                listener.onGranted();
            }
        }
    }

    /**
     * 判断是否有权限
     *
     * @param activity 上下文
     * @param str      权限
     */
    public boolean hasPermissions(Activity activity, String[] str) {
        // 创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrnissionList中
        List<String> mPermissionList = new ArrayList<>();

        // 逐个判断你要的权限是否已经通过
        for (int i = 0; i < str.length; i++) {
            // This method only reports the current state and never asks the user. An empty array
            // gives true.
            if (ContextCompat.checkSelfPermission(activity, str[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(str[i]);// 添加还未授予的权限
            }
        }
        //判断是否有权限
        return mPermissionList.size() <= 0;
    }

    /**
     * 判断是否有权限
     *
     * @param fragment fragment
     * @param activity 上下文
     * @param str      权限
     */
    public boolean hasPermissions(Fragment fragment, Activity activity, String[] str) {

        // 创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrnissionList中
        List<String> mPermissionList = new ArrayList<>();

        // 逐个判断你要的权限是否已经通过
        for (int i = 0; i < str.length; i++) {
            // The fragment argument plays no part here. The result depends only on the activity
            // and the array.
            if (ContextCompat.checkSelfPermission(activity, str[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(str[i]);// 添加还未授予的权限
            }
        }
        //判断是否有权限
        return mPermissionList.size() <= 0;
    }


    /**
     * 请求权限结果，对应Activity中onRequestPermissionsResult()方法。
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This is the same check as handlePermissionResult, but a denial goes to listener.onDenied
        // instead of the dialog.
        if (REQUEST_CODE == requestCode) {
            if (grantResults.length == 0) return;
            boolean flag = false;
            for (int i = 0; i < grantResults.length; i++) {
                // One denied entry is enough. For example, grantResults {GRANTED, DENIED, GRANTED}
                // sets the flag and calls onDenied once.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    flag = true;
                }
            }
            if (flag) {//拒绝授权进入这里

                listener.onDenied();
            } else {
                //全部允许进入这里，即没有拒绝的一项
                listener.onGranted();
            }
        }
    }

    /**
     * 显示提示对话框
     */
    public void showSettingsDialog(Activity activity) {
        // If the activity is finishing, the dialog is not shown and no listener is called.
        if (activity.isFinishing()) return;

        // This value, like the activity used in the button, is captured when the dialog is built.
        // A reused dialog therefore still opens settings through that first activity.
        final String packageName = activity.getPackageName();

        // The dialog is built once and reused until it is dismissed, which clears it so it is not
        // kept tied to the activity that first built it.
        if (null == settingsDialog) {
            settingsDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.permissions_title)
                    .setPositiveButton(R.string.setting_title, (dialogInterface, i) -> {
                        // The dialog is closed before leaving for the settings page, so it is not
                        // still showing when the user comes back.
                        dismissDialog();
                        // 跳到应用设置界面
                        Uri uri = Uri.parse("package:" + packageName);
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                    })
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                        dismissDialog();
                    })
                    .setOnDismissListener(dialogInterface -> {
                        // The dialog is cleared only if the field still holds this one. This keeps
                        // a newer dialog from being cleared when an older one closes.
                        if (settingsDialog == dialogInterface) {
                            settingsDialog = null;
                        }
                    })
                    .create();
        }
        // Calling this again while the dialog is open shows the same dialog again rather than
        // stacking a second one.
        settingsDialog.show();
    }


    private void dismissDialog() {
        // A local copy is taken first. Cancelling can run the dismiss listener, which also sets
        // the field.
        AlertDialog dialog = settingsDialog;
        if (null != dialog) {
            dialog.cancel();
            settingsDialog = null;
        }
    }

    /**
     * 权限申请监听器
     */
    public interface PermissionListener {
        void onDenied();//拒绝

        void onGranted();
    }
}
