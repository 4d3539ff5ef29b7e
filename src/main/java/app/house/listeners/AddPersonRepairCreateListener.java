/*
 * Permission callback for AddPersonRepairCreateActivity. A grant opens the activity's photo
 * chooser, and a denial asks PermissionChecker's shared instance to show its settings dialog for
 * that activity.
 */
package app.house.listeners;

import com.valtatra.sipps.business.house.activity.AddPersonRepairCreateActivity;

import app.util2.PermissionChecker;

public class AddPersonRepairCreateListener implements PermissionChecker.PermissionListener {
    public final AddPersonRepairCreateActivity activity;

    public AddPersonRepairCreateListener(AddPersonRepairCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(){
        activity.showPhotoChooser();
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
