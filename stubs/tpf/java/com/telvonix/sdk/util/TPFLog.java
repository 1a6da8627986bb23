// Stand-in for the TPF core SDK's TPFLog (the channel's real services can't be had here).
package com.telvonix.sdk.util;

import android.util.Log;

/**
 * Debug logging over android.util.Log, off until enableDebug() is called.
 */
public final class TPFLog {
    private static volatile boolean debug;

    private TPFLog() {
    }

    public static void enableDebug() {
        debug = true;
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}
