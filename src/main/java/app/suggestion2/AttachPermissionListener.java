package app.suggestion2;

import app.util2.PermissionChecker;

/**
 * 权限申请回调接收器
 */
public class AttachPermissionListener implements PermissionChecker.PermissionListener {
    /**
     * Callback for the camera and storage request that AttachSignFragment starts from its consent
     * dialog.
     */
    public final AttachSignFragment attachFragment;

    public AttachPermissionListener(AttachSignFragment fragment) {
        attachFragment = fragment;
    }

    @Override
    public void onGranted() {
        // A grant opens the picture picker, the same step the add cell runs when permission is
        // already held.
        attachFragment.showPickerDialog(0);
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(attachFragment.getActivity());
    }
}
