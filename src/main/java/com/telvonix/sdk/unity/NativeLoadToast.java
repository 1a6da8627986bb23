/*
 * Posted to the UI thread by loadAd for ad type 4; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class NativeLoadToast implements Runnable {
    final TPFUnitySdk sdk;

    NativeLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了原生广告", Toast.LENGTH_SHORT).show();

    }
}
