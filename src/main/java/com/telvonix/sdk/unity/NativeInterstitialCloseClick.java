/*
 * Listener on the popup's close button, its third child; unlike the banner close, it hides the
 * popup first and then reports code 10035.
 */
package com.telvonix.sdk.unity;

import android.view.View;

class NativeInterstitialCloseClick implements View.OnClickListener {
    final TPFUnitySdk sdk;
    final String extra;
    NativeInterstitialCloseClick(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        TPFUnitySdk.getPopupView(sdk).setVisibility(View.GONE);
        TPFUnitySdk.reportAdEvent(sdk, 10035, "ad close", extra, 0, 4);
    }
}
