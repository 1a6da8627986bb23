/*
 * Runs one pass of the game under Robolectric. It prepares the host and registers a TPF callback
 * that prints every result. It then builds GameActivity through its lifecycle and waits for the
 * Lanvotec attribution and a guest login. After that it makes the TPF login, ad and pay calls and
 * tears the activity down.
 */
package com.example.game;

import com.alibaba.fastjson.JSON;
import com.lanvotec.sdk.LanvotecApplication;
import com.lanvotec.sdk.LoginResult;
import com.telvonix.sdk.unity.ITPFListener;
import com.telvonix.sdk.unity.TPFUnitySdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The example: the game starts under Robolectric (the host stand-in) against the server stand-ins
 * and prints what the SDKs hand back. Run it with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {
    /**
     * Set from the GuestLogin callback and polled by Host.await, so it stays null until that
     * callback runs.
     */
    private LoginResult guest;

    @Test
    public void run() throws Exception {
        Host.prepare(RuntimeEnvironment.getApplication());
        TPFUnitySdk sdk = TPFUnitySdk.getInstance();
        sdk.addCallback(new ITPFListener() {
            @Override
            public void onResult(int code, String msg, String data) {
                System.out.println("TPF callback: " + code + " " + msg + " " + data);
            }
        });
        ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
        // The boolean from Host.await is ignored, so if the data never arrives the run still goes
        // on to GuestLogin.
        Host.await(() -> GameActivity.lanvotecData != null);

        LanvotecApplication.GuestLogin((result, data) -> guest = data);
        Host.await(() -> guest != null);
        System.out.println("GuestLogin: " + JSON.toJSONString(guest));

        sdk.login();
        // Ad type 5 and the same JSON extra are used for both the load and the show call.
        sdk.loadAd(5, "{\"AdId\":\"reward-1\"}");
        sdk.showAd(5, "{\"AdId\":\"reward-1\"}");
        sdk.pay("{\"ProductId\":\"gems-100\",\"Price\":\"0.99\"}");
        // Moves the activity through its remaining states so GameActivity forwards onPause, onStop
        // and onDestroy to TPFUnitySdk.
        game.pause().stop().destroy();
    }
}
