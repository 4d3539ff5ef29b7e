package app.personal;

import app.util2.PermissionChecker;

/**
 * Camera/storage permission result for PersonalFragment's head picture: a grant opens the photo
 * dialog (album, camera, preview), a denial shows the settings dialog.
 */
public class PermissionCallback implements PermissionChecker.PermissionListener {

    public final PersonalFragment fragment;

    public PermissionCallback(PersonalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.showPhotoChoiceDialog();
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(fragment.getActivity());
    }
}
