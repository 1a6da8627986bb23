package com.telvonix.sdk.unity;

import android.widget.Toast;

/**
 * Toast announcing the banner call. Run it on a Looper thread.
 */
class TPFUnitySdk$2 implements Runnable {
    final TPFUnitySdk sdk;
    TPFUnitySdk$2(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了官方的普通banner", Toast.LENGTH_SHORT).show();

    }
}
