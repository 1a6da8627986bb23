package com.lanvotec.sdk;

/**
 * The attribution that onLanvotecInit hands to the game.
 */
public class LanvotecData {
    public String network;
    public String adid;
    public String adgroup;
    public String creative;
    public boolean is_organic;
}
