/*
 * Posted to the UI thread by loadAd for ad type 3; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class InterstitialLoadToast implements Runnable {
    final TPFUnitySdk sdk;

    InterstitialLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了官方的普通插屏", Toast.LENGTH_SHORT).show();

    }
}
