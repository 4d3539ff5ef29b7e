// Stand-in for com.azhon.appupdate.listener.OnDownloadListener (AppUpdate): the stages of an APK
// download, called on the main thread.
package com.azhon.appupdate.listener;

import java.io.File;

public interface OnDownloadListener {
    void start();

    /** max and progress are in bytes. */
    void downloading(int max, int progress);

    void done(File apk);

    void error(Exception e);
}
