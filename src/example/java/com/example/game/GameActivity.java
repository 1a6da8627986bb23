/*
 * Game activity that hands each lifecycle, new-intent, configuration, activity-result and
 * permission callback to the TPFUnitySdk singleton, always after calling super. On create it also
 * starts Lanvotec initialisation. The attribution that initialisation hands back is kept in a
 * static volatile field, which ExampleRun polls to learn that initialisation has finished.
 */
package com.example.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.lanvotec.sdk.LanvotecApplication;
import com.lanvotec.sdk.LanvotecData;
import com.lanvotec.sdk.OnLanvotecInitedListener;
import com.telvonix.sdk.unity.TPFUnitySdk;

/**
 * The game's Activity: forwards its lifecycle to TPFUnitySdk and starts the Lanvotec SDK.
 */
public class GameActivity extends Activity {
    /** What onLanvotecInit handed back, once it has. */
    public static volatile LanvotecData lanvotecData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TPFUnitySdk.getInstance().onCreate(this);
        // The field is set last in the listener, so a poller waiting for non-null sees it only
        // after the data has been printed.
        LanvotecApplication.onLanvotecInit(new OnLanvotecInitedListener() {
            @Override
            public void onLanvotecInited(LanvotecData data) {
                System.out.println("LanvotecData: " + JSON.toJSONString(data));
                // Volatile makes this write visible to the thread polling the field in ExampleRun.
                lanvotecData = data;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each forwarding method calls super first, so the SDK hears of an event only after the
        // framework has handled it.
        TPFUnitySdk.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        TPFUnitySdk.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        TPFUnitySdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TPFUnitySdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        TPFUnitySdk.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TPFUnitySdk.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed on, but getIntent() still returns the old one because setIntent
        // is not called here.
        TPFUnitySdk.getInstance().onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        TPFUnitySdk.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The SDK receives every request code, including ones that were started by other code.
        TPFUnitySdk.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permissions and results arrive as parallel arrays, index for index, and are passed on
        // unchanged.
        TPFUnitySdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
