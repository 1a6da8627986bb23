/*
 * Robolectric tests of TPFUnitySdk's non-ad calls against a GameActivity, with each listener
 * result recorded as "code msg data". The helper answered captures the common pattern: one call
 * yields exactly one result with code 0, the method's message name and its argument echoed back as
 * data. Tests cover lifecycle forwarding, values read from the config, login state, event
 * reporting, pay and order calls that answer -1, account and plugin calls, and device info.
 */
package com.telvonix.sdk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.game.GameActivity;
import com.example.game.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TPFUnitySdkTest {
    private final TPFUnitySdk sdk = TPFUnitySdk.getInstance();
    /** What the game's listener got, as "code msg data". */
    private final List<String> results = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.prepare(app);
        Robolectric.buildActivity(GameActivity.class).setup();
        sdk.addCallback((code, msg, data) -> results.add(code + " " + msg + " " + data));
    }

    /**
     * This throws IndexOutOfBoundsException when no result has arrived yet.
     */
    private String last() {
        return results.get(results.size() - 1);
    }

    /** The call is answered through the listener once, with code 0, msg and data. */
    private void answered(String msg, String data, Runnable call) {
        // Counting results before and after the call means that a missing callback or an extra one
        // both fail.
        int before = results.size();
        call.run();
        assertEquals(before + 1, results.size());
        assertEquals("0 " + msg + " " + data, last());
    }

    @Test
    public void lifecycleIsForwardedAndTheSplashLoadsFromTheConfig() {
        // A second GameActivity is driven through its whole lifecycle, including onNewIntent, and
        // none of the forwarded callbacks may throw. The splash position id then comes from the
        // config.
        Robolectric.buildActivity(GameActivity.class).setup().pause().stop().restart().start().resume()
                .newIntent(new android.content.Intent()).pause().stop().destroy();
        assertEquals("splash-1", sdk.getAdPosId(1));

        // With the meta-data removed, onCreate on a plain Activity must neither show a toast nor
        // finish the activity.
        Host.setMetaData(app, null);
        ShadowToast.reset();
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.onCreate(plain);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(plain.isFinishing());
    }

    @Test
    public void basicInfoComesFromTheConfig() {
        assertEquals(100, sdk.getTpfVersion());
        assertEquals("1001", sdk.getChannelId());
        assertEquals("2002", sdk.getAppID());
        assertEquals("game-key", sdk.getAppKey());
        assertEquals("game-secret", sdk.getAppSecret());
        assertEquals("login-key", sdk.getLoginAppKey());
        assertEquals("7", sdk.getSubChannelID());
        assertEquals("7", sdk.getAdChannelId());
        assertFalse(sdk.isOfficial());
        // The environment given to switchEnv is returned as it was passed.
        sdk.switchEnv("sandbox");
        assertEquals("sandbox", sdk.getEnvironConfig());
    }

    @Test
    public void signInKeepsTheUserAndTheSubmittedInfo() {
        // An empty login is a guest login. The user id becomes the device id, and the login
        // result's JSON carries the same UserId and Token.
        assertTrue(sdk.login(""));
        assertEquals(sdk.getDeviceId(), sdk.getUserId());
        // The "0 login " prefix is stripped to leave the result's JSON data.
        JSONObject guest = JSON.parseObject(last().substring("0 login ".length()));
        assertEquals(List.of(sdk.getUserId(), sdk.getToken()), List.of(guest.getString("UserId"), guest.getString("Token")));
        // Fields of the login JSON, such as Server, come back in the result.
        assertTrue(sdk.login("{\"Server\":\"s1\"}"));
        assertEquals("s1", JSON.parseObject(last().substring("0 login ".length())).getString("Server"));
        sdk.loginWithMethod("wechat");
        assertTrue(last().startsWith("0 loginWithMethod ") && last().contains("wechat"));
        // relateAccount is true and the user type is 1 only while a user is logged in. After
        // logout they become false and 0.
        assertTrue(sdk.relateAccount());
        assertEquals(1, sdk.getCurrentUserType());
        assertTrue(sdk.getUserInfo());
        assertTrue(last().contains(sdk.getToken()));

        // The submitted info is kept as the exact string that was given.
        assertTrue(sdk.submitInfo("{\"RoleId\":\"r1\"}"));
        assertEquals("{\"RoleId\":\"r1\"}", sdk.getSubmitInfo());

        answered("logout", "", () -> assertTrue(sdk.logout()));
        assertNull(sdk.getUserId());
        assertNull(sdk.getToken());
        assertFalse(sdk.relateAccount());
        assertEquals(0, sdk.getCurrentUserType());
        answered("exit", "", () -> assertTrue(sdk.exit()));
    }

    @Test
    public void eventsAreReportedUnderTheirNames() {
        // The three-argument eventReport wraps its arguments into JSON as eventId, eventType and
        // eventExtra.
        answered("user_event", "{\"eventId\":\"tag\",\"eventType\":\"value\",\"eventExtra\":\"extra\"}",
                () -> assertTrue(sdk.eventReport("tag", "value", "extra")));
        answered("custom_event", "{\"k\":1}", () -> assertTrue(sdk.eventReport("{\"k\":1}")));
        // Several message names differ from the method names: propTradeEvent reports item_trade
        // and gameTaskEvent reports game_quest.
        answered("coin_trade", "{\"coins\":5}", () -> assertTrue(sdk.coinTradeEvent("{\"coins\":5}")));
        answered("item_trade", "{\"item\":2}", () -> assertTrue(sdk.propTradeEvent("{\"item\":2}")));
        answered("game_quest", "raw", () -> assertTrue(sdk.gameTaskEvent("raw")));
        answered("game_level", "raw", () -> sdk.levelEvent("raw"));
        answered("ad", "raw", () -> sdk.adEvent("raw"));
        answered("heart", "raw", () -> sdk.heartBeatEvent("raw"));
        answered("login", "raw", () -> sdk.loginEvent("raw"));
        answered("coin_order", "raw", () -> sdk.orderEvent("raw"));
        answered("coin_pay", "raw", () -> sdk.payEvent("raw"));
    }

    @Test
    public void payRoutesByPayMethodAndEveryOrderAnswersUnpaid() {
        // A PayMethod of "1" routes to payWechat and "2" to payAli. Any other value, or none, goes
        // to pay. Every route answers -1 with the argument as data.
        assertTrue(sdk.pay("{\"PayMethod\":\"1\"}"));
        assertEquals("-1 payWechat {\"PayMethod\":\"1\"}", last());
        sdk.pay("{\"PayMethod\":\"2\"}");
        assertEquals("-1 payAli {\"PayMethod\":\"2\"}", last());
        sdk.pay("{\"PayMethod\":\"9\"}");
        assertEquals("-1 pay {\"PayMethod\":\"9\"}", last());
        sdk.pay("{\"ProductId\":\"gems\"}");
        assertEquals("-1 pay {\"ProductId\":\"gems\"}", last());

        sdk.doSinglePay("o1");
        assertEquals("-1 doSinglePay o1", last());
        // doPay reports only the order id, not its second argument.
        sdk.doPay("o2", "bundle");
        assertEquals("-1 doPay o2", last());
        assertTrue(sdk.prePay("o3"));
        assertEquals("-1 prePay o3", last());
        assertTrue(sdk.queryOrder("o4"));
        assertEquals("-1 queryOrder o4", last());
        sdk.queryOrderAndConfirm("o5");
        assertEquals("-1 queryOrderAndConfirm o5", last());
        assertTrue(sdk.queryOrderList("o6"));
        assertEquals("-1 queryOrderList o6", last());
        assertTrue(sdk.confirmOrder("o7"));
        assertEquals("-1 confirmOrder o7", last());
        // This call only returns false, and the test makes no listener check for it.
        assertFalse(sdk.resumeNonConsumableOrders(List.of("o8")));
    }

    @Test
    public void accountAndPluginCallsAreAnsweredThroughTheListener() throws Exception {
        String x = "{\"k\":\"v\"}";
        answered("register", x, () -> assertTrue(sdk.register(x)));
        answered("verifyCode", x, () -> sdk.verifyCode(x));
        answered("forgetPwd", x, () -> sdk.forgetPwd(x));
        answered("changePwd", x, () -> sdk.changePwd(x));
        answered("bindAccount", x, () -> sdk.bindAccount(x));
        answered("realNameVerify", x, () -> sdk.realNameVerify(x));
        // queryRealName reports queryAntiAddiction, and queryUserBind reports checkAccountBind.
        answered("queryAntiAddiction", x, () -> sdk.queryRealName(x));
        answered("checkAccountBind", x, () -> sdk.queryUserBind(x));
        answered("jumpToCommunity", "", () -> sdk.jumpToCommunity());
        answered("jumpLeisureSubject", "", () -> sdk.jumpLeisureSubject());
        answered("queryPhoneNum", x, () -> assertTrue(sdk.queryPhoneNum(x)));
        answered("fetchPhoneCode", x, () -> assertTrue(sdk.fetchPhoneCode(x)));
        answered("checkPhoneCode", x, () -> assertTrue(sdk.checkPhoneCode(x)));
        answered("bindPhone", x, () -> assertTrue(sdk.bindPhone(x)));
        answered("scanQRCode", x, () -> assertTrue(sdk.scanQRCode(x)));
        answered("download", x, () -> assertTrue(sdk.download(x)));
        answered("pause", x, () -> assertTrue(sdk.pauseDownload(x)));
        answered("installApk", x, () -> assertTrue(sdk.installApk(x)));
        answered("queryGiftCode", x, () -> assertTrue(sdk.queryGiftCode(x)));
        answered("postGiftCode", x, () -> assertTrue(sdk.postGiftCode(x)));
        answered("useGiftCard", "card", () -> sdk.useGiftCard("card"));
        answered("useActivateCode", "code", () -> sdk.useActivateCode("code"));
        answered("checkActivateCodeStatus", "", () -> sdk.checkActivateCodeStatus());
        answered("agreeProtocol", x, () -> sdk.agreeProtocol(x));
        answered("onUserProtocol", "true", () -> sdk.onUserProtocol(true));
        // The varargs tags arrive as a JSON array.
        answered("addTags", "[\"a\",\"b\"]", () -> sdk.addPushTags("a", "b"));
        answered("getQQConfig", "", () -> sdk.getQQConfig());
        answered("joinQQGroup", "", () -> assertTrue(sdk.joinQQGroup()));
        // The info and the count are reported together as the string "[info, count]".
        answered("kvSaveGameInfo", "[" + x + ", 5]", () -> assertTrue(sdk.kvSaveGameInfo(x, 5)));
        answered("kvQueryGameInfo", "q", () -> assertTrue(sdk.kvQueryGameInfo("q")));
        answered("kvRemoveGameInfo", "r", () -> assertTrue(sdk.kvRemoveGameInfo("r")));
        answered("kvBatchSaveGameInfo", "[" + x + ", 2]", () -> assertTrue(sdk.kvBatchSaveGameInfo(x, 2)));
        answered("showWeb", "https://localhost/", () -> sdk.openWeb("https://localhost/"));
        answered("getWebUrls", "p", () -> sdk.getWebUrls("p"));
        answered("getAnnounceList", "p", () -> sdk.getAnnouncements("p"));
        answered("getMailsBriefInfo", "9", () -> sdk.getMailsBriefInfo(9));
        answered("getMailsDetailInfo", "[1,2]", () -> sdk.getMailsDetailInfo("[1,2]"));
        answered("getCustomerServiceConfig", "", () -> sdk.getCustomerServiceConfig());
        answered("onPushMsgRead", "3", () -> sdk.onPushMsgRead(3));
        answered("sendGameReq", x, () -> sdk.sendGameRequest(x));
        answered("getLiveWeather", "", () -> sdk.getLiveWeather());
        answered("isShareEnable", "", () -> sdk.isShareEnable());
        answered("share", x, () -> sdk.share(x));

        // startAuth is read from meta-data when an activity is created. It stays false until a new
        // GameActivity is built after the key is set.
        assertFalse(sdk.isSupportStartAuth());
        Host.metaData(app).putString("startAuth", "true");
        Robolectric.buildActivity(GameActivity.class).setup();
        assertTrue(sdk.isSupportStartAuth());
        assertFalse(sdk.isAutoPopAuth());

        // An unknown custom method returns an empty string and reports -1 with its name.
        assertEquals("", sdk.runCustomMethod("unknownMethod"));
        assertEquals("-1 runCustomMethod unknownMethod", last());
        // dispatchTouchEvent returns false, so the SDK does not consume the touch.
        assertFalse(sdk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0)));
    }

    @Test
    public void deviceInfoIsReadFromTheDevice() {
        // The device id and the Android id both equal the secure ANDROID_ID setting.
        String androidId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        assertNotNull(androidId);
        assertEquals(androidId, sdk.getDeviceId());
        assertEquals(androidId, sdk.getAndroidId());
        assertEquals(Build.BRAND, sdk.getDeviceBrand());
        // getImei returns an empty string here.
        assertEquals("", sdk.getImei());
        assertTrue(sdk.getInternalAvailableSize() >= 0);
        // The notch info is JSON whose hasNotch field is false.
        assertFalse(JSON.parseObject(sdk.getNotchInfo()).getBooleanValue("hasNotch"));
    }
}
