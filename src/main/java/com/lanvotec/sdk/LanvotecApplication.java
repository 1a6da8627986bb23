/*
 * Sends the app's analytics, login and order requests through static methods that share one set of
 * fields. Event helpers turn game, ad and level events into query strings, send them to Adjust as
 * a callback parameter, and mirror them to the service domain once attribution is known.
 * onLanvotecInit must run first: it reads the domain and tokens from manifest meta-data, fetches
 * the entry configuration, starts Adjust with a lifecycle callback, and polls until attribution
 * fills lanvotecData. Order, login and server-event requests return early until that shared object
 * holds an adid or network, and fastjson parses each reply for the caller's callback.
 */
package com.lanvotec.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;
import com.alibaba.fastjson.JSON;
import com.lanvotec.sdk.utils.DataUtils;
import com.lanvotec.sdk.utils.HTTPSUtils;
import com.lanvotec.sdk.utils.ThreadUtils;

import java.net.URLEncoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.UUID;

/**
 * Every field and method is static, so all callers in the process share one configuration, one
 * attribution record and one login result.
 */
public class LanvotecApplication {
    private static String TAG = "Lanvotec";
    /**
     * onLanvotecInit replaces this with the "sdk_domain" meta-data when that is set. gdpr_url
     * below is built once, when the class loads, from the value written here, so it keeps that
     * host after a replacement.
     */
    private static String sdk_domain = "service.example";
    public static String gdpr_url = "https://" + sdk_domain + "/gdpr.html";
    /**
     * Filled on the UI thread by the attribution poll in onLanvotecInit. The same instance is
     * handed to the init listener, and the request builders read it.
     */
    private static LanvotecData lanvotecData = new LanvotecData();
    /**
     * Fields set in code before onLanvotecInit are kept; only the ones still empty are filled from
     * manifest meta-data.
     */
    protected static LanvotecConfig config = new LanvotecConfig();
    /**
     * Replaced by each successful CheckEntry reply. It stays null if no reply has parsed.
     */
    private static EntryData entrydata;

    /**
     * Holds the last parsed login reply, even one whose code is not 1. AddOrder attaches its uid
     * as sdkuser when it is set.
     */
    private static LoginResult _loginResult;
    public static boolean _loginCanClose;
    public static LoginCallback _loginCallback;

    /**
     * Set from the entry reply's admob.openadid, only when that value is non-empty.
     */
    protected static String openadid;

    private static String adunit_reward = "rewarded_video";
    private static String adunit_inters = "interstitial";
    private static String adunit_banner = "banner";
    private static Application app;

    private static OnLanvotecInitedListener mlistener = null;

    public static String impDataStr = null;
    private static boolean isInitIronSource = false;
    /**
     * Read by wasOpenAdTimeout as a millisecond timestamp. While it stays 0, the elapsed time
     * equals the whole current epoch time, so any timeout of a few hours tests as passed.
     */
    private static long loadTime = 0;
    private static OnRewardListener mRewardListener = null;
    private static OnInterstitialListener mInterstitialListener = null;

    private static int tryMax = 3;

    private static FrameLayout banner = null;
    private static FrameLayout bannerContainer = null;

    /**
     * The value sent is en's name, and ecpm is written with String.valueOf. For example, 1.5 gives
     * am=1.5. The pieces are joined without encoding because AymEvent encodes the whole string
     * once, so its & and = reach the server as part of one eventdata parameter.
     */
    public static void AdEvent(String name, String adt, String srcnetwork, String zone, String value, String adUnitID, EventValue en, double ecpm) {
        LanvotecApplication.EventActive("type=" + EventType.AD.name() + "&name=" + name + "&adt=" + adt + "&value=" + en.name() + "&cn=" + adUnitID + "&srcnetwork=" + srcnetwork + "&am=" + String.valueOf(ecpm) + "&zone=" + zone);
    }

    /**
     * For example, CustomEvent("coins", "10") produces "type=CUSTOM&name=coins&value=10", which
     * EventActive sends to both Adjust and the server.
     */
    protected static void Event(String an, String name, String value) {
        LanvotecApplication.EventActive("type=" + an + "&name=" + name + "&value=" + value);
    }

    public static void CustomEvent(String name, String value) {
        LanvotecApplication.Event(EventType.CUSTOM.name(), name, value);
    }

    public static void LevelEvent(String name, EventValue en) {
        LanvotecApplication.Event(EventType.LEVEL.name(), name, en.name());
    }

    /**
     * Does nothing until the attribution poll has set network. Events tracked before then reach
     * Adjust only. Each request carries a fresh value from getRandomIdByUUId.
     */
    private static void AymEvent(String act, String eventdata) {
        if (lanvotecData.network == null) return;

        String rand = getRandomIdByUUId();
        String PackageName = OkApplication.getPackageName();

        StringBuffer mbuffer = new StringBuffer();

        mbuffer.append("https://" + sdk_domain + "/api/event.php?act=event");


        mbuffer.append("&app_name=" + PackageName);
        mbuffer.append("&adid=" + lanvotecData.adid);
        mbuffer.append("&network_name=" + URLEncoder.encode(lanvotecData.network));
        mbuffer.append("&adgroup_name=" + URLEncoder.encode(lanvotecData.adgroup));
        mbuffer.append("&creative_name=" + URLEncoder.encode(lanvotecData.creative));
        mbuffer.append("&activity_kind=" + act);
        mbuffer.append("&eventdata=" + URLEncoder.encode(eventdata));

        mbuffer.append("&random=" + rand);

        String url = mbuffer.toString();
        // The reply is only logged. Callers get no result and no retry.
        HTTPSUtils.HttpGet(url, new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean Success, String Response) {
                if (Success) {
                    Log.d(TAG, "AymEvent_Success");
                } else {
                    Log.d(TAG, "AymEvent_Faile");
                }
            }
        });
    }

    /**
     * Goes to Adjust only, under event_adv_token. It makes no server request.
     */
    public static void EventAdvClick(String eventdata) {
        AdjustEvent adjustEvent = new AdjustEvent(config.event_adv_token);
        adjustEvent.addCallbackParameter("eventdata", eventdata);
        Adjust.trackEvent(adjustEvent);
    }


    /**
     * Sends the same eventdata twice: to Adjust under event_active_token, then through AymEvent to
     * the server.
     */
    public static void EventActive(String eventdata) {
        AdjustEvent adjustEvent = new AdjustEvent(config.event_active_token);
        adjustEvent.addCallbackParameter("eventdata", eventdata);
        Adjust.trackEvent(adjustEvent);

        AymEvent("event", eventdata);
    }

    /**
     * Empty arguments get defaults. For example, RevenueEvent("", 0.99, null, null) tracks 0.99
     * USD under event_active_token, with a random order id. The event is sent to Adjust only.
     */
    public static void RevenueEvent(String ordeid, double revenue, String currency, String evtoken) {
        String orderid = TextUtils.isEmpty(ordeid) ? getRandomIdByUUId() : ordeid;
        currency = TextUtils.isEmpty(currency) ? "USD" : currency;
        evtoken = TextUtils.isEmpty(evtoken) ? config.event_active_token : evtoken;

        AdjustEvent adjustEvent = new AdjustEvent(evtoken);
        adjustEvent.setRevenue(revenue, currency);
        adjustEvent.setOrderId(orderid);
        Adjust.trackEvent(adjustEvent);
    }


    public static boolean InterstitialIsReady() {
        return false;
    }

    public static boolean RewardAdIsReady() {
        return false;
    }

    public static void ShowDebugger() {
    }

    private static void InterstitialAdInit() {
    }

    private static void RewardVideoAdInit() {

    }

    private static void LoadInterstitialAd(int i) {
    }

    public interface OnRewardListener {
        void onReward(double reward);
    }

    public static void ShowRewardVideoAd(Activity activity, final OnRewardListener rewardListener) {
        LanvotecApplication.mRewardListener = rewardListener;
    }

    public interface OnInterstitialListener {
        void onClosed();
    }

    public static void ShowInterstitialAd(Activity activity, final OnInterstitialListener listener) {
        LanvotecApplication.mInterstitialListener = listener;
    }

    /*******
     * App Open Ads
     *******/

    public static void LoadOpenAd() {
    }

    /**
     * hours: for example, 4 gives 4 * 3,600,000 = 14,400,000 ms since loadTime.
     */
    private static boolean wasOpenAdTimeout(long hours) {
        // Uses wall-clock time, so a change to the device clock shifts the elapsed value.
        long elapsed = new Date().getTime() - loadTime;
        long timeout = 3600000 * hours;
        return elapsed >= timeout;
    }

    public static void ShowOpenAd(Activity activity) {
    }

    /*******
     * Banner Ads
     *******/

    public static void CreateBanner(int w, int h, boolean isBottom, int x, int y) {
        // Returns when no activity is current, because a banner needs one to attach to.
        final Activity activity = OkApplication.getCurrentActivity();
        if (activity == null) return;
    }

    public static void ClearBanner() {
    }


    /**
     * Receives the parsed entry configuration. data is null when the request itself failed.
     */
    private interface CheckStateCallback {
        void onResult(boolean success, EntryData data);
    }

    private interface AddOrderCallback {
        void onResult(boolean success, OrderResult data);
    }

    /**
     * Needs the adid from attribution and returns without calling back when it is missing. token
     * and user go through String.valueOf, so a null becomes the text "null". devOrderCode and
     * serverName are appended without encoding.
     */
    private static void AddOrder(Order order, final AddOrderCallback callback) {
        if (lanvotecData.adid == null) return;
        String rand = getRandomIdByUUId();
        String PackageName = OkApplication.getPackageName();

        StringBuffer mbuffer = new StringBuffer();
        mbuffer.append("https://" + sdk_domain + "/api/ggorder.php?act=add");
        mbuffer.append("&app=" + PackageName);
        mbuffer.append("&adid=" + lanvotecData.adid);
        mbuffer.append("&pid=" + order.productId);
        mbuffer.append("&token=" + URLEncoder.encode(String.valueOf(order.token)));
        mbuffer.append("&network_name=" + URLEncoder.encode(lanvotecData.network));
        mbuffer.append("&adgroup_name=" + URLEncoder.encode(lanvotecData.adgroup));
        mbuffer.append("&creative_name=" + URLEncoder.encode(lanvotecData.creative));
        mbuffer.append("&devOrderCode=" + order.devOrderCode);
        mbuffer.append("&serverName=" + order.serverName);
        mbuffer.append("&uid=" + URLEncoder.encode(String.valueOf(order.user)));
        mbuffer.append("&devParams=" + URLEncoder.encode(order.devParams));
        // sdkuser is sent only after a login reply has been parsed, whatever that reply's code
        // was.
        if (_loginResult != null) {
            mbuffer.append("&sdkuser=" + URLEncoder.encode(String.valueOf(_loginResult.uid)));
        }

        mbuffer.append("&random=" + rand);

        String url = mbuffer.toString();
        HTTPSUtils.HttpGet(url, new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean Success, String Response) {
                OrderResult result = null;
                if (Success) {
                    try {
                        result = JSON.parseObject(Response, OrderResult.class);
                    } catch (Exception e) {
                        Log.d(TAG, "AddOrder_error json format");
                    }
                }
                // An empty or malformed reply counts as a failure: the callback gets false and null.
                if (result != null) {
                    if (callback != null) {
                        // Success is always true on this branch, because result can only be
                        // non-null after a successful request.
                        callback.onResult(Success, result);
                    }
                    Log.d(TAG, "AddOrder_Success");
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    Log.d(TAG, "AddOrder_Faile");
                }
            }
        });

    }

    /**
     * The request carries only the package name, the versionCode from getAPPVersionCode and a
     * random value. The reply replaces entrydata, which is shared.
     */
    private static void CheckEntry(AdjustAttribution attribution, final CheckStateCallback callback) {
        String rand = getRandomIdByUUId();
        long ver = getAPPVersionCode();
        String PackageName = OkApplication.getPackageName();

        StringBuffer mbuffer = new StringBuffer();
        mbuffer.append("https://" + sdk_domain + "/api/check.php?act=entry");
        mbuffer.append("&app=" + PackageName);
        mbuffer.append("&ver=" + URLEncoder.encode("" + ver));
        mbuffer.append("&random=" + rand);
        String url = mbuffer.toString();
        HTTPSUtils.HttpGet(url, new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean Success, String Response) {
                if (Success) {
                    try {
                        entrydata = JSON.parseObject(Response, EntryData.class);
                        /**
                         * 翻转排序
                         */
                        Comparator<EntryData.AdunitData> cmp = new Comparator<EntryData.AdunitData>() {
                            @Override
                            public int compare(EntryData.AdunitData o1, EntryData.AdunitData o2) {
                                double ecpm_sub = o1.ecpm - o2.ecpm;
                                if (ecpm_sub > 0) {
                                    return -1;
                                }
                                if (ecpm_sub < 0) {
                                    return 1;
                                }
                                return 0;
                            }
                        };

                        // If any of the five lists is null, sort throws NullPointerException and
                        // the catch below takes it. The later lists stay unsorted and the open-ad
                        // step is skipped, but entrydata already holds the parsed object.
                        Collections.sort(entrydata.adt1, cmp);
                        Collections.sort(entrydata.adt2, cmp);
                        Collections.sort(entrydata.adt3, cmp);
                        Collections.sort(entrydata.adt4, cmp);
                        Collections.sort(entrydata.adt5, cmp);

                        if (null != entrydata.admob && !TextUtils.isEmpty(entrydata.admob.openadid)) {
                            openadid = entrydata.admob.openadid;

                            // LoadOpenAd is posted to the UI thread, because this callback may run
                            // on another thread.
                            ThreadUtils.runInUIThread(new Runnable() {
                                public void run() {
                                    LanvotecApplication.LoadOpenAd();
                                }
                            });
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "CheckEntry_error json format");
                    }
                    // The callback gets true after any successful request, even if parsing threw.
                    // In that case entrydata still holds its previous value, which may be null.
                    if (callback != null) {
                        callback.onResult(Success, entrydata);
                    }
                    Log.d(TAG, "CheckEntry_Success");
                } else {
                    if (callback != null) {
                        callback.onResult(Success, null);
                    }
                    Log.d(TAG, "CheckEntry_Faile");
                }
            }
        });
    }

    /**
     * Returns without calling back while adid is unknown. ltype is appended without encoding;
     * GuestLogin passes "0".
     */
    public static void UserLogin(String user, String token, String ltype, final LoginCallback callback) {
        if (lanvotecData.adid == null) return;
        String rand = getRandomIdByUUId();
        String PackageName = OkApplication.getPackageName();

        StringBuffer mbuffer = new StringBuffer();
        mbuffer.append("https://" + sdk_domain + "/api/userv2.php?act=login");
        mbuffer.append("&app=" + PackageName);
        mbuffer.append("&adid=" + lanvotecData.adid);
        mbuffer.append("&uid=" + URLEncoder.encode(String.valueOf(user)));
        mbuffer.append("&token=" + URLEncoder.encode(String.valueOf(token)));
        mbuffer.append("&network_name=" + URLEncoder.encode(lanvotecData.network));
        mbuffer.append("&adgroup_name=" + URLEncoder.encode(lanvotecData.adgroup));
        mbuffer.append("&creative_name=" + URLEncoder.encode(lanvotecData.creative));
        mbuffer.append("&random=" + rand);
        mbuffer.append("&ltype=" + ltype);

        String url = mbuffer.toString();
        HTTPSUtils.HttpGet(url, new HTTPSUtils.OnResponseListener() {
            @Override
            public void OnResponse(boolean Success, String Response) {
                LoginResult result = null;
                if (Success) {
                    try {
                        result = JSON.parseObject(Response, LoginResult.class);
                    } catch (Exception e) {
                        Log.d(TAG, "UserLogin_error json format");
                    }
                }
                // An empty or malformed reply counts as a failure: the callback gets false and null.
                if (result != null) {
                    // Stored before the code check, so a rejected login, with a code other than 1,
                    // still replaces _loginResult and is passed to the callback with true.
                    _loginResult = result;
                    if (_loginResult.code != 1) {
                        Log.e(TAG, " UserLogin faile : " + _loginResult.code + "  " + _loginResult.error);
                    } else {
                        Log.d(TAG, "UserLogin_Success");
                    }

                    if (callback != null) {
                        callback.onResult(Success, _loginResult);
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(false, null);
                    }
                    Log.d(TAG, "UserLogin_Faile");
                }

            }
        });
    }

    /**
     * Logs in with the Adjust adid as the user and an empty token. The caller always gets true,
     * even when data is null because the request or parsing failed. The caller gets no callback at
     * all when adid is still null.
     */
    public static void GuestLogin(final LoginCallback callback) {
        OkApplication.getCurrentActivity();
        UserLogin(lanvotecData.adid, "", "0", new LoginCallback() {
            @Override
            public void onResult(boolean result, LoginResult data) {
                if (callback != null) {
                    callback.onResult(true, data);
                }
            }
        });
    }

    public static void LoginOut() {
        OkApplication.getCurrentActivity();
    }

    public static void ShowLogin(boolean canClose, final LoginCallback callback) {
        _loginCanClose = canClose;
        OkApplication.getCurrentActivity();
    }

    public static boolean CheckLogin() {
        OkApplication.getCurrentActivity();
        return false;
    }

    /**
     * The pattern alternates delay and vibrate lengths in milliseconds, starting with a delay, and
     * -1 plays it once without repeating. For example, {0, 100, 50, 100} gives two 100 ms pulses
     * with a 50 ms gap.
     */
    public static void Vibrator(long[] ms) {
        Vibrator vibr = (Vibrator) OkApplication.get().getSystemService(android.content.Context.VIBRATOR_SERVICE);
        vibr.vibrate(ms, -1);
    }

    /**
     * 获取versionCode
     */
    public static long getAPPVersionCode() {
        // Returns the int versionCode widened to long, or 0 when the package lookup throws.
        Application app = OkApplication.get();
        PackageManager packageManager = app.getPackageManager();
        PackageInfo packageInfo;
        long versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(app.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            System.out.println(versionCode + " " + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Builds a 16-character id: one random digit from 0 to 9, then the UUID string's hash
     * zero-padded to 15 digits. For example, digit 7 and hash 123456789 give "7000000123456789".
     * Negating Integer.MIN_VALUE overflows and leaves it negative, so that single hash produces a
     * minus sign inside the id.
     */
    public static String getRandomIdByUUId() {
        int machineId = (int) (Math.random() * 10);
        int hashCodeV = UUID.randomUUID().toString().hashCode();
        if (hashCodeV < 0) {//有可能是负数
            hashCodeV = -hashCodeV;
        }
        // 0 代表前面补充0
        // 15 代表长度为15
        // d 代表参数为整数型
        return machineId + String.format("%015d", hashCodeV);
    }


    /**
     * Returns "" when the package lookup fails, when the manifest has no meta-data, or when the
     * key is absent. Other values come back through toString, so a numeric meta-data value stored
     * as an Integer 5 gives "5".
     */
    public static String get_meta_data(Application application, String name) {
        ApplicationInfo appInfo = null;

        String mvalue = "";
        //通过AndroidManifest 设置
        try {
            appInfo = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            Log.d(TAG, "AndroidMainfest的缺少" + name);
            return mvalue;
        }

        // metaData is null when the manifest declares no meta-data at all
        if (appInfo.metaData == null) {
            return mvalue;
        }
        Object objValue = appInfo.metaData.get(name);
        if (objValue != null) {
            mvalue = objValue.toString();
        }
        return mvalue;
    }

    /**
     * Counts started activities to know when the app has gone to the background. It times each
     * resume-to-pause span in whole seconds and reports that span as an active event.
     */
    private static final class AdjustLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        public int activityCount = 0;
        Boolean isRunInBackground = false;
        private long start_time = 0;


        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Every start also clears the background flag that onActivityStopped sets when the
            // count reaches zero.
            activityCount += 1;
            if (isRunInBackground) {
                isRunInBackground = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Adjust.onResume is called on every resume. start_time records the moment in seconds
            // so that onActivityPaused can measure the span.
            Adjust.onResume();
            start_time = System.currentTimeMillis() / 1000;
        }

        @Override
        public void onActivityPaused(Activity activity) {

            // For example, a resume at 1000 s and a pause at 1042 s send "active=42". Spans under
            // one second truncate to 0 and are not reported.
            long acttime = System.currentTimeMillis() / 1000 - start_time;
            start_time = 0;
            Log.d(TAG, "onActivityPaused: " + acttime);

            if (acttime > 0) {
                LanvotecApplication.EventActive("active=" + acttime);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is clamped at zero. Activities started before registration never added to
            // it unless onLanvotecInit seeded it, so their stops could drive it negative.
            activityCount -= 1;
            if (activityCount <= 0) {
                activityCount = 0;
                isRunInBackground = true;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * From UserLogin, result is true only when a reply parsed, and data is null when it is false.
     */
    public interface LoginCallback {
        void onResult(boolean result, LoginResult data);
    }

    /**
     * Sent as the enum name text. For example, LevelEvent("stage3", PASS) sends
     * "type=LEVEL&name=stage3&value=PASS".
     */
    public enum EventValue {
        ENTER,
        PASS,
        FAIL,
        CLICK
    }

    /**
     * The enum name becomes the type field of each event string.
     */
    public enum EventType {
        AD,
        CUSTOM,
        LEVEL,
        OW
    }

    /**
     * The listener is kept until the attribution poll publishes lanvotecData, and is then called
     * once on the UI thread.
     */
    public static void onLanvotecInit(OnLanvotecInitedListener inited) {

        mlistener = inited;
        app = OkApplication.get();

        // The meta-data "sdk_domain", when set, points every request at another server.
        String domain = get_meta_data(app, "sdk_domain");
        // The domain is replaced before CheckEntry so that the entry request already goes to the
        // configured host.
        if (!TextUtils.isEmpty(domain)) {
            sdk_domain = domain;
        }

        CheckEntry(null, null);


        // Only empty fields are filled, so values assigned to config in code take precedence over
        // the manifest.
        if (TextUtils.isEmpty(config.adjust_token)) {
            config.adjust_token = get_meta_data(app, "adjust_token");
        }
        if (TextUtils.isEmpty(config.event_adv_token)) {
            config.event_adv_token = get_meta_data(app, "event_adv_token");
        }
        if (TextUtils.isEmpty(config.event_active_token)) {
            config.event_active_token = get_meta_data(app, "event_active_token");
        }
        if (TextUtils.isEmpty(config.appkey)) {
            config.appkey = get_meta_data(app, "appkey");
        }

        if (TextUtils.isEmpty(config.rewordvideo)) {
            config.rewordvideo = get_meta_data(app, "rewordvideo");
        }
        if (TextUtils.isEmpty(config.interstitial)) {
            config.interstitial = get_meta_data(app, "interstitial");
        }

        if (TextUtils.isEmpty(config.tapjoy_sdkkey)) {
            config.tapjoy_sdkkey = get_meta_data(app, "tapjoy_sdkkey");
        }
        if (TextUtils.isEmpty(config.tapjoy_offerwall)) {
            config.tapjoy_offerwall = get_meta_data(app, "tapjoy_offerwall");
        }

        if (TextUtils.isEmpty(config.admob_openadid)) {
            config.admob_openadid = get_meta_data(app, "admob_openadid");
        }

        if (TextUtils.isEmpty(config.cb_appid)) {
            config.cb_appid = get_meta_data(app, "cb_appid");
        }
        if (TextUtils.isEmpty(config.cb_appkey)) {
            config.cb_appkey = get_meta_data(app, "cb_appkey");
        }

        if (TextUtils.isEmpty(config.secretId)) {
            config.secretId = get_meta_data(app, "secretId");
        }
        if (TextUtils.isEmpty(config.info1)) {
            config.info1 = get_meta_data(app, "info1");
        }
        if (TextUtils.isEmpty(config.info2)) {
            config.info2 = get_meta_data(app, "info2");
        }
        if (TextUtils.isEmpty(config.info3)) {
            config.info3 = get_meta_data(app, "info3");
        }
        if (TextUtils.isEmpty(config.info4)) {
            config.info4 = get_meta_data(app, "info4");
        }

        // If the manifest has no adjust_token, the token passed here is the empty string from
        // get_meta_data.
        AdjustConfig adjustconfig = new AdjustConfig(app, config.adjust_token, AdjustConfig.ENVIRONMENT_PRODUCTION);

        // The app secret is set only when all five values are present. Each value must parse as a
        // long, otherwise Long.parseLong throws NumberFormatException out of onLanvotecInit.
        if (!TextUtils.isEmpty(config.secretId) && !TextUtils.isEmpty(config.info1) && !TextUtils.isEmpty(config.info2) && !TextUtils.isEmpty(config.info3) && !TextUtils.isEmpty(config.info4))
            adjustconfig.setAppSecret(Long.parseLong(config.secretId), Long.parseLong(config.info1), Long.parseLong(config.info2), Long.parseLong(config.info3), Long.parseLong(config.info4));

        adjustconfig.setLogLevel(LogLevel.VERBOSE);
        // This listener does nothing; attribution is picked up instead by the polling thread
        // below.
        adjustconfig.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution attribution) {

            }
        });
        adjustconfig.setOnEventTrackingSucceededListener(new OnEventTrackingSucceededListener() {
            @Override
            public void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData) {
                Log.d(TAG, "eventSuccessResponseData");
            }
        });
        adjustconfig.setOnEventTrackingFailedListener(new OnEventTrackingFailedListener() {
            @Override
            public void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData) {
                Log.d(TAG, "eventFailureResponseData");
            }
        });
        adjustconfig.setOnSessionTrackingSucceededListener(new OnSessionTrackingSucceededListener() {
            @Override
            public void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData) {
                Log.d(TAG, "sessionSuccessResponseData");
            }
        });
        adjustconfig.setOnSessionTrackingFailedListener(new OnSessionTrackingFailedListener() {
            @Override
            public void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailureResponseData) {
                Log.d(TAG, "sessionFailureResponseData");
            }
        });
        adjustconfig.setSendInBackground(true);
        // Adjust is started with the finished config before the lifecycle callbacks are
        // registered. Their resume and pause handlers call into Adjust.
        Adjust.onCreate(adjustconfig);
        AdjustLifecycleCallbacks alife = new AdjustLifecycleCallbacks();
        // Registration misses onActivityStarted for activities that are already running, so the
        // count is seeded from OkApplication.GetActivityCount when one is current.
        if (OkApplication.getCurrentActivity() != null)
            alife.activityCount = OkApplication.GetActivityCount();
        app.registerActivityLifecycleCallbacks(alife);
        // Calls the resume handler directly, with no activity, so that Adjust.onResume runs and
        // start_time is set for an activity resumed before registration. The handler never reads
        // its argument.
        alife.onActivityResumed(null);

        // Poll until the Adjust attribution is available, then publish it on the UI thread
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {

                long waited = 0;
                boolean hasActivity = false;
                // Polls every 500 ms until Adjust returns an attribution and a current activity
                // exists, then publishes once and exits. waited grows in 500 ms steps, so the ">=
                // 100" test passes on the very first poll after both are present. If either never
                // appears, the loop keeps polling for the life of the process.
                while (true) {

                    AdjustAttribution attribution = Adjust.getAttribution();
                    if (null != attribution) {
                        Activity activity = OkApplication.getCurrentActivity();

                        if (!hasActivity && activity != null) {
                            hasActivity = true;
                            // The first current activity seen after attribution becomes the
                            // DataUtils context, and this happens only once.
                            DataUtils.setContext(activity);
                        }
                        if (hasActivity) {
                            waited += 500;
                        }
                        if (waited >= 100) {
                            ThreadUtils.runInUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Null attribution fields become "0" so that the URLEncoder
                                    // calls in the request builders receive a string. adid gets no
                                    // default, so AddOrder and UserLogin still return early when
                                    // it is null.
                                    lanvotecData.adgroup = attribution.adgroup;
                                    if (lanvotecData.adgroup == null) {
                                        lanvotecData.adgroup = "0";
                                    }
                                    lanvotecData.creative = attribution.creative;
                                    if (lanvotecData.creative == null) {
                                        lanvotecData.creative = "0";
                                    }
                                    lanvotecData.network = attribution.network;
                                    if (lanvotecData.network == null) {
                                        lanvotecData.network = "0";
                                    }
                                    lanvotecData.adid = attribution.adid;
                                    // is_organic is true only when the network text is exactly
                                    // "Organic", matched case-sensitively.
                                    if (lanvotecData.network.equals("Organic")) {
                                        lanvotecData.is_organic = true;
                                    } else {
                                        lanvotecData.is_organic = false;
                                    }

                                    // From Android 9, WebView cannot share its data directory
                                    // between processes. A secondary process of this app therefore
                                    // gets its own suffix, which has to be set before that process
                                    // creates any WebView.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                        String processName = Application.getProcessName();
                                        if (!app.getPackageName().equals(processName)) {
                                            WebView.setDataDirectorySuffix(processName);
                                        }
                                    }

                                    // The listener is notified at most once and then cleared. It
                                    // receives the shared lanvotecData instance itself, so later
                                    // changes to it stay visible through that reference.
                                    if (mlistener != null) {
                                        mlistener.onLanvotecInited(lanvotecData);
                                        mlistener = null;
                                    }
                                }
                            });
                            // The loop ends right after posting, so the publishing block runs
                            // later on the UI thread and runs only once.
                            break;
                        }
                    }

                    // The sleep also runs while attribution is still null, so Adjust is asked
                    // again every 500 ms.
                    SystemClock.sleep(500);

                }

            }
        });


    }
}
