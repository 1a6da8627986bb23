/*
 * Receives the attribution data that onLanvotecInit hands back.
 */
package com.lanvotec.sdk;

public interface OnLanvotecInitedListener {
    void onLanvotecInited(LanvotecData data);
}
