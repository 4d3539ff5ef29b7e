/*
 * Permission callback for HouseWuyeActivity. On grant it calls requestCallPermission, and on
 * denial it shows PermissionChecker's settings dialog.
 */
package app.house.listeners;

import com.valtatra.sipps.business.house.activity.HouseWuyeActivity;

import app.util2.PermissionChecker;

public class HouseWuyeListener implements PermissionChecker.PermissionListener {
    public final HouseWuyeActivity activity;

    public HouseWuyeListener(HouseWuyeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(){
        // Nothing happens when wuye is null or its contact phone is null or empty.
        if(activity.wuye == null){
			return;
		}
		if( activity.wuye.getContactPhone() != null && !"".equals(activity.wuye.getContactPhone()) ) {
			activity.requestCallPermission();
		}
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
