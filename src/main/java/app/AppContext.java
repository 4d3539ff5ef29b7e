/*
 * Holds application-wide statics. init sets the application, the status bar height and the image
 * directory. getContext and get return null until init has run.
 */
package app;

import android.app.Application;
import android.content.Context;

import java.io.File;

import app.config.BuildInfo;

/** Application-wide statics, filled once by MainApplication.onCreate. */
public final class AppContext {

    public static String versionName = BuildInfo.VERSION_NAME;
    public static String version = String.valueOf(BuildInfo.VERSION_CODE);
    public static int statusBarHeight;
    public static String IMAGE_DIR;

    private static Application application;

    private AppContext() {
    }

    public static void init(Application app) {
        application = app;
        int id = app.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // When the system dimen is not found, the identifier is 0 and the height falls back to 0.
        statusBarHeight = id > 0 ? app.getResources().getDimensionPixelSize(id) : 0;
        File dir = app.getExternalFilesDir(null);
        // getExternalFilesDir can return null, so the internal files dir is used instead. The path
        // ends in "/image/" so file names can be appended directly.
        IMAGE_DIR = (dir != null ? dir : app.getFilesDir()).getAbsolutePath() + "/image/";
    }

    public static Context getContext() {
        return application;
    }

    public static Application get() {
        return application;
    }
}
