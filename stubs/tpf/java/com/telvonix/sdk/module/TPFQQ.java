// Stand-in for the TPF core SDK's TPFQQ (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;

/**
 * QQ group services: answered with code 0.
 */
public final class TPFQQ {
    private static final TPFQQ INSTANCE = new TPFQQ();

    private TPFQQ() {
    }

    public static TPFQQ getInstance() {
        return INSTANCE;
    }

    public void getQQConfig() {
        TPFSdk.answer("getQQConfig", "");
    }

    public boolean joinQQGroup() {
        return TPFSdk.answer("joinQQGroup", "");
    }
}
