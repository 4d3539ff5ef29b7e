// Stand-in for com.quaralia.library.LivenessActivity, the screen of the face-liveness SDK (a
// camera device): there is no camera, so it writes a plain placeholder JPEG as the face photo and
// returns RESULT_OK at once with the String extra "result", a JSON object {"resultcode": <the
// app's R.string.verify_success id>, "result": "success", "imagePath": <the JPEG>, "type": <type>};
// RESULT_CANCELED if the file can't be written. The verdict is the server's (the app uploads it).
package com.quaralia.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class LivenessActivity extends Activity {

    private static final String EXTRA_TYPE = "liveness_type";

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
        File dir = getExternalFilesDir(null) != null ? getExternalFilesDir(null) : getFilesDir();
        File file = new File(dir, "liveness_" + System.currentTimeMillis() + ".jpg");
        Bitmap face = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.rgb(0xE0, 0xB0, 0x90));
        JSONObject result = new JSONObject();
        try (FileOutputStream out = new FileOutputStream(file)) {
            face.compress(Bitmap.CompressFormat.JPEG, 90, out);
            result.put("resultcode", getResources().getIdentifier("verify_success", "string", getPackageName()));
            result.put("result", "success");
            result.put("imagePath", file.getAbsolutePath());
            result.put("type", String.valueOf(getIntent().getIntExtra(EXTRA_TYPE, 0)));
        } catch (IOException | JSONException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("result", result.toString()));
        finish();
    }
}
