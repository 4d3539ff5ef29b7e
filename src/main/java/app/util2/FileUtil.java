/*
 * Static, stateless helpers for the app's FileProvider sharing flow: build a content uri for a
 * file, grant that uri to the apps that can handle an intent, and read a file into Base64 text.
 * Read failures are logged through LogUtil rather than thrown.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Base64;

import androidx.core.content.FileProvider;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/** Files: directories, shareable uris (the manifest's FileProvider "<package>.provider"), Base64 of a file. */
public class FileUtil {

    public static boolean createDir(String path) {
        File dir = new File(path);
        // mkdirs also creates missing parent directories, and runs only when nothing exists at the
        // path yet.
        return dir.exists() || dir.mkdirs();
    }

    public static String getParentPath(String path) {
        if (path == null) {
            return null;
        }
        // getParent returns null for a bare name such as "a.txt"; "/x/y.png" gives "/x".
        return new File(path).getParent();
    }

    public static Uri getFileUri(Context context, File file) {
        // The file must lie under a path the provider is configured for, or getUriForFile throws
        // IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    /** Lets every app that can handle the intent read the uri, and write it when asked. */
    public static void grantUriPermissions(Context context, Intent intent, Uri uri, boolean writable) {
        if (uri == null) {
            return;
        }
        int flags = Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (writable) {
            flags |= Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
        }
        // The flags go on the intent for whichever activity ends up handling it; the loop below
        // also grants each matching package directly.
        intent.addFlags(flags);
        // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, the ones an
        // implicit start can reach; an empty list grants nothing.
        List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : handlers) {
            context.grantUriPermission(info.activityInfo.packageName, uri, flags);
        }
    }

    /** The file's bytes as Base64 text, or null when it can't be read. */
    public static String fileToBase64(String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, so the whole file is held in memory
            // before encoding.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // DEFAULT inserts a line break every 76 characters, so the result is multi-line text.
            return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            LogUtil.logError(e.getMessage());
            return null;
        }
    }
}
