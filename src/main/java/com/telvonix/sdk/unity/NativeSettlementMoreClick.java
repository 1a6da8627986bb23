/*
 * Listener on the settlement view's third child, the More block; shows the same toast as the other
 * settlement clicks and reports code 10032 with result 0 and ad type 4.
 */
package com.telvonix.sdk.unity;

import android.view.View;
import android.widget.Toast;

class NativeSettlementMoreClick implements View.OnClickListener {
    final TPFUnitySdk sdk;
    final String extra;
    NativeSettlementMoreClick(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "跳转到結算原生的详情页", Toast.LENGTH_SHORT).show();

        TPFUnitySdk.reportAdEvent(sdk, 10032, "ad click", extra, 0, 4);
    }
}
