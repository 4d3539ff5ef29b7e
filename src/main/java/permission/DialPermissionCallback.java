package permission;

import com.valtatra.sipps.business.personal.activity.PersonMyRepairDetailActivity;

import app.util2.PermissionChecker;

/**
 * Phone permission result for PersonMyRepairDetailActivity: a grant opens the dialer with the
 * contact mobile shown on screen (read when the grant arrives), a denial shows the settings dialog.
 */
public class DialPermissionCallback implements PermissionChecker.PermissionListener {

    public final PersonMyRepairDetailActivity activity;

    public DialPermissionCallback(PersonMyRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.callPhone(activity.mobileView.getText().toString());
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
