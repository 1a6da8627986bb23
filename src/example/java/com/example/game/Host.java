package com.example.game;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.adjust.sdk.AdjustFactory;

import java.util.function.BooleanSupplier;

import standin.AdjustServer;
import standin.LanvotecServer;

/**
 * What the host gives the game under Robolectric (the host stand-in): the server stand-ins running
 * on this machine, the permissions, and the game's manifest meta-data pointing the SDKs at them.
 */
public class Host {
    public static AdjustServer adjust;
    public static LanvotecServer lanvotec;

    public static void prepare(Application app) throws Exception {
        if (adjust == null) {
            adjust = new AdjustServer();
            lanvotec = new LanvotecServer();
            AdjustFactory.setBaseUrl("https://" + adjust.host());
        }
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.VIBRATE);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Bundle metaData = new Bundle();
        metaData.putString("sdk_domain", lanvotec.host());
        metaData.putString("adjust_token", "gameapptoken");
        metaData.putString("event_active_token", "active");
        metaData.putString("event_adv_token", "advert");
        metaData.putString("ChannelID", "1001");
        metaData.putString("AppID", "2002");
        metaData.putString("AppKey", "game-key");
        metaData.putString("AppSecret", "game-secret");
        metaData.putString("SubChannelID", "7");
        metaData.putString("tpf_login_app_key", "login-key");
        metaData.putString("SplashAdId", "splash-1");
        metaData.putString("SplashTitle", "Game");
        metaData.putString("SplashDesc", "Play now");
        setMetaData(app, metaData);
    }

    /** The game's manifest meta-data, as the SDKs read it. */
    public static Bundle metaData(Application app) {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    public static void setMetaData(Application app, Bundle metaData) {
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }
}
