/*
 * Posted to the UI thread by loadAd for ad type 2; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class BannerLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    BannerLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了官方的普通banner", Toast.LENGTH_SHORT).show();

    }
}
