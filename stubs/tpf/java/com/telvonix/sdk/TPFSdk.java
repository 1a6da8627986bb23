// Stand-in for the TPF core SDK's TPFSdk (the channel's real services can't be had here).
package com.telvonix.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;

import com.telvonix.sdk.constant.TPFSdkInfo;
import com.telvonix.sdk.util.TPFDevice;
import com.telvonix.sdk.util.TPFLog;

/**
 * Core singleton: keeps the listener, the activity and the config read from the app's manifest
 * meta-data. Lifecycle calls are only logged; billing answers unpaid (-1).
 */
public final class TPFSdk {
    private static final String TAG = "TPFSdk";
    private static final int SDK_VERSION_CODE = 100;
    private static final TPFSdk INSTANCE = new TPFSdk();

    private volatile TPFSdkListener listener;
    private volatile Application application;
    private volatile Activity activity;
    private volatile TPFSdkInfo config;
    private volatile String env;

    private TPFSdk() {
    }

    public static TPFSdk getInstance() {
        return INSTANCE;
    }

    public void setSdkListener(TPFSdkListener listener) {
        this.listener = listener;
    }

    /** Hands a result to the listener; does nothing when none is set. */
    public void onResult(int code, String msg, String data) {
        TPFLog.d(TAG, "onResult " + code + " " + msg + " " + data);
        TPFSdkListener current = listener;
        if (current != null) {
            current.onResult(code, msg, data);
        }
    }

    /** Reports code 0 with msg the call's name and data String.valueOf(given); returns true. */
    public static boolean answer(String call, Object given) {
        INSTANCE.onResult(0, call, String.valueOf(given));
        return true;
    }

    /** The activity kept by init, or null before it. */
    public Activity getActivity() {
        return activity;
    }

    /* ----------------------------- Application calls ----------------------------- */

    public void attachBaseContext(Application application, Context context) {
        TPFLog.d(TAG, "attachBaseContext");
        this.application = application;
        String id = readAndroidId(context);
        if (id != null) {
            TPFDevice.androidId = id;
        }
    }

    public void onCreate(Application application) {
        TPFLog.d(TAG, "onCreate(Application)");
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        TPFLog.d(TAG, "onConfigurationChanged(Application)");
    }

    public void onLowMemory(Application application) {
        TPFLog.d(TAG, "onLowMemory");
    }

    public void onTrimMemory(Application application, int level) {
        TPFLog.d(TAG, "onTrimMemory " + level);
    }

    /* ------------------------------- Activity calls ------------------------------ */

    /** Keeps the activity and reads the config from the app's meta-data. */
    public void init(Activity activity) {
        TPFLog.d(TAG, "init");
        if (activity == null) {
            return;
        }
        this.activity = activity;
        config = readConfig(activity);
        String id = readAndroidId(activity);
        if (id != null) {
            TPFDevice.androidId = id;
        }
    }

    public void onCreate() {
        TPFLog.d(TAG, "onCreate");
    }

    public void onStart() {
        TPFLog.d(TAG, "onStart");
    }

    public void onResume() {
        TPFLog.d(TAG, "onResume");
    }

    public void onPause() {
        TPFLog.d(TAG, "onPause");
    }

    public void onStop() {
        TPFLog.d(TAG, "onStop");
    }

    public void onDestroy() {
        TPFLog.d(TAG, "onDestroy");
    }

    public void onRestart() {
        TPFLog.d(TAG, "onRestart");
    }

    public void onNewIntent(Intent intent) {
        TPFLog.d(TAG, "onNewIntent");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        TPFLog.d(TAG, "onConfigurationChanged");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        TPFLog.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        TPFLog.d(TAG, "onRequestPermissionsResult " + requestCode);
    }

    public void onLaunchCreate(Activity activity) {
        TPFLog.d(TAG, "onLaunchCreate");
    }

    public void onLaunchNewIntent(Intent intent) {
        TPFLog.d(TAG, "onLaunchNewIntent");
    }

    /** No UI container: the event is never consumed. */
    public boolean dispatchTouchEvent(MotionEvent event) {
        return false;
    }

    /* ----------------------------------- Config ---------------------------------- */

    public int getSDKVersionCode() {
        return SDK_VERSION_CODE;
    }

    /** All meta-data entries; null before init and when the app has none. */
    public TPFSdkInfo getTpfConfig() {
        return config;
    }

    public String getTpfSdkConfigParam(String key) {
        TPFSdkInfo current = config;
        return current == null ? null : current.getString(key);
    }

    public String getChannelIDEx() {
        return getTpfSdkConfigParam("ChannelID");
    }

    public String getAppIDEx() {
        return getTpfSdkConfigParam("AppID");
    }

    public String getAppKey() {
        return getTpfSdkConfigParam("AppKey");
    }

    public String getAppSecret() {
        return getTpfSdkConfigParam("AppSecret");
    }

    public String getSubChannelID() {
        return getTpfSdkConfigParam("SubChannelID");
    }

    public boolean isOfficial() {
        return Boolean.parseBoolean(getTpfSdkConfigParam("Official"));
    }

    /** The env set by switchEnv, else the "Env" meta-data. */
    public String getEnvConfig() {
        String current = env;
        return current != null ? current : getTpfSdkConfigParam("Env");
    }

    public void switchEnv(String env) {
        TPFLog.d(TAG, "switchEnv " + env);
        this.env = env;
    }

    /* ----------------------------------- Device ---------------------------------- */

    /** Settings.Secure ANDROID_ID of the kept activity (or application). */
    public String getDeviceId() {
        Context context = activity != null ? activity : application;
        if (context == null) {
            return TPFDevice.androidId;
        }
        String id = readAndroidId(context);
        if (id != null) {
            TPFDevice.androidId = id;
        }
        return id;
    }

    public String getDeviceBrand() {
        return Build.BRAND;
    }

    /* ---------------------------------- Billing ---------------------------------- */

    public void doSinglePay(String extra) {
        onResult(-1, "doSinglePay", extra);
    }

    public void doPay(String extra, String bundleId) {
        onResult(-1, "doPay", extra);
    }

    public void prePay(String extra) {
        onResult(-1, "prePay", extra);
    }

    public void queryOrder(String extra) {
        onResult(-1, "queryOrder", extra);
    }

    public void queryOrderAndConfirm(String extra) {
        onResult(-1, "queryOrderAndConfirm", extra);
    }

    public void queryOrderList(String extra) {
        onResult(-1, "queryOrderList", extra);
    }

    public void confirmOrder(String extra) {
        onResult(-1, "confirmOrder", extra);
    }

    /* ----------------------------------- Other ----------------------------------- */

    public void sendGameReq(TPFSdkInfo info) {
        answer("sendGameReq", info);
    }

    public void onUserProtocol(boolean isOpen) {
        answer("onUserProtocol", isOpen);
    }

    /* ---------------------------------- Helpers ---------------------------------- */

    private static String readAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static TPFSdkInfo readConfig(Context context) {
        Bundle metaData;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            metaData = info.metaData;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return null;
        }
        if (metaData == null || metaData.isEmpty()) {
            return null;
        }
        TPFSdkInfo result = new TPFSdkInfo();
        for (String key : metaData.keySet()) {
            result.put(key, metaData.get(key));
        }
        return result;
    }
}
