// Stand-in for the TPF core SDK's NotchUtils (the channel's real services can't be had here).
package com.telvonix.sdk.util;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * Display cutout of the activity kept by TPFSdk.init.
 */
public final class NotchUtils {
    private NotchUtils() {
    }

    /** JSON like {"hasNotch":false,"height":0}; no notch when it cannot be read. */
    public static String getNotchInfo() {
        boolean hasNotch = false;
        int height = 0;
        Activity activity = TPFSdk.getInstance().getActivity();
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                View decor = activity.getWindow().getDecorView();
                WindowInsets insets = decor.getRootWindowInsets();
                DisplayCutout cutout = insets != null ? insets.getDisplayCutout() : null;
                if (cutout != null) {
                    hasNotch = true;
                    height = cutout.getSafeInsetTop();
                }
            } catch (RuntimeException e) {
                hasNotch = false;
                height = 0;
            }
        }
        TPFSdkInfo info = new TPFSdkInfo();
        info.put("hasNotch", hasNotch);
        info.put("height", height);
        return info.toString();
    }
}
