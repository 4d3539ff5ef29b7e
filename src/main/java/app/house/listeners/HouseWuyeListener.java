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
        // The grant can arrive when there is no wuye. With no wuye, or no contact phone, nothing
        // is called.
        if(HouseWuyeActivity.getWuye(activity) == null){
			return;
		}
		if( HouseWuyeActivity.getWuye(activity).getContactPhone() != null && !"".equals(HouseWuyeActivity.getWuye(activity).getContactPhone()) ) {
			HouseWuyeActivity.callPhoneWithPermission(activity);
		}
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
