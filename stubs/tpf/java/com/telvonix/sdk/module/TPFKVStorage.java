// Stand-in for the TPF core SDK's TPFKVStorage (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

import java.util.Arrays;

/**
 * Server-side key/value storage: answered with code 0; two-argument calls give a JSON array of
 * both arguments.
 */
public final class TPFKVStorage {
    private static final TPFKVStorage INSTANCE = new TPFKVStorage();

    private TPFKVStorage() {
    }

    public static TPFKVStorage getInstance() {
        return INSTANCE;
    }

    public boolean kvSaveGameInfo(TPFSdkInfo info, long userId) {
        return TPFSdk.answer("kvSaveGameInfo", Arrays.asList(info, userId));
    }

    public boolean kvQueryGameInfo(String extra) {
        return TPFSdk.answer("kvQueryGameInfo", extra);
    }

    public boolean kvRemoveGameInfo(String extra) {
        return TPFSdk.answer("kvRemoveGameInfo", extra);
    }

    public boolean kvBatchSaveGameInfo(TPFSdkInfo urls, long version) {
        return TPFSdk.answer("kvBatchSaveGameInfo", Arrays.asList(urls, version));
    }
}
