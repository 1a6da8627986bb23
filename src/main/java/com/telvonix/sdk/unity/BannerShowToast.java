/*
 * Posted to the UI thread by showAd for ad type 2; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class BannerShowToast implements Runnable {
    final TPFUnitySdk sdk;
    BannerShowToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了官方的banner", Toast.LENGTH_SHORT).show();

    }
}
