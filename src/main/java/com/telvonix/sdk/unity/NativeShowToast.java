/*
 * Posted to the UI thread by showAd for ad type 4; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class NativeShowToast implements Runnable {
    final TPFUnitySdk sdk;
    NativeShowToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了原生广告", Toast.LENGTH_SHORT).show();

    }
}
