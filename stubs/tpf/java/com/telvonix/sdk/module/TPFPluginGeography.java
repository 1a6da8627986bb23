// Stand-in for the TPF core SDK's TPFPluginGeography (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;

/**
 * Weather service: answered with code 0.
 */
public final class TPFPluginGeography {
    private static final TPFPluginGeography INSTANCE = new TPFPluginGeography();

    private TPFPluginGeography() {
    }

    public static TPFPluginGeography getInstance() {
        return INSTANCE;
    }

    public void getLiveWeather() {
        TPFSdk.answer("getLiveWeather", "");
    }
}
