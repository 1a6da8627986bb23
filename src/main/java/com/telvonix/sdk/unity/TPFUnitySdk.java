/*
 * Singleton bridge between the game and the TPF SDK modules: most public methods log, or parse an
 * extra string into TPFSdkInfo, and forward the call to TPFSdk, TPFUser, TPFAd or another module.
 * The ad calls also run simulated ads on the activity stored by onCreate(Activity): loadAd and
 * showAd post a toast runnable for ad types 1 to 9, and a show of type 8 builds native banner,
 * popup or settlement views through adView. The runnables and listeners of those views read its
 * fields through static accessors and report events through reportAdEvent to sdkListener, which is
 * where addCallback puts the game's listener.
 */
package com.telvonix.sdk.unity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvonix.sdk.TPFSdk;
import com.telvonix.sdk.constant.TPFSdkInfo;
import com.telvonix.sdk.module.TPFAd;
import com.telvonix.sdk.module.TPFEventAgent;
import com.telvonix.sdk.module.TPFExchangeCode;
import com.telvonix.sdk.module.TPFGameComponents;
import com.telvonix.sdk.module.TPFKVStorage;
import com.telvonix.sdk.module.TPFPay;
import com.telvonix.sdk.module.TPFPluginDownload;
import com.telvonix.sdk.module.TPFPluginGeography;
import com.telvonix.sdk.module.TPFPluginLogin;
import com.telvonix.sdk.module.TPFPluginPay;
import com.telvonix.sdk.module.TPFPluginScan;
import com.telvonix.sdk.module.TPFPush;
import com.telvonix.sdk.module.TPFQQ;
import com.telvonix.sdk.module.TPFShare;
import com.telvonix.sdk.module.TPFUser;
import com.telvonix.sdk.net.login.TPFLogin;
import com.telvonix.sdk.util.NotchUtils;
import com.telvonix.sdk.util.TPFDevice;
import com.telvonix.sdk.util.TPFLog;

import java.util.List;

public class TPFUnitySdk {
    private static final String TAG = TPFUnitySdk.class.getSimpleName();
    /**
     * Set once by getInstance; it is volatile so that a thread seeing it non-null also sees the
     * constructor's writes, which the double-checked locking there relies on.
     */
    private static volatile TPFUnitySdk sTpfUnitySdk;
    /**
     * Created and registered with TPFSdk in the constructor; addCallback hands the game's listener
     * to it, and reportAdEvent sends every simulated ad event through it.
     */
    private final TPFUnitySdkListener sdkListener;
    /**
     * The game's activity given to onCreate(Activity), and the simulated native ad views shown in
     * it: the banner, the inner banner (settlement) and the popup (interstitial).
     */
    private Activity activity;
    /**
     * Each view stays null until its first show builds it through adView, and is then reused with
     * new listeners on every later show; closeAd checks these for null before posting a close.
     */
    private LinearLayout bannerView;
    private LinearLayout innerBannerView;
    private LinearLayout popupView;
    /**
     * Private, so instances come only from getInstance; building the singleton is what registers
     * sdkListener with TPFSdk, so that happens on the first getInstance call.
     */
    private TPFUnitySdk(){
        sdkListener = new TPFUnitySdkListener();
        TPFSdk.getInstance().setSdkListener(sdkListener);
    }
    /**
     * The first check skips locking once the instance exists; the second, under the class lock,
     * keeps two racing first callers from building two instances and registering two listeners.
     */
    public static TPFUnitySdk getInstance(){
        if (sTpfUnitySdk == null) {
            synchronized (TPFUnitySdk.class) {
                if (sTpfUnitySdk == null) {
                    sTpfUnitySdk = new TPFUnitySdk();
                }
            }
        }
        return sTpfUnitySdk;
    }

    /**
     * 启用SDK日志输出，方便SDK开发联调，无参数
     */
    public void enableDebug() {
        TPFLog.enableDebug();
    }
    /**
     * 作为第三方需要在调用ApplicationAttachBasecontext、ApplicationOnCreate等函数
     * 三方可以在自己Application的相应函数中手动调用
     */
    public void onAttachBaseContext(Application application, Context context){
        // Like the other application hooks below, this logs a tag and forwards its arguments
        // unchanged to the matching TPFSdk method.
        TPFLog.d(TAG, "onSdkAttachContext");
        TPFSdk.getInstance().attachBaseContext(application, context);
    }

    /**
     * This is the Application overload; the Activity overload below is the one that stores the
     * activity the simulated ads need.
     */
    public void onCreate(Application application){
        TPFLog.d(TAG, "onSdkAppCreate");
        TPFSdk.getInstance().onCreate(application);
    }

    public void onConfigurationChanged(Application application, Configuration newConfig){
        TPFLog.d(TAG, "onSdkAppConfiguration");
        TPFSdk.getInstance().onConfigurationChanged(application, newConfig);
    }

    public void onLowMemory(Application application){
        TPFLog.d(TAG, "onSdkLowMemory");
        TPFSdk.getInstance().onLowMemory(application);
    }

    public void onTrimMemory(Application application, int level){
        TPFLog.d(TAG, "onSdkTrimMemory");
        TPFSdk.getInstance().onTrimMemory(application, level);
    }

    /**
     * Activity相关事件回调接口列表
     * 第三方需要在相应的Activity中调用对应的函数
     */
    public void onCreate(Activity activity) {
        // Must run before loadAd, showAd or closeAd, because those post runnables with
        // activity.runOnUiThread and the native views are built inside this activity.
        TPFLog.d(TAG, "onSdkCreate");
        // A new activity has none of the native ad views shown yet.
        this.activity = activity;
        // Dropping the old views makes the next show build new ones in this activity's content
        // instead of reusing views that live in a previous activity.
        bannerView = innerBannerView = popupView = null;
        TPFSdk.getInstance().init(activity);
        TPFSdk.getInstance().onCreate();

        Log.d(TAG, "onSdkCreate  000----->onLoadSplash");
        // Loads the splash ad at startup from the SDK config; any exception here, such as a null
        // config when getString is called, is printed and swallowed so onCreate still returns
        // normally.
        try {
            TPFSdkInfo sdkConfig = TPFSdk.getInstance().getTpfConfig();
            TPFLog.d(TAG, "onSdkCreate  111----->onLoadSplash"+sdkConfig);
            TPFLog.d(TAG, "onSdkCreate  222----->onLoadSplash"+sdkConfig.getString("SplashAdId"));
            // The loadAd call with type 1 below also posts SplashLoadToast, so a toast appears on
            // every onCreate once the config can be read.
            TPFSdkInfo sdkInfo = new TPFSdkInfo();
            sdkInfo.put("AdId", sdkConfig.getString("SplashAdId"));
            sdkInfo.put("SplashAdId", sdkConfig.getString("SplashAdId"));
            sdkInfo.put("SplashTitle", sdkConfig.getString("SplashTitle"));
            sdkInfo.put("SplashDesc", sdkConfig.getString("SplashDesc"));
            // 1 = 开屏广告
            loadAd(1, sdkInfo.toString());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * The activity lifecycle hooks from here on each log a tag and forward to the TPFSdk method of
     * the same name; none of them touches the stored activity or the native ad views.
     */
    public void onStart() {
        TPFLog.d(TAG, "onSdkStart");
        TPFSdk.getInstance().onStart();
    }
    public void onResume() {
        TPFLog.d(TAG, "onSdkResume");
        TPFSdk.getInstance().onResume();

    }
    public void onPause() {
        TPFLog.d(TAG, "onSdkPause");
        TPFSdk.getInstance().onPause();
    }
    public void onStop() {
        TPFLog.d(TAG, "onSdkStop");
        TPFSdk.getInstance().onStop();
    }
    public void onDestroy() {
        TPFLog.d(TAG, "onSdkDestroy");
        TPFSdk.getInstance().onDestroy();
    }
    public void onRestart() {
        TPFLog.d(TAG, "onSdkRestart");
        TPFSdk.getInstance().onRestart();
    }
    public void onNewIntent(Intent intent) {
        TPFLog.d(TAG, "onNewIntent");
        TPFSdk.getInstance().onNewIntent(intent);
    }
    public void onConfigurationChanged(Configuration newConfig) {
        TPFLog.d(TAG, "onSdkConfigurationChanged");
        TPFSdk.getInstance().onConfigurationChanged(newConfig);
    }
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        TPFLog.d(TAG, "onSdkActivityResult");
        TPFSdk.getInstance().onActivityResult(requestCode, resultCode, intent);
    }
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        TPFLog.d(TAG, "onRequestPermissionsResult");
        TPFSdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Takes its own activity but does not store it, so the simulated ads keep using the one given
     * to onCreate(Activity).
     */
    public void onLaunchCreate(Activity activity){
        TPFSdk.getInstance().onLaunchCreate(activity);
    }
    public void onLaunchNewIntent(Intent intent){
        TPFSdk.getInstance().onLaunchNewIntent(intent);
    }

    /**********************************************************************************************
     *                          CallListener 相关的函数                                            *
     **********************************************************************************************/

    /**
     * 添加回调函数。
     */
    public void addCallback(ITPFListener listener) {
        // Hands the game's listener to sdkListener, the object registered with TPFSdk and used by
        // reportAdEvent; the simulated ad events reach the game only through it.
        sdkListener.setListener(listener);
    }



    /**********************************************************************************************
     *                                基础属性获取接口                                               *
     **********************************************************************************************/
    /**
     * 获取当前TPF的SDK版本号。
     *
     * @return 当前TPF的SDK版本号
     */
    public int getTpfVersion() {
        return TPFSdk.getInstance().getSDKVersionCode();
    }
    /**
     * 获取Channel ID。
     *
     * @return 渠道ID
     */
    public String getChannelId() {
        return TPFSdk.getInstance().getChannelIDEx();
    }
    /**
     * 获取App ID。
     *
     * @return 应用ID
     */
    public String getAppID() {
        return TPFSdk.getInstance().getAppIDEx();
    }

    /**
     * 获取ChannelAppKey。
     *
     * @return 渠道分配key
     */
    public String getAppKey() {
        return TPFSdk.getInstance().getAppKey();
    }

    /**
     * 获取ChannelAppSecret。
     *
     * @return 渠道分配appsecret
     */

    public String getAppSecret() {
        return TPFSdk.getInstance().getAppSecret();
    }


    /**
     * 获取后台配置的LoginAppKey。
     *
     * @return TPF分配APPKey
     */

    public String getLoginAppKey() {
        // Unlike the getters above, there is no dedicated TPFSdk accessor here; it reads the
        // config parameter named tpf_login_app_key.
        return TPFSdk.getInstance().getTpfSdkConfigParam("tpf_login_app_key");
    }

    /**
     * 获取SubChannelID。
     */
    public String getSubChannelID() {
        // getAdChannelId further down returns this same sub-channel ID from the same TPFSdk
        // method.
        return TPFSdk.getInstance().getSubChannelID();

    }

    /**
     * 是否是正式服
     */
    public boolean isOfficial() {
        return TPFSdk.getInstance().isOfficial();
    }

    /**********************************************************************************************
     *                          UserListener、TPFLogin 相关的函数                                 *
     **********************************************************************************************/
    public boolean login() {
        return TPFUser.getInstance().login();
    }
    public boolean login(String extra) {
        // A null or empty extra falls back to the no-argument login, and anything else is parsed
        // into TPFSdkInfo first; for example, an empty string behaves exactly like login().
        if(TextUtils.isEmpty(extra)) {
            return TPFUser.getInstance().login();
        }
        return TPFUser.getInstance().login(new TPFSdkInfo(extra));

    }
    public void loginWithMethod(String methodId){
        TPFPluginLogin.getInstance().login(methodId);
    }

    public boolean logout() {
        return TPFUser.getInstance().logout();
    }

    public boolean exit() {
        return TPFUser.getInstance().exit();
    }

    public boolean getUserInfo() {
        return TPFUser.getInstance().getUserInfo();
    }

    public boolean submitInfo(String extra) {
        TPFLog.d(TAG, "submit:" + extra);

        // One parsed object serves both steps: TPFLogin keeps it as the game info that
        // getSubmitInfo later returns, and the same object is submitted to TPFUser, whose result
        // is returned.
        TPFSdkInfo sdkInfo = new TPFSdkInfo(extra);
        TPFLogin.getInstance().setGameInfo(sdkInfo);

        return TPFUser.getInstance().submitExtraData(sdkInfo);
    }
    /**********************************************************************************************
     *                          AdListener 相关的函数                                           *
     **********************************************************************************************/


    public void loadAd(int adType, String extraData) {
        // The real load request goes to TPFAd first, and then the simulated toast for the type is
        // posted; for example, adType 2 selects toasts[1], BannerLoadToast, while types outside
        // 1..9 skip the toast but still reach TPFAd.
        TPFAd.getInstance().loadAd(adType,extraData);
        // The simulated ads: the load toast of each type 1..9.
        Runnable[] toasts = {new SplashLoadToast(this), new BannerLoadToast(this), new InterstitialLoadToast(this),
                new NativeLoadToast(this), new RewardVideoLoadToast(this), new FeedLoadToast(this),
                new FullScreenVideoLoadToast(this), new NativeAdvanceLoadToast(this), new InterstitialVideoLoadToast(this)};
        // The bounds check keeps toasts[adType - 1] in range: adType 0 would index -1, and adType
        // 10 would index 9, past the last entry.
        if (adType >= 1 && adType <= toasts.length) {
            activity.runOnUiThread(toasts[adType - 1]);
        }
    }
    public void showAd(int adType, String extraData) {
        // TPFAd gets the call before the simulated show is posted; the posted runnable runs on the
        // UI thread, which is where NativeAdvanceShow for adType 8 builds its views through
        // adView.
        TPFAd.getInstance().showAd(adType,extraData);
        // The simulated ads: type 5 also reports its show and reward, type 8 shows a native view.
        Runnable[] shows = {new SplashShowToast(this), new BannerShowToast(this), new InterstitialShowToast(this),
                new NativeShowToast(this), new RewardVideoShow(this, extraData, adType), new FeedShowToast(this),
                new FullScreenVideoShowToast(this), new NativeAdvanceShow(this, extraData, adType), new InterstitialVideoShowToast(this)};
        // Same range check as in loadAd; for example, adType 8 selects shows[7], and any value
        // outside 1..9 only reaches TPFAd.
        if (adType >= 1 && adType <= shows.length) {
            activity.runOnUiThread(shows[adType - 1]);
        }
    }
    /**
     * Forwards only; clicks on the simulated native views are reported by their own listeners
     * instead.
     */
    public void clickAd(String extraData){
        TPFAd.getInstance().clickAd(extraData);
    }
    public void closeAd(int adType, String extraData){
        // adType only goes to TPFAd, and the simulated close is chosen by NativeSubType; for
        // example, extraData with NativeSubType 2 after a popup show posts
        // NativeInterstitialClose, which reports code 10035 and hides the popup.
        TPFAd.getInstance().closeAd(adType,extraData);
        // Closes the native view of the NativeSubType in extraData, once that view has been shown.
        Integer subType = new TPFSdkInfo(extraData).getInt("NativeSubType");
        // A null subType returns here, because unboxing it in the comparisons below would throw.
        if (subType == null) {
            return;
        }
        // A view that was never shown is still null, so no close is posted and no close event is
        // reported for it.
        if (subType == 1 && bannerView != null) {
            activity.runOnUiThread(new NativeBannerClose(this, extraData));
        } else if (subType == 2 && popupView != null) {
            activity.runOnUiThread(new NativeInterstitialClose(this, extraData));
        } else if (subType == 3 && innerBannerView != null) {
            activity.runOnUiThread(new NativeSettlementClose(this, extraData));
        }
    }
    public void destroyAd(int adType, String extraData) {
        TPFLog.d(TAG, "destroyAd");
        // Forwards only; the simulated native views are left as they are.
        TPFAd.getInstance().destroyAd(adType,extraData);
    }
    public String getAdPosId(int adType) {
        return TPFAd.getInstance().getAdPosId(adType);
    }

    /**
     * Called by the simulated ads: the load and show toasts, and the clicks, shows and closes of the
     * native ad views.
     */
    static Activity getActivity(TPFUnitySdk sdk) {
        // These package-level static accessors let the runnables and listeners read the private
        // fields; each returns the current value, which is null before onCreate(Activity) or
        // before the matching view is first shown.
        return sdk.activity;
    }

    static LinearLayout getBannerView(TPFUnitySdk sdk) {
        return sdk.bannerView;
    }

    static LinearLayout getInnerBannerView(TPFUnitySdk sdk) {
        return sdk.innerBannerView;
    }

    static LinearLayout getPopupView(TPFUnitySdk sdk) {
        return sdk.popupView;
    }

    /**
     * Hands an ad event to the game's listener: data holds the result, the ad type and the extra.
     */
    static void reportAdEvent(TPFUnitySdk sdk, int code, String msg, String extra, int result, int type) {
        // For example, a banner click calls this with code 10032, message ad click, result 0 and
        // type 4; the listener then gets that code and message, with data holding result 0, adType
        // 4 and the extra from the latest show.
        TPFSdkInfo data = new TPFSdkInfo();
        data.put("result", result);
        data.put("adType", type);
        data.put("extra", extra);
        sdk.sdkListener.onResult(code, msg, data.toString());
    }

    static void showNativeBanner(TPFUnitySdk sdk, TPFSdkInfo attrSet, String extra) {
        // Runs inside NativeAdvanceShow.run on the UI thread. The children follow adView's order:
        // 0 is the Banner block and 1 is the close button. Fresh listeners replace the old ones on
        // each show, so clicks report the latest extra.
        sdk.bannerView = sdk.adView(sdk.bannerView, attrSet, Color.rgb(30, 136, 229), "Banner");
        sdk.bannerView.getChildAt(0).setOnClickListener(new NativeBannerClick(sdk, extra));
        sdk.bannerView.getChildAt(1).setOnClickListener(new NativeBannerCloseClick(sdk, extra));
        // This code already runs on the UI thread, so runOnUiThread executes NativeBannerShow at
        // once, after the listeners above are set.
        sdk.activity.runOnUiThread(new NativeBannerShow(sdk));
    }

    static void showNativeSettlement(TPFUnitySdk sdk, TPFSdkInfo attrSet, String extra) {
        // Children: 0 Settlement, 1 Other, 2 More, and 3 the close button, whose index equals
        // targets.length; the view is stored in innerBannerView, which the settlement show and
        // close runnables use.
        sdk.innerBannerView = sdk.adView(sdk.innerBannerView, attrSet, Color.rgb(67, 160, 71), "Settlement", "Other", "More");
        sdk.innerBannerView.getChildAt(0).setOnClickListener(new NativeSettlementClick(sdk, extra));
        sdk.innerBannerView.getChildAt(1).setOnClickListener(new NativeSettlementOtherClick(sdk, extra));
        sdk.innerBannerView.getChildAt(2).setOnClickListener(new NativeSettlementMoreClick(sdk, extra));
        sdk.innerBannerView.getChildAt(3).setOnClickListener(new NativeSettlementCloseClick(sdk, extra));
        sdk.activity.runOnUiThread(new NativeSettlementShow(sdk));
    }

    static void showNativeInterstitial(TPFUnitySdk sdk, TPFSdkInfo attrSet, String extra) {
        // Children: 0 Interstitial, 1 Open, and 2 the close button; both blocks report a click and
        // the button reports a close.
        sdk.popupView = sdk.adView(sdk.popupView, attrSet, Color.rgb(239, 108, 0), "Interstitial", "Open");
        sdk.popupView.getChildAt(0).setOnClickListener(new NativeInterstitialClick(sdk, extra));
        sdk.popupView.getChildAt(1).setOnClickListener(new NativeInterstitialOpenClick(sdk, extra));
        sdk.popupView.getChildAt(2).setOnClickListener(new NativeInterstitialCloseClick(sdk, extra));
        sdk.activity.runOnUiThread(new NativeInterstitialShow(sdk));
    }

    /**
     * A plain native ad view: one solid block with a word for each click target, then a close
     * button. It is added to the activity, hidden, the first time; attrSet places it (x, y, width
     * and height in pixels).
     */
    private LinearLayout adView(LinearLayout view, TPFSdkInfo attrSet, int color, String... targets) {
        // Only the first call for each activity builds the view; later calls reuse it and change
        // only its layout, so the words and color passed then are ignored.
        if (view == null) {
            view = new LinearLayout(activity);
            view.setOrientation(LinearLayout.VERTICAL);
            for (String word : targets) {
                TextView target = new TextView(activity);
                target.setText(word);
                target.setTextColor(Color.WHITE);
                target.setBackgroundColor(color);
                target.setGravity(Gravity.CENTER);
                // Height WRAP_CONTENT with weight 1 in a vertical layout splits any spare height
                // equally among the word blocks.
                view.addView(target, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // The close button is added after all the targets, so its child index equals
            // targets.length: 1 for the banner, 2 for the popup and 3 for the settlement view.
            Button close = new Button(activity);
            close.setText("Close");
            view.addView(close);
            // Hidden here; the matching Show runnable makes it visible once the caller has set the
            // listeners.
            view.setVisibility(View.GONE);
            // The activity's content root is a FrameLayout, which is why FrameLayout params are
            // used here and below, where the margins place the view.
            activity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Without attrSet, the view keeps its current params, which are full width and wrapped
        // height on the first build. For example, x 0, y 100, width 720 and height 200 give a 720
        // by 200 pixel view 100 pixels from the top. A key that yields null throws when unboxed,
        // which NativeAdvanceShow catches and reports as code 10036.
        if (attrSet != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(attrSet.getInt("width"), attrSet.getInt("height"));
            params.leftMargin = attrSet.getInt("x");
            params.topMargin = attrSet.getInt("y");
            view.setLayoutParams(params);
        }
        return view;
    }


    /**********************************************************************************************
     *                          EventListener 相关的函数                                            *
     **********************************************************************************************/

    /**
     * 游戏用户行为事件上传
     *
     * @param tag
     *            行为事件标识
     * @param value
     *            行为事件描述
     * @param extra
     *            行为事件附加信息
     */
    public boolean eventReport(String tag,String value,String extra) {
        // Packs the three strings under eventId, eventType and eventExtra and reports them as a
        // user_event; it returns true whatever the report does.
        TPFSdkInfo sdkInfo = new TPFSdkInfo();
        sdkInfo.put("eventId", tag);
        sdkInfo.put("eventType", value);
        sdkInfo.put("eventExtra", extra);
        TPFEventAgent.eventReport("user_event",sdkInfo);
        return true;
    }

    /**
     * 自定义事件上传
     * @param extra
     *            行为事件附加信息，json格式
     */
    public boolean eventReport(String extra){
        // The whole parsed extra becomes the event data, reported as a custom_event; it returns
        // true in every case.
        TPFSdkInfo sdkInfo = new TPFSdkInfo(extra);
        TPFEventAgent.eventReport("custom_event",sdkInfo);
        return true;
    }

    /**
     *
     * 统计游戏币消耗事件
     *
     * @param info
     *            事件信息，json格式
     *
     */
    public boolean coinTradeEvent(String info) {
        // Reported as coin_trade; propTradeEvent below does the same under item_trade, and both
        // return true regardless.
        TPFSdkInfo sdkInfo = new TPFSdkInfo(info);
        TPFEventAgent.eventReport("coin_trade",sdkInfo);
        return true;
    }

    /**
     *
     * 统计游戏道具消耗事件
     * @param info
     *            事件信息，json格式
     *
     */
    public boolean propTradeEvent(String info) {
        TPFSdkInfo sdkInfo = new TPFSdkInfo(info);
        TPFEventAgent.eventReport("item_trade",sdkInfo);
        return true;
    }




    public boolean gameTaskEvent(String extra){
        // These game events pass the raw string to gameEventReport without parsing, each under its
        // own kind: game_quest, game_level, ad, heart, login, coin_order and coin_pay.
        TPFEventAgent.gameEventReport("game_quest",extra);
        return true;
    }
    public void levelEvent(String extra){
        TPFEventAgent.gameEventReport("game_level",extra);

    }

    public void adEvent(String extra){
        TPFEventAgent.gameEventReport("ad",extra);
    }
    public void heartBeatEvent(String extra){
        TPFEventAgent.gameEventReport("heart",extra);
    }
    public void loginEvent(String extra){
        TPFEventAgent.gameEventReport("login",extra);
    }
    public void orderEvent(String extra){
        TPFEventAgent.gameEventReport("coin_order",extra);
    }
    public void payEvent(String extra){
        TPFEventAgent.gameEventReport("coin_pay",extra);
    }





    /**********************************************************************************************
     *                          PayListener 相关的函数                                            *
     **********************************************************************************************/
    /**
     * 调用支付功能。
     *
     * @param extra
     *            支付所需要的相关数据
     */
    @Deprecated
    public boolean pay(String extra) {
        TPFSdkInfo extraInfo = new TPFSdkInfo(extra);
        // PayMethod picks the route and defaults to 0: 1 goes to payWechat and 2 to payAli on the
        // pay plugin, while 0, a missing key or any other value goes to TPFPay. It returns true in
        // every case.
        String type = extraInfo.getString("PayMethod", "0");
        switch (type) {
            case "1":
                TPFPluginPay.getInstance().payWechat(extraInfo);
                break;
            case "2":
                TPFPluginPay.getInstance().payAli(extraInfo);
                break;
            default:
                TPFPay.getInstance().pay(extraInfo);
                break;
        }
        return true;
    }

    public void doSinglePay(String extraData) {
        // Forwards the raw string; doPay below also passes bundleId through unchanged.
        TPFSdk.getInstance().doSinglePay(extraData);
    }

    public void doPay(String extraData, String bundleId) {
        TPFSdk.getInstance().doPay(extraData, bundleId);
    }

    /**
     * 调用TPF预下单
     */
    @Deprecated
    public boolean prePay(String extra) {
        // This and the other deprecated order calls below return true whatever TPFSdk does, and so
        // does queryOrderList.
        TPFSdk.getInstance().prePay(extra);
        return true;
    }

    @Deprecated
    public boolean queryOrder(String extra) {
        TPFSdk.getInstance().queryOrder(extra);
        return true;
    }

    public void queryOrderAndConfirm(String extra) {
        TPFSdk.getInstance().queryOrderAndConfirm(extra);
    }

    /**
     * 查询订单
     */
    public boolean queryOrderList(String extra) {
        TPFSdk.getInstance().queryOrderList(extra);
        return true;
    }

    /**
     * 确认发货
     */
    @Deprecated
    public boolean confirmOrder(String extra) {
        TPFSdk.getInstance().confirmOrder(extra);
        return true;
    }

    public boolean resumeNonConsumableOrders(List<String> orderIds){
        // Unlike the order calls above, this returns TPFPay's own result.
        return TPFPay.getInstance().resumeNonConsumableOrders(orderIds);
    }
    /**********************************************************************************************
     *                            PluginListener相关函数                                          *
     **********************************************************************************************/
    /**
     * *TPF用户注册
     */
    public boolean register(String extra) {
        // From here on, the account calls each parse extra into a new TPFSdkInfo before handing it
        // to TPFUser, and the boolean ones return TPFUser's result.
        return TPFUser.getInstance().register(new TPFSdkInfo(extra));
    }

    /**
     * *发送验证码
     */

    public void verifyCode(String extra) {
        TPFUser.getInstance().verifyCode(new TPFSdkInfo(extra));
    }


    /**
     * *忘记密码
     */

    public void forgetPwd(String extra) {
        TPFUser.getInstance().forgetPwd(new TPFSdkInfo(extra));
    }

    /**
     * *修改密码
     */
    public void changePwd(String extra) {
        TPFUser.getInstance().changePwd(new TPFSdkInfo(extra));
    }

    /**
     * *用户绑定
     */
    public void bindAccount(String extra) {
        TPFUser.getInstance().bindAccount(new TPFSdkInfo(extra));

    }

    /**
     * *实名认证
     */
    public void realNameVerify(String extra) {
        TPFUser.getInstance().realNameVerify(new TPFSdkInfo(extra));
    }

    /**
     * 查询防沉迷认证信息
     */
    public void queryRealName(String extra) {
        // queryRealName maps to TPFUser.queryAntiAddiction, and queryUserBind below maps to
        // checkAccountBind.
        TPFUser.getInstance().queryAntiAddiction(new TPFSdkInfo(extra));
    }

    /**
     * 查询账号绑定信息
     */
    public void queryUserBind(String extra) {
        TPFUser.getInstance().checkAccountBind(new TPFSdkInfo(extra));
    }

    /**
     * 是否支持防沉迷认证
     * 
     */
    public boolean isSupportStartAuth() {
        // Both support checks ask TPFUser by method name: startAuth here and autoPopAuth below.
        return TPFUser.getInstance().isSupportMethod("startAuth");
    }

    public boolean isAutoPopAuth() {
        return TPFUser.getInstance().isSupportMethod("autoPopAuth");
    }

    public void jumpToCommunity() {
        TPFUser.getInstance().jumpToCommunity();
    }

    public void jumpLeisureSubject() {
        TPFUser.getInstance().jumpLeisureSubject();
    }

    /**
     * 查询手机号
     * 
     */
    public boolean queryPhoneNum(String extra) {
        // The phone calls each parse extra and return TPFUser's result unchanged.
        return TPFUser.getInstance().queryPhoneNum(new TPFSdkInfo(extra));
    }

    /**
     * 获取验证码
     * 
     */
    public boolean fetchPhoneCode(String extra) {
        return TPFUser.getInstance().fetchPhoneCode(new TPFSdkInfo(extra));
    }

    /**
     * 校验验证码
     * 
     */
    public boolean checkPhoneCode(String extra) {
        return TPFUser.getInstance().checkPhoneCode(new TPFSdkInfo(extra));
    }

    /**
     * 绑定手机号
     * 
     */
    public boolean bindPhone(String extra) {
        return TPFUser.getInstance().bindPhone(new TPFSdkInfo(extra));
    }

    /**
     * 扫描二维码
     * 
     */
    public boolean scanQRCode(String extra) {
        // scanQRCode and the download calls below parse extra and return the plugin's result as
        // is.
        return TPFPluginScan.getInstance().scanQRCode(new TPFSdkInfo(extra));
    }



    /**
     * 启动下载服务
     * 
     */

    public boolean download(String extra) {
        return TPFPluginDownload.getInstance().download(new TPFSdkInfo(extra));
    }
    public boolean pauseDownload(String extra) {
        return TPFPluginDownload.getInstance().pause(new TPFSdkInfo(extra));
    }

    /**
     * 安装
     * @param extra
     */
    public boolean installApk(String extra) {
        return TPFPluginDownload.getInstance().installApk(new TPFSdkInfo(extra));
    }


    /**
     * 查询兑换码
     * 
     */

    public boolean queryGiftCode(String extra) {
        // The gift code calls go to TPFUser, unlike useGiftCard further down, which takes the raw
        // code and goes to TPFExchangeCode.
        return TPFUser.getInstance().queryGiftCode(new TPFSdkInfo(extra));
    }

    /**
     * 使用礼品码
     * 
     */

    public boolean postGiftCode(String extra) {
        return TPFUser.getInstance().postGiftCode(new TPFSdkInfo(extra));
    }

    /**
     * 同意协议
     * 
     */
    public void agreeProtocol(String extra) {
        // Parses extra and hands it to TPFLogin rather than TPFUser, and nothing is returned.
        TPFLogin.getInstance().agreeProtocol(new TPFSdkInfo(extra));
    }
    /**********************************************************************************************
     *                                 TPFSdk 相关的函数                                       *
     **********************************************************************************************/
    /**
     * 获取设备ID
     * 
     */
    public String getDeviceId(){
        return TPFSdk.getInstance().getDeviceId();
    }
    /**
     * 获取AndroidId
     *
     *
     */
    public String getAndroidId() {
        // Reads TPFDevice's static androidId field directly instead of calling a method, so it
        // returns whatever that field holds at call time.
        return TPFDevice.androidId;
    }

    public String readDeviceIdentify() {
        return "";
    }
    /**
     * 获取DeviceBrand
     *
     *
     */
    public String getDeviceBrand() {
        return TPFSdk.getInstance().getDeviceBrand();
    }

    public String getImei() {
        return TPFDevice.getImei();
    }
    /**
     * 获取当前环境
     * 
     */
    public String getEnvironConfig(){
        return TPFSdk.getInstance().getEnvConfig();
    }
    /**
     * 切换环境
     * 
     */
    public void switchEnv(String evn){
        // Passes evn to TPFSdk unchanged; getEnvironConfig above reads the current environment
        // from TPFSdk.
        TPFSdk.getInstance().switchEnv(evn);
    }

    public Object getTPFPluginMgr(String pluginName){

        return null;
    }

    /**
     * 获取用户是否关联
     * 
     */
    public boolean relateAccount() {
        return TPFUser.getInstance().relateAccount();
    }

    public int getCurrentUserType() {
        return TPFUser.getInstance().getCurrentUserType();
    }

    /**
     * Returns the same value as getSubChannelID, read from the same TPFSdk method.
     */
    public String getAdChannelId() {
        return TPFSdk.getInstance().getSubChannelID();
    }
    public void addPushTags(String... tags) {
        // The varargs array is passed on to TPFPush as it is.
        TPFPush.getInstance().addTags(tags);
    }

    /**********************************************************************************************
     *                                 TPFQQ 相关的函数                                       *
     **********************************************************************************************/
    /**
     * 获取QQ享有的配置
     */
    public void getQQConfig() {
        // getQQConfig returns nothing here, while joinQQGroup below returns TPFQQ's result.
        TPFQQ.getInstance().getQQConfig();
    }

    public boolean joinQQGroup() {
        return TPFQQ.getInstance().joinQQGroup();
    }

    public String getNotchInfo() {
        // Returns the notch description string from NotchUtils as it is.
        return NotchUtils.getNotchInfo();
    }

    public boolean kvSaveGameInfo(String extra, long userId){
        // Save and batch save parse their string into TPFSdkInfo, while query and remove pass it
        // raw; each returns TPFKVStorage's result.
        return TPFKVStorage.getInstance().kvSaveGameInfo(new TPFSdkInfo(extra), userId);
    }

    public boolean kvQueryGameInfo(String extra){
        return TPFKVStorage.getInstance().kvQueryGameInfo(extra);
    }

    public boolean kvRemoveGameInfo(String extra){
        return TPFKVStorage.getInstance().kvRemoveGameInfo(extra);
    }

    public boolean kvBatchSaveGameInfo(String urls,long version ){
        return TPFKVStorage.getInstance().kvBatchSaveGameInfo(new TPFSdkInfo(urls), version);
    }

    /**********************************************************************************************
     *                                 Mail 相关的函数                                       *
     **********************************************************************************************/
    /**
     * 打开web页面
     */
    public void openWeb(String url) {
        // The url goes to TPFGameComponents unchanged, and the announcement, mail and customer
        // service calls below forward their arguments the same way.
        TPFGameComponents.getInstance().showWeb(url);
    }

    public void getWebUrls(String params) {
        TPFGameComponents.getInstance().getWebUrls(params);
    }
    /**
     * 获取公告配置列表
     */
    public void getAnnouncements(String params) { TPFGameComponents.getInstance().getAnnounceList(params);
    }
    /**
     * 获取邮件简要列表
     */
    public void getMailsBriefInfo(long maxMailId) {
        TPFGameComponents.getInstance().getMailsBriefInfo(maxMailId);
    }

    /**
     * 获取邮件详情列表
     */
    public void getMailsDetailInfo(String mailIdList) {
        TPFGameComponents.getInstance().getMailsDetailInfo(mailIdList);
    }

    /**
     * 获取客服配置
     */
    public void getCustomerServiceConfig() {
        TPFGameComponents.getInstance().getCustomerServiceConfig();
    }

    /**
     * 上报squid消息已读
     */
    public void onPushMsgRead(int gSquid) { TPFGameComponents.getInstance().onPushMsgRead(gSquid);
    }

    public void sendGameRequest(String extra) {
        // Parsed into TPFSdkInfo and sent through TPFSdk.sendGameReq, with no result returned.
        TPFSdkInfo sdkInfo = new TPFSdkInfo(extra);
        TPFSdk.getInstance().sendGameReq(sdkInfo);
    }
    /**
     * 获取用户ID
     * 
     */
    public String getUserId() {
        return TPFLogin.getInstance().getUserId();
    }

    /**
     * 获取AuthToken
     * 
     */
    public String getToken() {
        return TPFLogin.getInstance().getToken();
    }


    /**
     * 获取SubmitInfo
     * 
     */
    public String getSubmitInfo() {
        // Returns the string form of the game info last stored through submitInfo.
        return TPFLogin.getInstance().getGameInfo().toString();

    }
    /**********************************************************************************************
     *                          TPFPluginGeography 相关的函数                                       *
     **********************************************************************************************/

    public void getLiveWeather() {TPFPluginGeography.getInstance().getLiveWeather();}



    public long getInternalAvailableSize() {
        // Returns the free internal storage size as reported by TPFDevice.
        return TPFDevice.getInternalAvailableSize();
    }

    /*************************************************************************************
     *                   分享
     * **********************************************************************************/

    public void isShareEnable() {TPFShare.getInstance().isShareEnable();}
    /**
     * isShareEnable above returns nothing; share forwards extras unchanged.
     */
    public void share(String extras) {TPFShare.getInstance().share(extras); }

    /**********************************************************************************************
     *                          礼品卡相关的函数                                            *
     **********************************************************************************************/

    public void useGiftCard(String  giftCardCode) {
        // Gift card and activate code values are forwarded raw, and checkActivateCodeStatus takes
        // no input.
        TPFExchangeCode.getInstance().useGiftCard(giftCardCode);
    }
    public void useActivateCode(String  activateCode) {
        TPFExchangeCode.getInstance().useActivateCode(activateCode);
    }

    public void checkActivateCodeStatus() {
        TPFExchangeCode.getInstance().checkActivateCodeStatus();
    }


    /**********************************************************************************************
     *                          用户协议相关的函数                                            *
     **********************************************************************************************/

    public void onUserProtocol(boolean isOpen) {
        // Passes isOpen straight to TPFSdk.
        TPFSdk.getInstance().onUserProtocol(isOpen);
    }

    /**********************************************************************************************
     *                          自定义方法                                            *
     **********************************************************************************************/

    public String runCustomMethod(String cMethod ) {
        TPFLog.d(TAG,"runCustomMethod");
        // Custom methods go to TPFAd, whose string result is returned as it is.
        return TPFAd.getInstance().runCustomMethod(cMethod);
    }



    /**
     * 无UI容器触摸事件传递
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returns TPFSdk's answer for the touch event unchanged.
        return TPFSdk.getInstance().dispatchTouchEvent(event);
    }

}
