/*
 * Permission callback for YezhuUnionActivity. On grant it calls requestCallPermission, and on
 * denial it shows PermissionChecker's settings dialog.
 */
package app.house.listeners;

import com.valtatra.sipps.business.house.activity.YezhuUnionActivity;

import app.util2.PermissionChecker;

public class YezhuUnionListener implements PermissionChecker.PermissionListener {
    public final YezhuUnionActivity activity;

    public YezhuUnionListener(YezhuUnionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted(){
        // Nothing happens when union is null or its contact phone is null or empty.
        if(activity.union == null){
			return;
		}
		if(activity.union.getContactPhone() != null && !"".equals(activity.union.getContactPhone()) ) {
			activity.requestCallPermission();
		}
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
