/*
 * Posted to the UI thread by loadAd for ad type 9; shows a short toast on the SDK's current
 * activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class InterstitialVideoLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    InterstitialVideoLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了插屏视频广告", Toast.LENGTH_SHORT).show();

    }
}
