// Stand-in for the TPF core SDK's TPFLogin (the channel's real services can't be had here).
package com.telvonix.sdk.net.login;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * Holds the signed-in user's id and token and the game info the game last submitted.
 */
public final class TPFLogin {
    private static final TPFLogin INSTANCE = new TPFLogin();

    private volatile String userId;
    private volatile String token;
    private volatile TPFSdkInfo gameInfo;

    private TPFLogin() {
    }

    public static TPFLogin getInstance() {
        return INSTANCE;
    }

    /** Null when signed out. */
    public String getUserId() {
        return userId;
    }

    /** Null when signed out. */
    public String getToken() {
        return token;
    }

    /** Signs a user in; setUser(null, null) signs out. */
    public synchronized void setUser(String userId, String token) {
        this.userId = userId;
        this.token = token;
    }

    public void setGameInfo(TPFSdkInfo info) {
        gameInfo = info;
    }

    /** The info setGameInfo stored; an empty info before any. */
    public TPFSdkInfo getGameInfo() {
        TPFSdkInfo current = gameInfo;
        return current != null ? current : new TPFSdkInfo();
    }

    public void agreeProtocol(TPFSdkInfo info) {
        TPFSdk.answer("agreeProtocol", info);
    }
}
