// Stand-in for com.uuzuche.lib_zxing.activity.CaptureFragment (ZXingLibrary capture UI). There is
// no camera here: the picture to scan is an image file named by the setting (system property)
// "sipps.capture.image". When the fragment resumes it shows that picture (under the layout given by
// CodeUtils.setFragmentArgs, if any) and decodes it with ZXing core; the text and the picture go
// to the AnalyzeCallback's onAnalyzeSuccess. With no setting, an unreadable file or no barcode in
// it, the callback's onAnalyzeFailed() is called.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CaptureFragment extends Fragment {

    /** The setting that names the image file to scan. */
    public static final String IMAGE_SETTING = "sipps.capture.image";

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private ImageView pictureView;
    private Bitmap picture;
    private boolean done;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args != null ? args.getInt(CodeUtils.LAYOUT_ID, 0) : 0;
        FrameLayout root = new FrameLayout(getActivity());
        pictureView = new ImageView(getActivity());
        pictureView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(pictureView, new FrameLayout.LayoutParams(-1, -1));
        if (layoutId != 0) {
            root.addView(inflater.inflate(layoutId, root, false));
        }
        picture = readPicture(System.getProperty(IMAGE_SETTING));
        pictureView.setImageBitmap(picture);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (done) {
            return;
        }
        done = true;
        final String text = decode(picture);
        // Posted, so the callback (which usually finishes the activity) runs after the resume.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (analyzeCallback == null) {
                    return;
                }
                if (text != null) {
                    analyzeCallback.onAnalyzeSuccess(picture, text);
                } else {
                    analyzeCallback.onAnalyzeFailed();
                }
            }
        });
    }

    /** The picture in the image file at path, or null (no path, unreadable, not an image). */
    private static Bitmap readPicture(String path) {
        if (path == null) {
            return null;
        }
        try {
            byte[] data = Files.readAllBytes(Paths.get(path));
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IOException e) {
            return null;
        }
    }

    /** The barcode text in the bitmap, or null when there is none (or no bitmap). */
    private static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            return result.getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
