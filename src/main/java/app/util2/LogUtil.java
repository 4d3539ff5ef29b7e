/*
 * Thin wrappers over android.util.Log at debug, info and error level.
 */
package app.util2;

import android.util.Log;

/** Debug log of the app, under one tag. */
public class LogUtil {

    private static final String TAG = "sipps";

    public static void d(String msg) {
        // String.valueOf turns null into the text "null", so a null message still logs.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void logError(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
