// Stand-in for the TPF core SDK's TPFPluginLogin (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * Login by a chosen method: signs in the same local guest as TPFUser.login().
 */
public final class TPFPluginLogin {
    private static final TPFPluginLogin INSTANCE = new TPFPluginLogin();

    private TPFPluginLogin() {
    }

    public static TPFPluginLogin getInstance() {
        return INSTANCE;
    }

    /** Reports msg "loginWithMethod" with the methodId in the data. */
    public void login(String methodId) {
        TPFSdkInfo info = new TPFSdkInfo();
        info.put("MethodId", methodId);
        TPFUser.getInstance().signIn("loginWithMethod", info);
    }
}
