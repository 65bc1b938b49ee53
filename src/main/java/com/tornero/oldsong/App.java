/*
 * Passes the application context to SplashActivity.openConfig once per process, before any
 * activity is created.
 */
package com.tornero.oldsong;

import android.app.Application;

import com.tornero.oldsong.activity.SplashActivity;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SplashActivity.openConfig(this);
    }
}
