// Stand-in for the TPF core SDK's TPFPluginPay (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * WeChat and Ali payment: no channel can take money here, so every order answers unpaid (-1).
 */
public final class TPFPluginPay {
    private static final TPFPluginPay INSTANCE = new TPFPluginPay();

    private TPFPluginPay() {
    }

    public static TPFPluginPay getInstance() {
        return INSTANCE;
    }

    public void payWechat(TPFSdkInfo info) {
        TPFSdk.getInstance().onResult(-1, "payWechat", String.valueOf(info));
    }

    public void payAli(TPFSdkInfo info) {
        TPFSdk.getInstance().onResult(-1, "payAli", String.valueOf(info));
    }
}
