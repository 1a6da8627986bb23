/*
 * Listener on the popup's first child, the Interstitial block, set by showNativeInterstitial;
 * shows a toast and reports code 10032 with result 0, ad type 4 and the extra from the latest
 * show.
 */
package com.telvonix.sdk.unity;

import android.view.View;
import android.widget.Toast;

class NativeInterstitialClick implements View.OnClickListener {
    final TPFUnitySdk sdk;
    final String extra;
    NativeInterstitialClick(final TPFUnitySdk sdk, final String extra) {
        this.sdk = sdk;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        //模拟原生点击事件

        Toast.makeText(TPFUnitySdk.getActivity(sdk), "跳转到原生插屏的详情页", Toast.LENGTH_SHORT).show();

        TPFUnitySdk.reportAdEvent(sdk, 10032, "ad click", extra, 0, 4);
    }
}
