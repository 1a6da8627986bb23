/*
 * Static holder for the game's Application and its activity state, filled by lifecycle callbacks
 * that init registers. Created or resumed activities become current, and a destroy clears current
 * only when it is that same activity. Start and stop move a running count up and down. The getters
 * read these statics and return null or 0 until init has run.
 */
package com.lanvotec.sdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Holds the game's Application and tracks its activities. The game calls init from its
 * Application.onCreate.
 */
public class OkApplication {
    private static Application application;
    private static Activity currentActivity;
    /**
     * Counts starts minus stops, so 0 means no activity is started. For example, two starts and
     * one stop give 1.
     */
    private static int activityCount = 0;

    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
                activityCount += 1;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityCount -= 1;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The identity check keeps a newer activity that became current before the old one
                // was destroyed.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
    }

    public static Application get() {
        return application;
    }

    public static String getPackageName() {
        // Throws NullPointerException when called before init, because application is still null.
        return application.getPackageName();
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Activities started and not yet stopped.
     */
    public static int GetActivityCount() {
        return activityCount;
    }
}
