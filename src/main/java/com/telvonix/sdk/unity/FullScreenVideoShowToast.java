/*
 * Posted to the UI thread by showAd for ad type 7; shows only a short toast on the SDK's current
 * activity.
 */
package com.telvonix.sdk.unity;

import android.widget.Toast;

class FullScreenVideoShowToast implements Runnable {
    final TPFUnitySdk sdk;
    FullScreenVideoShowToast(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        //模拟展示全屏视频广告
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了全屏视频广告", Toast.LENGTH_SHORT).show();

    }
}
