/*
 * Reacts to a permission result for RenZhengYeZhuActivity: when granted, it starts
 * LivenessActivity with 500 if the request code is 111 and otherwise opens the photo picker
 * dialog; when denied, it shows the settings dialog.
 */
package app.renzheng;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengYeZhuActivity;

import app.util2.PermissionChecker;

public class YeZhuCallback implements PermissionChecker.PermissionListener {

    public final RenZhengYeZhuActivity activity;
    public final int requestCode;

    public YeZhuCallback(RenZhengYeZhuActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        // Any request code other than 111 falls through to the photo picker dialog.
        if (requestCode == 111) {
            LivenessActivity.start(activity, 500);
        } else {
            activity.showPhotoPickDialog();
        }
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
