/*
 * Base activity that locks the screen to portrait and holds text at the default font scale. It
 * also sets up a location client whose listener writes each fix into static fields shared by every
 * instance. onCreate configures location before super.onCreate, then registers the activity with
 * ActivityStack, sets the layout from getLayoutId and applies the status bar style. Subclasses
 * shape it by overriding getLayoutId and setupStatusBar.
 */
package com.valtatra.sipps.framework.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import app.activity.ActivityStack;
import statusbar.StatusBarUtil;

public class BaseActivity extends AppCompatActivity {

    /**
     * Static, so every instance reads the same coordinates, and each listener registered in
     * onCreate overwrites them; both stay 0.0 until a first fix arrives.
     */
    public static double latitude;
    public static double longitude;

    /**
     * Replaced on every onCreate, so it holds the client of the most recently created
     * BaseActivity, and onDestroy of any instance stops that one.
     */
    public static LocationClient locationClient;

    /**
     * Returns 0 by default; subclasses override it to name the layout that onCreate passes to
     * setContentView.
     */
    public int getLayoutId() {
        return 0;
    }

    public Context getContext() {
        return this;
    }

    /**
     * commit() is asynchronous, and it throws IllegalStateException if called after the activity
     * has saved its state.
     */
    public void replaceFragment(int id, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(id, fragment);
        transaction.commit();
    }

    public void replaceFragment(int id, Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(id, fragment, tag);
        transaction.commit();
    }

    /**
     * When the font scale differs from 1, replaces the whole configuration with setToDefaults
     * values, which set fontScale back to 1, and pushes them into the resources. For example, a
     * system scale of 1.3 makes sp text render as at 1.0.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) { //非默认值
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the default configuration before the framework handles the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //屏幕方向只能为竖屏
        //定位
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                latitude = bdLocation.getLatitude();
                longitude = bdLocation.getLongitude();

            }
        });
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        // Requests a fix every 1000 ms; the Wi-Fi cache timeout below is 5 * 60 * 1000 = 300000
        // ms, five minutes.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
        super.onCreate(savedInstanceState);


        //加入activity堆栈管理
        ActivityStack.getInstance().push(this);
        // Calls the subclass's getLayoutId override, so the layout is in place before
        // setupStatusBar runs.
        setContentView(getLayoutId());

        setupStatusBar();
    }

    public void setupStatusBar() {
        StatusBarUtil.setStatusBar(this, true, 0, false, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != locationClient) {
            locationClient.stop();
        }
    }
}
