/*
 * Posted by closeAd for NativeSubType 2 once the popup view exists; reports code 10035 with result
 * 0 and ad type 4, then hides the popup view.
 */
package com.telvonix.sdk.unity;

import android.util.Log;
import android.view.View;

class NativeInterstitialClose implements Runnable {
    final String extra;
    final TPFUnitySdk sdk;
    NativeInterstitialClose(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void run() {
        Log.d("TPF", "do close");

        TPFUnitySdk.reportAdEvent(sdk, 10035, "ad close", extra, 0, 4);

        TPFUnitySdk.getPopupView(sdk).setVisibility(View.GONE);
    }
}
