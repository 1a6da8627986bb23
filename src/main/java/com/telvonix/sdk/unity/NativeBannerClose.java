/*
 * Posted by closeAd for NativeSubType 1 once the banner view exists; reports code 10035 with
 * result 0 and ad type 4, then hides the banner view without removing it.
 */
package com.telvonix.sdk.unity;

import android.util.Log;
import android.view.View;

class NativeBannerClose implements Runnable {
    final String extra;
    final TPFUnitySdk sdk;
    NativeBannerClose(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void run() {
        Log.d("TPF", "do close");

        TPFUnitySdk.reportAdEvent(sdk, 10035, "ad close", extra, 0, 4);

        TPFUnitySdk.getBannerView(sdk).setVisibility(View.GONE);
    }
}
