/*
 * Posted by closeAd for NativeSubType 3 once the settlement view, held in the inner banner field,
 * exists; reports code 10035 with result 0 and ad type 4, then hides it.
 */
package com.telvonix.sdk.unity;

import android.util.Log;
import android.view.View;

class NativeSettlementClose implements Runnable {
    final String extra;
    final TPFUnitySdk sdk;
    NativeSettlementClose(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void run() {
        Log.d("TPF", "do Inner close");

        TPFUnitySdk.reportAdEvent(sdk, 10035, "ad close", extra, 0, 4);

        TPFUnitySdk.getInnerBannerView(sdk).setVisibility(View.GONE);
    }
}
