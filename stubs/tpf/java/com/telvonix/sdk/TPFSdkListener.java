// Stand-in for the TPF core SDK's TPFSdkListener (the channel's real services can't be had here).
package com.telvonix.sdk;

/**
 * Receives every result the SDK reports: a code (0 for done, -1 for failed), the name of the
 * call that answers, and its data.
 */
public interface TPFSdkListener {
    void onResult(int code, String msg, String data);
}
