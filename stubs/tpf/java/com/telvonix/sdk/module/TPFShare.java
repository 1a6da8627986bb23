// Stand-in for the TPF core SDK's TPFShare (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;

/**
 * Sharing: answered with code 0 and what each call was given.
 */
public final class TPFShare {
    private static final TPFShare INSTANCE = new TPFShare();

    private TPFShare() {
    }

    public static TPFShare getInstance() {
        return INSTANCE;
    }

    public void isShareEnable() {
        TPFSdk.answer("isShareEnable", "");
    }

    public void share(String extras) {
        TPFSdk.answer("share", extras);
    }
}
