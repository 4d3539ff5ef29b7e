package com.valtatra.sipps.framework.base.activity;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.baidu.location.BDLocation;

import k4.b_2;
import k4.e_2;
import k4.f_2;
import m1.m_2;
import app.activity.ActivityStack;
import statusbar.StatusBarUtil;

/**
 * Base activity. It forces portrait, pins the font scale to the default, pushes itself onto
 * ActivityStack and sets getLayoutId() as its content.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * These are static, so the latest fix from any instance is shared by every activity. Both stay
     * 0.0 until the first callback arrives.
     */
    public static double latitude;
    public static double longitude;

    public static e_2 locationClient;

    /**
     * Subclasses override this, because onCreate passes the value straight to setContentView.
     */
    public int getLayoutId() {
        return 0;
    }

    public Context getContext() {
        return this;
    }

    public void replaceFragment(int id, Fragment fragment) {
        m_2 transaction = f().a();

        transaction.b(id, fragment);
        transaction.h();
    }

    public void replaceFragment(int id, Fragment fragment, String tag) {
        m_2 transaction = f().a();

        transaction.b(id, fragment, tag);
        transaction.h();
    }

    @Override
    public Resources getResources() {
        // Resets the whole configuration, not only fontScale, so text ignores the system font-size
        // setting and always lays out at scale 1.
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
        // Calling getResources() reapplies the default configuration before the superclass handles
        // the change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //屏幕方向只能为竖屏
        //定位
        locationClient = new e_2(getApplicationContext());
        locationClient.a(new b_2() {

            @Override
            public void a(BDLocation bdLocation) {
                latitude = bdLocation.E();
                longitude = bdLocation.K();

            }
        });
        f_2 option = new f_2();
        option.a(f_2.c_2.Hight_Accuracy);
        option.b("bd09ll");
        option.b(1000);
        option.m(true);
        option.i(true);
        option.d(false);
        option.a(false);
        // 5 * 60 * 1000 = 300000 ms, which is five minutes.
        option.d(5 * 60 * 1000);
        option.c(false);
        locationClient.a(option);
        super.onCreate(savedInstanceState);


        //加入activity堆栈管理
        ActivityStack.getInstance().push(this);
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
            locationClient.k();
        }
    }
}
