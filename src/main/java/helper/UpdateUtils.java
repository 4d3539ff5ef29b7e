package helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where a downloaded new version of the app is kept.
 */
public class UpdateUtils {

    /**
     * The directory an update downloaded from url is saved into: a folder named after the app in
     * the app's own download directory (its files directory when there is no external storage).
     * The directory is created when missing. The APK keeps the file name of the url.
     */
    public static String getSavePath(Context context, String url, String appName) {
        File base = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, appName);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
