/*
 * Title-bar base activity that fixes the layout to one holding a title bar and a content
 * container, then inflates the subclass's getContentLayoutId layout into that container. onCreate
 * runs after BaseActivity has set the content view; it then lets content draw under a transparent
 * status bar and pads the title by the status bar height. It offers title helpers, one lazily
 * created loading dialog, and delayed dismissal through either a Timer or a Handler with a
 * callback; onDestroy cancels both.
 */
package com.valtatra.sipps.framework.base.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import account.AccountManager;
import app.AppContext;
import app.util2.DialogHelper;
import user.UserInfo;

import java.util.Timer;
import java.util.TimerTask;

public class BaseTitleActivity extends BaseActivity {
    public interface Callback {
        void onComplete();
    }
    public DefaultTitle titleBar;
    /**
     * Holds the current user info from AccountManager, read once in onCreate.
     */
    public UserInfo themeHelper;
    public Dialog loadingDialog;
    public Timer dismissTimer;
    public TimerTask dismissTask;
    public Handler handler;

    /**
     * Final, so subclasses cannot replace the base layout, which must supply title_base and
     * view_container for onCreate; they give their own content through getContentLayoutId.
     */
    @Override
    public final int getLayoutId() {
        return R.layout.layout_base_title_activity;
    }

    /**
     * On API 21 and later, lets content draw under a transparent status bar with light-status-bar
     * styling; on API 19 and 20 it falls back to a translucent status bar; older versions are left
     * unchanged.
     */
    private void setupTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Null or empty titles are written as "" so the bar is cleared rather than keeping the
     * previous text; pos is passed through unchanged.
     */
    public void setTitleText(String title, int pos) {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title, pos);
        } else {
            titleBar.setTitle("", pos);
        }
    }

    public void setRightTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setRightText(title);
        } else {
            titleBar.setRightText("");
        }
    }

    public void setTitleText(String title) {
        setTitleText(title, 1);

    }

    public void setBackArrowVisible(boolean visible) {
        titleBar.setLeftArrowVisible(visible);
    }

    public void setTitleBarColor(int resId) {
        titleBar.setBackgroundColor(getResources().getColor(resId));
    }

    public int getContentLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTransparentStatusBar();
        titleBar = (DefaultTitle) findViewById(R.id.title_base);
        // Padding by the status bar height keeps the title below the status bar, since
        // setupTransparentStatusBar lets the layout extend under it.
        titleBar.setPadding(0, AppContext.statusBarHeight, 0, 0);
        titleBar.setBackgroundColor(getResources().getColor(getTitleBarColorId()));
        themeHelper = AccountManager.getInstance().getUserInfo();

        // Subclasses customize the title here; this runs before the content layout is inflated, so
        // content views are not yet findable.
        onTitleInitialized(titleBar);
        ViewGroup formLayout = (ViewGroup) findViewById(R.id.view_container);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so the root layout params from the XML are dropped; the
        // explicit MATCH_PARENT params below make the content fill the container.
        View view = inflater.inflate(getContentLayoutId(), null);

        formLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public int getTitleBarColorId() {
        return R.color.color_app_theme;
    }

    public void  onTitleInitialized(DefaultTitle titleBar) {}

    /**
     * Dismisses the loading dialog and cancels pending Timer tasks and Handler callbacks, so no
     * dismissal or callback runs after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DialogHelper.dismissDialog(loadingDialog);
        if( dismissTimer != null){
            dismissTimer.cancel();
            // A cancelled Timer throws IllegalStateException on schedule, so nulling it lets
            // scheduleDismissDialog build a fresh one.
            dismissTimer = null;
        }
        if( handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open whenever a subclass's
        // shouldInterceptBack says so.
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldInterceptBack()) {
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public boolean shouldInterceptBack() { return false; }

    public void setLeftTitleView(View view) {
        if (titleBar != null) {
            titleBar.setLeftView(view, null);
        }
    }

    public void setRightTitleView(View view) {
        if (titleBar != null) {
            titleBar.setRightView(view, null);
        }
    }

    /**
     * Creates the Timer lazily and schedules a one-shot dismissal 1000 ms later; each call adds
     * another task, and dismissTask keeps only the newest.
     */
    public void scheduleDismissDialog() {
        if (dismissTimer == null) {
            dismissTimer = new Timer();
        }

        dismissTask = new TimerTask() {
            @Override
            public void run() {
                try{
                    DialogHelper.dismissDialog(loadingDialog);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        };
        dismissTimer.schedule(dismissTask, 1000);
    }

    /**
     * Dismisses loadingDialog at once.
     */
    public void dismissLoading() {
        DialogHelper.dismissDialog(loadingDialog);
    }

    public void hideLoading() {
        dismissLoading();
    }

    public void hideLoadingDialog() {
        dismissLoading();
    }

    public void showLoading() {
        showLoadingDialog("正在加载中…");
    }

    /**
     * The dialog is created only once, so message takes effect only on the first call; later calls
     * show the existing dialog.
     */
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.createProgressDialog(this, message);
        }

        DialogHelper.showDialog(loadingDialog);
    }

    /**
     * Handler() binds to the calling thread's looper, normally the main thread. After 1000 ms it
     * dismisses the dialog, if there is one, and then calls callback, which must be non-null.
     * onDestroy removes this pending run, so the callback does not fire after destruction.
     */
    public void dismissDialogThen(final Callback callback) {
        if( handler == null){
            handler = new Handler();
        }
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    DialogHelper.dismissDialog(loadingDialog);
                }
                callback.onComplete();
            }
        };
        handler.postDelayed(run, 1000);
    }
}
