package com.telvonix.sdk.unity;

import android.widget.Toast;

/**
 * Toast confirming the feed ad was shown. Run it on a Looper thread.
 */
class TPFUnitySdk$15 implements Runnable {
    final TPFUnitySdk sdk;
    TPFUnitySdk$15(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了信息流广告", Toast.LENGTH_SHORT).show();

    }
}
