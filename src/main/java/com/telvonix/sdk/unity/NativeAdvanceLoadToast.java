/*
 * Posted to the UI thread by loadAd for ad type 8; shows a short toast on the SDK's current
 * activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class NativeAdvanceLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    NativeAdvanceLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了原生advance广告", Toast.LENGTH_SHORT).show();

    }
}
