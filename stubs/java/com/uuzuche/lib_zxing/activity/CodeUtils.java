// Stand-in for com.uuzuche.lib_zxing.activity.CodeUtils (ZXingLibrary capture UI): the layout
// argument of a CaptureFragment and the callback that receives what it scanned.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

public class CodeUtils {

    public static final String LAYOUT_ID = "layout_id";

    private CodeUtils() {
    }

    /** Receives the decoded text (and the frame it came from), or a failure. */
    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }

    /** Has the fragment show layoutId (e.g. a ViewfinderView) over the picture it scans. */
    public static void setFragmentArgs(CaptureFragment captureFragment, int layoutId) {
        if (captureFragment == null || layoutId == -1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(LAYOUT_ID, layoutId);
        captureFragment.setArguments(bundle);
    }
}
