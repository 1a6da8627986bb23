// Stand-in for the TPF core SDK's TPFEventAgent (the channel's real services can't be had here).
package com.telvonix.sdk.module;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;

/**
 * Event reporting: no collector is reachable here, so each event is answered with code 0, msg
 * the event name and data what was reported.
 */
public final class TPFEventAgent {
    private TPFEventAgent() {
    }

    public static void eventReport(String name, TPFSdkInfo info) {
        TPFSdk.answer(name, info);
    }

    public static void gameEventReport(String name, String raw) {
        TPFSdk.answer(name, raw);
    }
}
