/*
 * Application subclass that hands each application-level callback to the TPFUnitySdk singleton
 * after calling super. On create it starts OkApplication's activity tracking before the SDK's own
 * onCreate.
 */
package com.example.game;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.lanvotec.sdk.OkApplication;
import com.telvonix.sdk.unity.TPFUnitySdk;

/**
 * The game's Application: starts OkApplication and makes TPFUnitySdk's application calls.
 */
public class GameApplication extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so the SDK gets the base context before any other call from
        // this class.
        TPFUnitySdk.getInstance().onAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering OkApplication first means its activity tracking is in place before
        // TPFUnitySdk.onCreate runs.
        OkApplication.init(this);
        TPFUnitySdk.getInstance().onCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TPFUnitySdk.getInstance().onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        TPFUnitySdk.getInstance().onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        TPFUnitySdk.getInstance().onTrimMemory(this, level);
    }
}
