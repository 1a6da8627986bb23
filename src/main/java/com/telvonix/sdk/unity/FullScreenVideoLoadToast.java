/*
 * Posted to the UI thread by loadAd for ad type 7; shows a short toast on the SDK's current
 * activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class FullScreenVideoLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    FullScreenVideoLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了全屏视频广告", Toast.LENGTH_SHORT).show();

    }
}
