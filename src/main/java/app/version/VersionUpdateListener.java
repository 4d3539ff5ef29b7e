/*
 * Reacts to a permission result during a version update. On grant it starts downloading the new
 * version and closes the version dialog. On denial it closes the dialog and finishes the activity.
 */
package app.version;

import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.home.model.VersionModel;

import app.util2.DialogHelper;
import app.util2.PermissionGuard;

public class VersionUpdateListener implements PermissionGuard.PermissionListener {

    public final HomeActivity activity;
    public final VersionModel model;

    public VersionUpdateListener(HomeActivity activity, VersionModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onGranted() {
        activity.showDownloadProgress();
        activity.showUpdateDownload(model.getNowVersionUrl());
        DialogHelper.dismissDialog(activity.versionDialog);
    }

    @Override
    public void onDenied() {
        DialogHelper.dismissDialog(activity.versionDialog);
        // Denial ends the home activity rather than continuing without the update.
        activity.finish();
    }
}
