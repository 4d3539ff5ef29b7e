/*
 * Reacts to a permission result for RenZhengFeiYeZhuActivity: when granted, it starts
 * LivenessActivity with 500 if the request code is 111 and otherwise opens the activity's photo
 * dialog; when denied, it shows the settings dialog.
 */
package app.renzheng;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.business.renzheng.activity.RenZhengFeiYeZhuActivity;

import app.util2.PermissionChecker;

public class FeiYeZhuCallback implements PermissionChecker.PermissionListener {

    public final RenZhengFeiYeZhuActivity activity;
    public final int requestCode;

    public FeiYeZhuCallback(RenZhengFeiYeZhuActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onGranted() {
        // Any request code other than 111 falls through to the photo dialog.
        if (requestCode == 111) {
            LivenessActivity.start(activity, 500);
        } else {
            activity.showPhotoDialog();
        }
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
