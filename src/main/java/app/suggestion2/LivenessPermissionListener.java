package app.suggestion2;

import com.quaralia.library.LivenessActivity;

import app.util2.PermissionChecker;

public class LivenessPermissionListener implements PermissionChecker.PermissionListener {

    public final FaceIdentifyFragment host;

    public LivenessPermissionListener(FaceIdentifyFragment host) {
        this.host = host;
    }

    /**
     * Runs only after the request is granted. The host and code 1 are passed to
     * LivenessActivity.start.
     */
    @Override
    public void onGranted() {
        LivenessActivity.start(host, 1);
    }

    @Override
    public void onDenied() {
        PermissionChecker.getInstance().showSettingsDialog(host.getActivity());
    }
}
