/*
 * Permission callback for HouseSheBeiDetailActivity. A grant dials the number shown in
 * maintenanceTelText through the static dialPhone, and a denial shows PermissionChecker's settings
 * dialog.
 */
package app.house.listeners;

import com.valtatra.sipps.business.house.activity.HouseSheBeiDetailActivity;

import app.util2.PermissionChecker;

public class HouseSheBeiDetailListener implements PermissionChecker.PermissionListener {
    public final HouseSheBeiDetailActivity activity;

    public HouseSheBeiDetailListener(HouseSheBeiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(){
        // An empty maintenanceTelText returns here without dialing.
        if (activity.maintenanceTelText.getText().toString() == null
                || "".equals(activity.maintenanceTelText.getText().toString())) {
            return;
        }
        HouseSheBeiDetailActivity.dialPhone(
                activity,
                activity.maintenanceTelText.getText().toString()
        );
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
