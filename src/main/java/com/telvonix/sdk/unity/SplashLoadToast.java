/*
 * Posted by loadAd for ad type 1, including the splash load in onCreate(Activity); shows a short
 * toast.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class SplashLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    SplashLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了闪屏广告", Toast.LENGTH_SHORT).show();

    }
}
