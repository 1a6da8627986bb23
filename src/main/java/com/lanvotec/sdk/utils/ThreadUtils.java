/*
 * Posts runnables to the main looper, or runs each one on a new thread.
 */
package com.lanvotec.sdk.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    public static void runInUIThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runInThread(Runnable runnable) {
        new Thread(runnable).start();
    }
}
