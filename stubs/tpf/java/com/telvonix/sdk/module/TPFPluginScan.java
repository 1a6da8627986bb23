// Stand-in for the TPF core SDK's TPFPluginScan (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * QR code scanning: answered with code 0 and what the call was given.
 */
public final class TPFPluginScan {
    private static final TPFPluginScan INSTANCE = new TPFPluginScan();

    private TPFPluginScan() {
    }

    public static TPFPluginScan getInstance() {
        return INSTANCE;
    }

    public boolean scanQRCode(TPFSdkInfo info) {
        return TPFSdk.answer("scanQRCode", info);
    }
}
