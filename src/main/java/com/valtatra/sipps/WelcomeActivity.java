/*
 * A launch screen that gates entry on the stored user-agreement flag and then runs two things in
 * parallel: a 2-second splash timer and an auto-login request. Two volatile flags, timerDone and
 * requestFinished, are set by these and read from a background thread. That thread polls until
 * both flags are set, then posts navigation back through ToastUtils. The navigation opens the home
 * or account-login screen, depending on the login result and a stored "hasLogin" value. When the
 * agreement is not yet accepted, startup resumes from onActivityResult instead of onCreate.
 */
package com.valtatra.sipps;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.activity.ActivityStack;
import app.util2.FormatUtil;
import app.util2.PermissionChecker;
import app.util2.ToastUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtatra.sipps.business.home.activity.HomeActivity;
import com.valtatra.sipps.business.login.activity.AccountLoginActivity;
import com.valtatra.sipps.business.login.activity.UserAgreementActivity;
import com.valtatra.sipps.framework.base.activity.BaseActivity;

import user.session.LoginManager;
import storage.SpHelper;

import callback.AutoLoginCallback;
import user.UserInfo;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressLint("CheckResult")
public class WelcomeActivity extends BaseActivity {

    public volatile boolean requestFinished;
    public boolean requestSucceeded;
    public volatile boolean timerDone;
    /**
     * Remaining retries after a failed auto-login; starting at 1, a failure decrements it to 0 and
     * retries once, and the second failure ends the request.
     */
    public int retryCount = 1;
    public SplashTimer splashTimer;

    public static final String[] storagePermissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * Returns true as soon as an "su" file exists in any of the five listed directories; an
     * exception while checking is printed and treated as not rooted.
     */
    public static boolean isDeviceRooted() {
        String su = "su";
        String[] locations = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (String location : locations) {
                if (new File(location + su).exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_welcome;
    }

    private void startSplashTimer() {
        // The timer is reused across calls and any pending post of it is removed first, so only
        // one 2000 ms countdown is pending at a time.
        if (splashTimer == null) splashTimer = new SplashTimer(this);
        else ToastUtils.removeRunnable(splashTimer);
        ToastUtils.postRunnableDelayed(splashTimer, 2000);
        // Auto-login starts together with the timer, so both run concurrently and navigation waits
        // for whichever finishes last.
        checkUpdate();
    }

    private void waitAndNavigate() {
        // A single-thread executor runs its tasks in submission order, so the second task starts
        // only after the polling loop below has exited.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Checks every 500 ms until both the login request and the splash timer have
                // reported done.
                while (!requestFinished || !timerDone) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                ToastUtils.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Success goes home; on failure, an empty stored "hasLogin" value also
                        // goes home, while a non-empty one sends the user to the login screen.
                        if (requestSucceeded) {
                            HomeActivity.start(WelcomeActivity.this);
                        } else {
                            if (FormatUtil.isEmpty(account.AccountManager.getInstance().get("hasLogin"))) {
                                HomeActivity.start(getContext());
                            } else {
                                //需要登陆了
                                AccountLoginActivity.start(WelcomeActivity.this);
                            }
                        }
                        finish();
                    }
                });
            }
        });

        // Already-submitted tasks still run after shutdown; only new submissions are refused.
        executorService.shutdown();
    }

    private boolean hasStoragePermissions() {
        // Returns false at the first storage permission that is not granted.
        for (String permission : storagePermissions) {
            if (androidx.core.content.PermissionChecker.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    private void checkUpdate() {
        //自动登录
        LoginManager.getInstance().autoLogin(new AutoLoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                requestFinished = true;
                requestSucceeded = true;

            }

            @Override
            public void onFailure(String msg) {
                // Only reaches the finished state once retries are exhausted; with retryCount at 1
                // or 2 it decrements and calls checkUpdate again.
                if (retryCount == 0) {
                    requestFinished = true;
                    requestSucceeded = false;
                } else if (retryCount < 3 && retryCount > 0) {
                    retryCount--;
                    checkUpdate();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 resumes the normal startup, as onCreate does once the agreement is
        // accepted; for other requests a result code of 0 (RESULT_CANCELED) finishes every
        // activity in the stack.
        if (requestCode == 0) {
            startSplashTimer();
            waitAndNavigate();
        } else if (resultCode == 0) {
            ActivityStack.getInstance().finishAll();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing preference counts as not accepted, so the agreement screen opens after a 500
        // ms delay instead of starting the splash flow.
        boolean userAgreementAccepted = SpHelper.getInstance().getBoolean("user_agreement", false);
        if (!userAgreementAccepted) {
            ToastUtils.postRunnableDelayed(new Runnable() {
                @Override
                public void run() {
                    UserAgreementActivity.start(getContext(), 0, 2);
                }
            }, 500);
        } else {
            startSplashTimer();
            waitAndNavigate();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionChecker.getInstance().handlePermissionResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Holds the activity weakly so the pending delayed post does not keep it alive; it marks the
     * timer done only while the activity exists and is not finishing.
     */
    public static final class SplashTimer implements Runnable {
        public final WeakReference<WelcomeActivity> activityRef;

        public SplashTimer(WelcomeActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            WelcomeActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) activity.timerDone = true;
        }
    }
}
