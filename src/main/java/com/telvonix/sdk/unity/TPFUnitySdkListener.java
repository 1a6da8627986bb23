package com.telvonix.sdk.unity;

import com.telvonix.sdk.TPFSdkListener;

/**
 * Registered with TPFSdk once; hands every result on to the game's listener.
 */
public class TPFUnitySdkListener implements TPFSdkListener {
    private ITPFListener listener;

    public void setListener(ITPFListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(int code, String msg, String data) {
        if (listener != null) {
            listener.onResult(code, msg, data);
        }
    }
}
