/*
 * Posted to the UI thread by loadAd for ad type 6; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class FeedLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    FeedLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了信息流广告", Toast.LENGTH_SHORT).show();

    }
}
