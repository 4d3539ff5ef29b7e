/*
 * Permission callback for HouseRepairDetailActivity. A grant reads repairPhoneView's text at that
 * moment and passes it to checkAndCall; a denial shows PermissionChecker's settings dialog.
 */
package app.house.listeners;

import com.valtatra.sipps.business.house.activity.HouseRepairDetailActivity;

import app.util2.PermissionChecker;

public class HouseRepairDetailListener implements PermissionChecker.PermissionListener {
    public final HouseRepairDetailActivity activity;

    public HouseRepairDetailListener(HouseRepairDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(){
        activity.checkAndCall(activity.repairPhoneView.getText().toString());
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
