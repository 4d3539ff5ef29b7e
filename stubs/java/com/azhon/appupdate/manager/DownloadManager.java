// Stand-in for com.azhon.appupdate.manager.DownloadManager (AppUpdate): download() fetches the APK
// URL into the download path (HttpURLConnection, off the main thread), reports start / progress /
// done / error to the configuration's listeners on the main thread, and then, if so configured,
// opens the system installer for the file (through the app's <package>.provider FileProvider).
package com.azhon.appupdate.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * In this stub a plain thread does the download, with no notification, and smallIcon is never
 * read; AppUpdate runs the download in a service that shows progress in a notification, using that
 * icon.
 */
public class DownloadManager {

    private static DownloadManager manager;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String apkUrl = "";
    private String apkName = "";
    private String downloadPath;
    private int smallIcon = -1;
    private boolean showNewerToast;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private volatile boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        File external = this.context.getExternalCacheDir();
        downloadPath = (external != null ? external : this.context.getCacheDir()).getAbsolutePath();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }


    /** Starts the download (once at a time). */
    public void download() {
        if (downloading || apkUrl == null || apkUrl.isEmpty()) {
            return;
        }
        String name = apkName;
        // With no apk name given, the file name comes from the URL's last path segment, or
        // update.apk when that segment does not end in .apk; AppUpdate takes the name from
        // setApkName and will not start without one.
        if (name == null || name.isEmpty()) {
            name = Uri.parse(apkUrl).getLastPathSegment();
            if (name == null || !name.endsWith(".apk")) {
                name = "update.apk";
            }
        }
        final File file = new File(downloadPath, name);
        downloading = true;
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        post(new Call() {
            @Override
            public void on(OnDownloadListener l) {
                l.start();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(file);
            }
        }, "apk-download").start();
    }

    private interface Call {
        void on(OnDownloadListener l);
    }

    private void post(final Call call) {
        main.post(new Runnable() {
            @Override
            public void run() {
                for (OnDownloadListener l : configuration.getOnDownloadListener()) {
                    call.on(l);
                }
            }
        });
    }

    private void fetch(final File file) {
        HttpURLConnection connection = null;
        try {
            file.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            final int max = connection.getContentLength();
            int done = 0;
            long lastReport = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 200) {
                        lastReport = now;
                        final int progress = done;
                        post(new Call() {
                            @Override
                            public void on(OnDownloadListener l) {
                                l.downloading(max, progress);
                            }
                        });
                    }
                }
            }
            downloading = false;
            final int total = done;
            post(new Call() {
                @Override
                public void on(OnDownloadListener l) {
                    l.downloading(max > 0 ? max : total, total);
                    l.done(file);
                }
            });
            if (configuration.isJumpInstallPage()) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        install(file);
                    }
                });
            }
        } catch (final IOException e) {
            downloading = false;
            post(new Call() {
                @Override
                public void on(OnDownloadListener l) {
                    l.error(e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void install(File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
