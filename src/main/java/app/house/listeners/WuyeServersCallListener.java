package app.house.listeners;

import com.valtatra.sipps.business.house.activity.WuyeServersActivity;
import com.valtatra.sipps.business.house.model.result.WuyeServerListModel;

import app.util2.PermissionChecker;

public class WuyeServersCallListener implements PermissionChecker.PermissionListener {
    public final WuyeServersActivity activity;

    public final WuyeServerListModel model;
    /**
     * Index into the model's member list. It must still be valid when the grant arrives.
     */
    public final int position;

    public WuyeServersCallListener(WuyeServersActivity activity, WuyeServerListModel model, int position) {
        this.activity = activity;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onGranted(){
        // The phone is stored even when it is empty, so the phone field holds this item's value. An empty
        // or null phone then stops before requestCallPermission.
        activity.phone = model.getEmmpQualifiedMemberAppList().get(position).getPhone();

        if("".equals(activity.phone) || activity.phone == null) {
            return;
        }

        activity.requestCallPermission();
    }

    @Override
    public void onDenied(){
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
