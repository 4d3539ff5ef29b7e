/*
 * Handles the permission result for RevokeResponseActivity. When permission is granted, it starts
 * LivenessActivity from that activity with the argument 1. When it is denied, it shows the
 * PermissionChecker settings dialog on the same activity.
 */
package app.revoke;

import com.quaralia.library.LivenessActivity;
import com.valtatra.sipps.business.suggestion.activity.RevokeResponseActivity;

import app.util2.PermissionChecker;

public class RevokeResponseCallback implements PermissionChecker.PermissionListener {

    public final RevokeResponseActivity activity;

    public RevokeResponseCallback(RevokeResponseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        // The held activity is the context; 1 is passed alongside it.
        LivenessActivity.start(
                this.activity,
                1
        );
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(this.activity);
    }

}
