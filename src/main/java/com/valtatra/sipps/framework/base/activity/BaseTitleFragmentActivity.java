/*
 * Fragment-hosting variant of the title-bar activity. BaseFragmentActivity sets the layout from
 * getLayoutId, which here returns a layout with a title bar, and showFragment swaps fragments into
 * its fragment_container. onCreate then lets content draw under a transparent status bar, pads the
 * title by the status bar height and calls onTitleInitialized. Unlike BaseTitleActivity, it
 * inflates no extra content and has no loading dialog or title position.
 */
package com.valtatra.sipps.framework.base.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valtatra.sipps.R;
import com.valtatra.sipps.framework.base.activity.title.DefaultTitle;

import app.AppContext;

public class BaseTitleFragmentActivity extends BaseFragmentActivity {
    public DefaultTitle titleBar;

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


    public void setRightTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setRightText(title);
        } else {
            titleBar.setRightText("");
        }
    }

    /**
     * Null or empty titles become "" so the previous text is cleared; this uses the setTitle
     * overload without a position.
     */
    public void setTitleText(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleBar.setTitle(title);
        } else {
            titleBar.setTitle("");
        }
    }

    public void setBackArrowVisible(boolean visible) {
        titleBar.setLeftArrowVisible(visible);
    }

    public void setTitleBarColor(int resId) {
        titleBar.setBackgroundColor(getResources().getColor(resId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTransparentStatusBar();
        titleBar = (DefaultTitle) findViewById(R.id.title_base);
        // Padding by the status bar height keeps the title below the status bar, which the layout
        // now draws under.
        titleBar.setPadding(0, AppContext.statusBarHeight, 0, 0);
        titleBar.setBackgroundColor(getResources().getColor(getTitleBarColorId()));
        onTitleInitialized(titleBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key when a subclass's shouldInterceptBack returns true.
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

    public int getTitleBarColorId() {
        return R.color.color_app_theme;
    }

    public void  onTitleInitialized(DefaultTitle titleBar) {}

    /**
     * Not final, unlike in BaseTitleActivity; an override must still contain title_base, which
     * onCreate casts to DefaultTitle, and fragment_container for showFragment.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_base_title_fragment_activity;
    }
}
