package permission;

import com.valtatra.sipps.business.personal.activity.PersonKfzxActivity;

import app.util2.PermissionChecker;

/**
 * Phone permission result for PersonKfzxActivity: a grant goes on to call the number that was
 * tapped (CALL_PHONE check, then the "呼叫" dialog), a denial shows the settings dialog.
 */
public class CallPermissionCallback implements PermissionChecker.PermissionListener {

    public final PersonKfzxActivity activity;
    public final String phoneNumber;

    public CallPermissionCallback(PersonKfzxActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onGranted() {
        activity.callPhoneWithPermission(phoneNumber);
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
