// Stand-in for the TPF core SDK's TPFPluginDownload (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * Download service: answered with code 0 and what each call was given.
 */
public final class TPFPluginDownload {
    private static final TPFPluginDownload INSTANCE = new TPFPluginDownload();

    private TPFPluginDownload() {
    }

    public static TPFPluginDownload getInstance() {
        return INSTANCE;
    }

    public boolean download(TPFSdkInfo info) {
        return TPFSdk.answer("download", info);
    }

    public boolean pause(TPFSdkInfo info) {
        return TPFSdk.answer("pause", info);
    }

    public boolean installApk(TPFSdkInfo info) {
        return TPFSdk.answer("installApk", info);
    }
}
