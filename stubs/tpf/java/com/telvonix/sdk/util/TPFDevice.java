// Stand-in for the TPF core SDK's TPFDevice (the channel's real services can't be had here).
package com.telvonix.sdk.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * Device facts. androidId is filled in by TPFSdk when it gets a context.
 */
public final class TPFDevice {
    /** Settings.Secure ANDROID_ID, set by TPFSdk.attachBaseContext / init; null before. */
    public static volatile String androidId;

    private TPFDevice() {
    }

    /** No IMEI is readable without the phone permission on current Android. */
    public static String getImei() {
        return "";
    }

    /** Available bytes on the data partition, 0 when it cannot be read. */
    public static long getInternalAvailableSize() {
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            return stat.getAvailableBytes();
        } catch (RuntimeException e) {
            return 0L;
        }
    }
}
