/*
 * Posted to the UI thread by showAd for ad type 6; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class FeedShowToast implements Runnable {
    final TPFUnitySdk sdk;
    FeedShowToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了信息流广告", Toast.LENGTH_SHORT).show();

    }
}
