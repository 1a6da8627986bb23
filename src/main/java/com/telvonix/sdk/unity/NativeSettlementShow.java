/*
 * Posted by showNativeSettlement; makes the built but hidden settlement view, held in the inner
 * banner field, visible.
 */
package com.telvonix.sdk.unity;

import android.view.View;

class NativeSettlementShow implements Runnable {
    final TPFUnitySdk sdk;
    NativeSettlementShow(final TPFUnitySdk sdk) {
        this.sdk = sdk;
    }

    @Override
    public void run() {

        TPFUnitySdk.getInnerBannerView(sdk).setVisibility(View.VISIBLE);
    }
}
