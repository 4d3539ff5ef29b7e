// Stand-in for com.quaralia.library.LivenessActivity, the screen of the face-liveness SDK: it has
// the camera take a photo of the user's face into a file and returns RESULT_OK with the String
// extra "result", a JSON object {"resultcode": <the app's R.string.verify_success id>,
// "result": "success", "imagePath": <JPEG path>, "type": <type>}; RESULT_CANCELED if no photo.
// The verdict itself is the server's (the app uploads the photo).
package com.quaralia.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class LivenessActivity extends Activity {

    private static final String EXTRA_TYPE = "liveness_type";
    private static final String STATE_PATH = "liveness_image_path";
    private static final int REQUEST_CAPTURE = 1;

    private String imagePath;

    /** Starts the liveness screen for a result delivered to the calling activity. */
    public static void start(Context context, int requestCode) {
        start(context, requestCode, 0);
    }

    /** As start(Context,int); type is echoed back in the result's "type". */
    public static void start(Context context, int requestCode, int type) {
        Intent intent = new Intent(context, LivenessActivity.class).putExtra(EXTRA_TYPE, type);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    /** Starts the liveness screen for a result delivered to the fragment's onActivityResult. */
    public static void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), LivenessActivity.class).putExtra(EXTRA_TYPE, 0);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            imagePath = savedInstanceState.getString(STATE_PATH);
            return;
        }
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        File file = new File(dir, "liveness_" + System.currentTimeMillis() + ".jpg");
        imagePath = file.getAbsolutePath();
        Uri output = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, output)
                .putExtra("android.intent.extras.CAMERA_FACING", 1)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(capture, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PATH, imagePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        File file = imagePath != null ? new File(imagePath) : null;
        if (resultCode != RESULT_OK || file == null || !file.exists() || file.length() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        JSONObject result = new JSONObject();
        try {
            result.put("resultcode", getResources().getIdentifier("verify_success", "string", getPackageName()));
            result.put("result", "success");
            result.put("imagePath", imagePath);
            result.put("type", String.valueOf(getIntent().getIntExtra(EXTRA_TYPE, 0)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
        finish();
    }
}
