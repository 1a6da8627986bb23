/*
 * Listener on the banner's close button, its second and last child; reports code 10035 as a
 * closeAd call does, then hides the banner view with GONE.
 */
package com.telvonix.sdk.unity;

import android.view.View;

class NativeBannerCloseClick implements View.OnClickListener {
    final TPFUnitySdk sdk;
    final String extra;
    NativeBannerCloseClick(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        TPFUnitySdk.reportAdEvent(sdk, 10035, "ad close", extra, 0, 4);


        TPFUnitySdk.getBannerView(sdk).setVisibility(View.GONE);
    }
}
