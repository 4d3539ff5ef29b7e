package callback;

import android.app.Activity;

import com.quaralia.library.LivenessActivity;

import app.util2.PermissionChecker;

/**
 * Camera/storage request before a vote's face check (VoteFaceVerifyActivity, ElectionStagingActivity):
 * granted starts the liveness check with request code 500 (the case the host's onActivityResult
 * handles); denied offers the settings dialog.
 */
public class VerifyResultCallback implements PermissionChecker.PermissionListener {

    public final Activity activity;

    public VerifyResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        LivenessActivity.start(activity, 500);
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
