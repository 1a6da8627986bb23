/*
 * Listener on the settlement view's second child, the Other block; shows a toast and reports code
 * 10032 like the other clicks, but with its own message text for the event.
 */
package com.telvonix.sdk.unity;

import android.view.View;
import android.widget.Toast;

class NativeSettlementOtherClick implements View.OnClickListener {
    final TPFUnitySdk sdk;
    final String extra;
    NativeSettlementOtherClick(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "跳转到結算原生的详情页", Toast.LENGTH_SHORT).show();

        TPFUnitySdk.reportAdEvent(sdk, 10032, "other click btn ad click", extra, 0, 4);
    }
}
