package com.telvonix.sdk.unity;

/**
 * The game's callback, handed in through TPFUnitySdk.addCallback.
 */
public interface ITPFListener {
    void onResult(int code, String msg, String data);
}
