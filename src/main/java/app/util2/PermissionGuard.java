/*
 * Gates actions behind permissions. A caller passes permission names and a listener, and the gate
 * reports onGranted at once when nothing is missing or the device is below Android 6.0; otherwise
 * it starts a system request through an activity or a fragment. The host must forward its
 * onRequestPermissionsResult here, where any denial either calls onDenied or shows a dialog
 * leading to the app's settings page. The listener and the dialog live in the one shared instance,
 * so each new request replaces the listener that earlier results would reach.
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

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import com.valtatra.sipps.R;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限守护
 */
public class PermissionGuard {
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
     * Only results carrying this code are handled; another request from the same host that also
     * uses 100 would be taken as this one's.
     */
    public final int REQUEST_CODE = 100;

    /**
     * Static and shared by all callers: true sends denials to the settings dialog, and false
     * reports onDenied directly.
     */
    public static boolean shouldShowSettingsDialog=true;

    public static PermissionGuard instance;

    /**
     * Created on first use and then reused, so every caller shares the listener and settingsDialog
     * fields.
     */
    public static PermissionGuard getInstance() {
        if (instance == null) {
            instance = new PermissionGuard();
        }
        return instance;
    }

    public AlertDialog settingsDialog;
    public PermissionListener listener;

    /**
     * 申请权限，如果有相应权限的话，直接返回对应操作
     *
     * @param activity 上下文
     * @param str      权限
     */
    public void requestPermissions(Activity activity, String[] str, @NonNull PermissionListener listener) {
        // Stored before branching because the outcome may arrive later through
        // onRequestPermissionsResult, which takes no listener argument.
        this.listener = listener;
        // Below API 23, permissions are granted at install, so success is reported synchronously,
        // inside this call.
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
                // The full array is requested, not only the missing names. The reply goes to the
                // activity's own onRequestPermissionsResult, which has to pass it to this object.
                ActivityCompat.requestPermissions(activity, str, REQUEST_CODE);

            } else {
                //说明权限都已经通过，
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
        this.listener = listener;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // 如果6.0以下,不做处理
            listener.onGranted();
        } else {
            // 创建一个mPermissionList，逐个判断哪些权限未授予，未授予的权限存储到mPerrrnissionList中
            List<String> mPermissionList = new ArrayList<>();

            // 逐个判断你要的权限是否已经通过
            for (int i = 0; i < str.length; i++) {
                // Grant state is read through the activity, while the request below goes through
                // the fragment, so its result arrives in the fragment's callback.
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
     * 请求权限结果，对应Activity中onRequestPermissionsResult()方法。
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored, so the host can forward every result here unchanged.
        if (REQUEST_CODE == requestCode) {
            // An empty result array comes from an interrupted request and is treated as a
            // cancellation: neither outcome is reported.
            if (grantResults.length == 0) return;
            boolean flag = false;
            // One denied entry is enough to count as denied.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    flag = true;
                }
            }
            if (flag) {//拒绝授权进入这里

                if(shouldShowSettingsDialog) {
                    // With the dialog, onDenied fires only from its cancel button. Going to
                    // settings or backing out of it reports neither outcome.
                    showSettingsDialog(activity);
                }else {
                    listener.onDenied();
                }
            } else {
                //全部允许进入这里，即没有拒绝的一项
                listener.onGranted();
            }
        }
    }

    /**
     * 显示提示对话框
     */
    private void showSettingsDialog(Activity activity) {
        // A finishing activity gets no dialog, and in that case the listener hears neither
        // outcome.
        if (activity.isFinishing()) return;

        final String packageName = activity.getPackageName();

        // The dialog is reused until it is dismissed, and rebuilt when the activity differs from
        // the one that built it.
        if (null == settingsDialog || settingsDialog.getOwnerActivity() != activity) {
            settingsDialog = new AlertDialog.Builder(activity)
                    .setMessage(R.string.permissions_title)
                    .setPositiveButton(R.string.setting_title, (dialogInterface, i) -> {
                        // Clearing the field first means a later denial builds a fresh dialog.
                        dismissDialog();
                        // 跳到应用设置界面
                        Uri uri = Uri.parse("package:" + packageName);
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                    })
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> {
                        dismissDialog();
                        listener.onDenied();

                    })
                    .setOnCancelListener(d -> {
                        // The identity check stops a dialog that is cancelled late from clearing a
                        // newer one stored in the field.
                        if (settingsDialog == d) {
                            settingsDialog = null;
                        }
                    })
                    .create();
            // Recorded so the reuse test above can tell which activity built the dialog.
            settingsDialog.setOwnerActivity(activity);
        }
        settingsDialog.show();
    }


    private void dismissDialog() {
        AlertDialog dialog = settingsDialog;
        // The field is cleared before cancel. The cancel listener, which also fires here, then
        // finds the field no longer matches and does nothing.
        if (null != dialog) {
            settingsDialog = null;
            dialog.cancel();
        }
    }

    /**
     * 权限申请监听器
     */
    public interface PermissionListener {
        /**
         * May be called synchronously from requestPermissions, or later from
         * onRequestPermissionsResult or the dialog's cancel button.
         */
        void onGranted();

        void onDenied();//拒绝
    }
}
