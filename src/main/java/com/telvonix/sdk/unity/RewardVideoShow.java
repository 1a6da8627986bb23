/*
 * Runnable to post on a Looper thread that shows a short toast for a shown video ad, then reports
 * the show and reward events through TPFUnitySdk.reportAdEvent, tagged with the extra string and
 * ad type given at construction.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class RewardVideoShow implements Runnable {
    final String extra;
    final int type;
    final TPFUnitySdk sdk;
    RewardVideoShow(final TPFUnitySdk sdk, final String extra, final int type) {
        this.sdk = sdk;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了视频广告", Toast.LENGTH_SHORT).show();

        // Reports "ad show" (10031) before "ad reward" (10034), both with result 0 and the
        // captured type.
        TPFUnitySdk.reportAdEvent(sdk, 10031, "ad show", extra, 0, type);

        TPFUnitySdk.reportAdEvent(sdk, 10034, "ad reward", extra, 0, type);

    }
}
