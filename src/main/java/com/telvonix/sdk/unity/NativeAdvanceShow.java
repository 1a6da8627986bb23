/*
 * Runs on the UI thread when showAd gets ad type 8. It shows a toast, parses extra, and picks a
 * native view by NativeSubType: 1 the banner, 2 the interstitial popup, 3 the settlement view,
 * each given an optional AttrSet layout. After a view is shown it reports code 10031 with result 0
 * and the type it was given. An unknown subtype returns without any report, and any exception
 * reports code 10036 with result -1 and type 4.
 */
package com.telvonix.sdk.unity;

import android.util.Log;
import android.widget.Toast;

import com.telvonix.sdk.constant.TPFSdkInfo;

class NativeAdvanceShow implements Runnable {
    final String extra;
    final int type;
    final TPFUnitySdk sdk;
    NativeAdvanceShow(final TPFUnitySdk sdk, final String extra, final int type) {
        this.sdk = sdk;
        this.extra = extra;
        this.type = type;
    }

    @Override
    public void run() {
        Toast.makeText(TPFUnitySdk.getActivity(sdk), "展示了原生advance广告", Toast.LENGTH_SHORT).show();

        TPFSdkInfo sdkInfo;
        try {
            sdkInfo = new TPFSdkInfo(extra);

            Integer subType = sdkInfo.getInt("NativeSubType");
            Log.e("TPF","sdk NativeSubType is "+subType);

            // AttrSet is optional: when absent, attrSet stays null and adView keeps the view's
            // current layout; when present, its string form is parsed again into a separate
            // TPFSdkInfo.
            Object attr = sdkInfo.get("AttrSet");
            TPFSdkInfo attrSet = null;
            if(attr == null){
                Log.e("TPF", "sdk attr is null ");
            }else {
                Log.e("TPF", "sdk attr is not null ");
                String tempStr = String.valueOf(attr);

                Log.e("TPF", "sdk loadAd attrSet:" + tempStr);
                if(tempStr!=null) {
                    attrSet = new TPFSdkInfo(tempStr);
                }
            }

            // A null subType throws when unboxed here, which lands in the catch below and is
            // reported as invalid.
            if(subType == 1){
                Log.e("TPF","展示原生banner");
                TPFUnitySdk.showNativeBanner(sdk, attrSet, extra);
            }else if(subType == 2){
                Log.e("TPF","展示原生插屏");
                TPFUnitySdk.showNativeInterstitial(sdk, attrSet, extra);
            }else if(subType == 3){
                Log.e("TPF","展示结算原生");
                TPFUnitySdk.showNativeSettlement(sdk, attrSet, extra);
            }else {
                Log.e("TPF","没有这种广告子类型");
                return;
            }

            TPFUnitySdk.reportAdEvent(sdk, 10031, "ad show", extra, 0, type);

        } catch (Exception e) {
            e.printStackTrace();
            TPFUnitySdk.reportAdEvent(sdk, 10036, "ad is invalid", extra, -1, 4);
        }

    }
}
