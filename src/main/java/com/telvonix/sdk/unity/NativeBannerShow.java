/*
 * Posted by showNativeBanner after the view is built and its listeners set; makes the banner view
 * visible, which adView leaves hidden.
 */
package com.telvonix.sdk.unity;

import android.util.Log;
import android.view.View;

class NativeBannerShow implements Runnable {
    final TPFUnitySdk sdk;
    NativeBannerShow(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Log.d("TPF", "runOnUiThread do showNativeBannner");
        TPFUnitySdk.getBannerView(sdk).setVisibility(View.VISIBLE);
    }
}
