package upgrade;

/**
 * The home screen's handle on the version update. HomeActivity creates one in onCreate; the
 * update itself runs through HomeActivity's dialogs and the AppUpdate DownloadManager.
 */
public class Updater {
}
