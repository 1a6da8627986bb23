/*
 * Listener on the settlement view's close button, its fourth child; reports code 10035 as a
 * closeAd call does, then hides the inner banner view.
 */
package com.telvonix.sdk.unity;

import android.view.View;

class NativeSettlementCloseClick implements View.OnClickListener {
    final TPFUnitySdk sdk;
    final String extra;
    NativeSettlementCloseClick(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        TPFUnitySdk.reportAdEvent(sdk, 10035, "ad close", extra, 0, 4);

        TPFUnitySdk.getInnerBannerView(sdk).setVisibility(View.GONE);
    }
}
