/*
 * Posted to the UI thread by loadAd for ad type 5; shows a short toast on the SDK's activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class RewardVideoLoadToast implements Runnable {
    final TPFUnitySdk sdk;
    RewardVideoLoadToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "调用了激励视频广告", Toast.LENGTH_SHORT).show();

    }
}
