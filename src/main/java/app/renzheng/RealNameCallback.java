/*
 * Reacts to a permission result for RenZhengRealNameActivity, opening its photo dialog when
 * granted and showing PermissionChecker's settings dialog when denied.
 */
package app.renzheng;

import com.valtatra.sipps.business.renzheng.activity.RenZhengRealNameActivity;

import app.util2.PermissionChecker;

public class RealNameCallback implements PermissionChecker.PermissionListener {

    public final RenZhengRealNameActivity activity;

    public RealNameCallback(RenZhengRealNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        activity.showPhotoDialog();
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(activity);
    }
}
