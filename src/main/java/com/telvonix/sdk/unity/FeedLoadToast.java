package com.telvonix.sdk.unity;

import android.widget.Toast;

/**
 * Toast announcing the feed ad call. Run it on a Looper thread.
 */
class TPFUnitySdk$6 implements Runnable {
    final TPFUnitySdk sdk;
    TPFUnitySdk$6(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了信息流广告", Toast.LENGTH_SHORT).show();

    }
}
