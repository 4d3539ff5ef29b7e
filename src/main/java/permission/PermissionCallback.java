package permission;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.business.personal.activity.AddZkAndFamialyActivity;

import app.util2.PermissionChecker;

/**
 * Camera/storage permission result for AddZkAndFamialyActivity: a grant starts the liveness check
 * of the person just added (request code 1, type 1), a denial shows the settings dialog.
 */
public class PermissionCallback implements PermissionChecker.PermissionListener {

    public final AddZkAndFamialyActivity activity;

    public PermissionCallback(AddZkAndFamialyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LivenessActivity.start(activity, 1, 1);
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
