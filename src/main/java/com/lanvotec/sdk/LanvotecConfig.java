package com.lanvotec.sdk;

/**
 * Settings that onLanvotecInit fills from the manifest meta-data when the game has not set them.
 */
public class LanvotecConfig {
    public String adjust_token;
    public String event_adv_token;
    public String event_active_token;
    public String appkey;
    public String rewordvideo;
    public String interstitial;
    public String tapjoy_sdkkey;
    public String tapjoy_offerwall;
    public String admob_openadid;
    public String cb_appid;
    public String cb_appkey;
    public String secretId;
    public String info1;
    public String info2;
    public String info3;
    public String info4;
}
