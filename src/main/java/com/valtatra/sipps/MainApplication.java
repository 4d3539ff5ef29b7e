package com.valtatra.sipps;

import android.app.Application;
import android.content.Context;

import app.AppContext;

/** The application named in the manifest: keeps the context that utilities read before any screen exists. */
public class MainApplication extends Application {

    public static Context o;

    @Override
    public void onCreate() {
        super.onCreate();
        o = this;
        AppContext.init(this);
    }
}
