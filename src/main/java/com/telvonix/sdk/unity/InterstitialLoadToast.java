package com.telvonix.sdk.unity;

import android.widget.Toast;

/**
 * Toast announcing the interstitial call. Run it on a Looper thread.
 */
class TPFUnitySdk$3 implements Runnable {
    final TPFUnitySdk sdk;

    TPFUnitySdk$3(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了官方的普通插屏", Toast.LENGTH_SHORT).show();

    }
}
