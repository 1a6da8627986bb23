// Stand-in for the TPF core SDK's TPFAd (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;
import com.telvonix.sdk.util.TPFLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Ads: keeps the ad id per ad type. The project's simulated ads report ad events, so this
 * reports nothing.
 */
public final class TPFAd {
    private static final String TAG = "TPFAd";
    private static final TPFAd INSTANCE = new TPFAd();

    private final Map<Integer, String> adIds = new HashMap<>();

    private TPFAd() {
    }

    public static TPFAd getInstance() {
        return INSTANCE;
    }

    /** Keeps the "AdId" of the extra for the ad type. */
    public void loadAd(int adType, String extra) {
        TPFLog.d(TAG, "loadAd " + adType + " " + extra);
        String adId = new TPFSdkInfo(extra).getString("AdId");
        synchronized (adIds) {
            adIds.put(adType, adId);
        }
    }

    /** The ad id loaded for the ad type, or null when none. */
    public String getAdPosId(int adType) {
        synchronized (adIds) {
            return adIds.get(adType);
        }
    }

    public void showAd(int adType, String extra) {
        TPFLog.d(TAG, "showAd " + adType + " " + extra);
    }

    public void clickAd(String extra) {
        TPFLog.d(TAG, "clickAd " + extra);
    }

    public void closeAd(int adType, String extra) {
        TPFLog.d(TAG, "closeAd " + adType + " " + extra);
    }

    public void destroyAd(int adType, String extra) {
        TPFLog.d(TAG, "destroyAd " + adType + " " + extra);
    }

    /** No custom method is known: reports -1 and returns "". */
    public String runCustomMethod(String method) {
        TPFSdk.getInstance().onResult(-1, "runCustomMethod", String.valueOf(method));
        return "";
    }
}
