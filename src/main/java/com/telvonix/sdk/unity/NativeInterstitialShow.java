/*
 * Posted by showNativeInterstitial once the popup view is built and its listeners set; logs a line
 * and makes the hidden popup visible.
 */
package com.telvonix.sdk.unity;

import android.util.Log;
import android.view.View;

class NativeInterstitialShow implements Runnable {
    final TPFUnitySdk sdk;
    NativeInterstitialShow(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {
        Log.e("TPF","测试原生插屏6");
        TPFUnitySdk.getPopupView(sdk).setVisibility(View.VISIBLE);
    }
}
