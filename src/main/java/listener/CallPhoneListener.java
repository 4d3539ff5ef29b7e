package listener;

import com.valtatra.sipps.business.personal.activity.PersonKfryListActivity;

import app.util2.PermissionChecker;

/**
 * Phone permission result for PersonKfryListActivity: a grant goes on to call the tapped number
 * (CALL_PHONE check, then the "呼叫" dialog), a denial shows the settings dialog.
 */
public class CallPhoneListener implements PermissionChecker.PermissionListener {

    public final PersonKfryListActivity activity;
    public final String phoneNumber;

    public CallPhoneListener(PersonKfryListActivity activity, String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onGranted() {
        PersonKfryListActivity.callPhoneNumber(activity, phoneNumber);
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
