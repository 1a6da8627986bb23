// Stand-in for the TPF core SDK's TPFPay (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

import java.util.List;

/**
 * Payment: no channel can take money here, so every order answers unpaid (-1).
 */
public final class TPFPay {
    private static final TPFPay INSTANCE = new TPFPay();

    private TPFPay() {
    }

    public static TPFPay getInstance() {
        return INSTANCE;
    }

    public void pay(TPFSdkInfo info) {
        TPFSdk.getInstance().onResult(-1, "pay", String.valueOf(info));
    }

    /** Nothing was bought, so nothing is resumed. */
    public boolean resumeNonConsumableOrders(List<String> orderIds) {
        return false;
    }
}
