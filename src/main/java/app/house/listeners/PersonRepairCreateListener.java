package app.house.listeners;

import com.valtatra.sipps.business.house.activity.PersonRepairCreateActivity;

import app.util2.PermissionChecker;

public class PersonRepairCreateListener implements PermissionChecker.PermissionListener {
    public final PersonRepairCreateActivity activity;

    public PersonRepairCreateListener(PersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(){
        // On grant, control goes back to the activity through showPhotoChoiceDialog; denial goes
        // to the settings dialog.
        activity.showPhotoChoiceDialog();
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
