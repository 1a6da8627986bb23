/*
 * Posted to the UI thread by showAd for ad type 1; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class SplashShowToast implements Runnable {
    final TPFUnitySdk sdk;
    SplashShowToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了闪屏广告", Toast.LENGTH_SHORT).show();

    }
}
