package com.telvonix.sdk.unity;

import android.util.Log;
import android.view.View;

/**
 * Shows the banner view. View changes need the UI thread.
 */
class TPFUnitySdk$21 implements Runnable {
    final TPFUnitySdk sdk;
    TPFUnitySdk$21(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Log.d("TPF", "runOnUiThread do showNativeBannner");
        TPFUnitySdk.getBannerView(sdk).setVisibility(View.VISIBLE);
    }
}
