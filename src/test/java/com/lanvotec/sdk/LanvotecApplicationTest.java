/*
 * Robolectric tests that drive LanvotecApplication and check what the request logs of Host.adjust
 * and Host.lanvotec recorded. Most tests first call start, which builds a game activity, calls
 * onLanvotecInit and waits for the attribution callback. The SDK may append to these logs from its
 * own threads, so since and got read them only under the lock of each server's requests list.
 * Login callbacks collect into logins through login. The private statics entrydata, lanvotecData
 * and sdk_domain are read or swapped by reflection, and the swapped ones are put back in finally
 * blocks.
 */
package com.lanvotec.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;

import com.adjust.sdk.Adjust;
import com.example.game.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LanvotecApplicationTest {
    private Application app;
    /**
     * These lists hold the attribution data handed to the init callback and the thread each call
     * ran on. The init test requires exactly one entry, delivered on the main looper.
     */
    private final List<LanvotecData> handed = new ArrayList<>();
    private final List<Thread> handedOn = new ArrayList<>();
    /**
     * Each entry is {result, LoginResult} from one login callback. Entries are appended under this
     * list's own lock in login.
     */
    private final List<Object[]> logins = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Host.prepare(app);
    }

    /** The game's start: an activity, then onLanvotecInit, until the attribution is handed over. */
    private ActivityController<Activity> start() throws Exception {
        // setup() takes the activity through create, start and resume before init runs, so the SDK
        // starts with a resumed game activity.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        LanvotecApplication.onLanvotecInit(data -> {
            handed.add(data);
            handedOn.add(Thread.currentThread());
        });
        // start returns only after the callback has fired at least once, so every test that uses
        // it runs after attribution.
        assertTrue(Host.await(() -> !handed.isEmpty()));
        return game;
    }

    /** What the server got from index before on, copied under its lock while it may still be adding. */
    private static List<String> since(StandInServer server, int before) {
        synchronized (server.requests) {
            // subList is only a view of the live list, so it is copied inside the lock. That way
            // later stream filtering never races new appends.
            return new ArrayList<>(server.requests.subList(before, server.requests.size()));
        }
    }

    /**
     * Returns true when at least one recorded request contains every given fragment, in any order.
     * For example, got(server, "/api/check.php", "act=entry") needs a single request that holds
     * both fragments.
     */
    private static boolean got(StandInServer server, String... parts) {
        synchronized (server.requests) {
            for (String request : server.requests) {
                boolean all = true;
                for (String part : parts) {
                    all &= request.contains(part);
                }
                if (all) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reads a private static field of LanvotecApplication by its name, with null as the target
     * object. It throws NoSuchFieldException if the name does not exist.
     */
    private static Object privateStatic(String name) throws Exception {
        Field field = LanvotecApplication.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /**
     * Matches the (boolean, LoginResult) login callback, so tests pass it as this::login.
     */
    private void login(boolean result, LoginResult data) {
        synchronized (logins) {
            logins.add(new Object[] {result, data});
        }
    }

    @Test
    public void initHandsOverOrganicAttributionOnceOnTheUiThreadAndSortsTheEntry() throws Exception {
        // The appkey set in code before init must survive the different manifest value, as the
        // assertion on config.appkey below checks.
        LanvotecApplication.config.appkey = "set-by-game";
        Host.metaData(app).putString("appkey", "from-manifest");
        start();
        // The test waits past the hand-over, then drains the main looper, so a second delivery
        // posted there would show up in handed.
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, handed.size());
        assertEquals(Looper.getMainLooper().getThread(), handedOn.get(0));
        LanvotecData data = handed.get(0);
        assertEquals("Organic", data.network);
        assertTrue(data.is_organic);
        assertEquals(Adjust.getAdid(), data.adid);
        assertFalse(data.adid.isEmpty());
        assertEquals("set-by-game", LanvotecApplication.config.appkey);
        // adjust_token is not set in code, so it comes from the manifest meta-data.
        assertEquals("gameapptoken", LanvotecApplication.config.adjust_token);

        assertTrue(Host.await(() -> got(Host.lanvotec, "/api/check.php", "act=entry")));
        EntryData entry = (EntryData) privateStatic("entrydata");
        // Each of the five ad unit lists must hold more than one unit and be in descending ecpm
        // order. Equal neighbours are allowed because the check uses >=.
        for (List<EntryData.AdunitData> list : List.of(entry.adt1, entry.adt2, entry.adt3, entry.adt4, entry.adt5)) {
            assertTrue(list.size() > 1);
            for (int i = 1; i < list.size(); i++) {
                assertTrue(list.get(i - 1).ecpm >= list.get(i).ecpm);
            }
        }
        // The list is sorted and adt1 starts with 7.25, so 7.25 is the highest ecpm in the entry
        // data for adt1.
        assertEquals(7.25, entry.adt1.get(0).ecpm, 0);
    }

    @Test
    public void eventsReachAdjustUnderTheirTokensAndTheServerAfterAttribution() throws Exception {
        start();
        LanvotecApplication.EventActive("step=1");
        LanvotecApplication.CustomEvent("coins", "5");
        LanvotecApplication.LevelEvent("level-2", LanvotecApplication.EventValue.PASS);
        LanvotecApplication.AdEvent("reward", "adt1", "net", "zone-1", "v", "unit-1", LanvotecApplication.EventValue.CLICK, 2.5);
        LanvotecApplication.EventAdvClick("adv=1");

        // These are the eventdata strings as the SDK builds them. EventActive passes its argument
        // through unchanged, while custom, level and ad events become type=...&name=...&value=...
        // strings with their extra fields added.
        for (String eventdata : new String[] {"step=1", "type=CUSTOM&name=coins&value=5", "type=LEVEL&name=level-2&value=PASS",
                "type=AD&name=reward&adt=adt1&value=CLICK&cn=unit-1&srcnetwork=net&am=2.5&zone=zone-1"}) {
            // Adjust receives each string as a JSON eventdata field under the active token. The
            // Lanvotec server receives it as a form parameter followed by &random=, tagged with
            // the Organic network from attribution.
            assertTrue(eventdata, Host.await(() -> got(Host.adjust, "/event", "event_token=active", "\"eventdata\":\"" + eventdata + "\"")));
            assertTrue(eventdata, Host.await(() -> got(Host.lanvotec, "/api/event.php", "network_name=Organic", "eventdata=" + eventdata + "&random=")));
        }
        // EventAdvClick goes to Adjust under the advert token instead of active.
        assertTrue(Host.await(() -> got(Host.adjust, "/event", "event_token=advert", "\"eventdata\":\"adv=1\"")));
    }

    @Test
    public void revenueEventFillsEmptyArguments() throws Exception {
        start();
        // Counting the requests first lets since look only at the revenue events sent below.
        int before = Host.adjust.requests.size();
        // An empty order id and an empty currency are filled in: the currency becomes USD and the
        // token becomes active.
        LanvotecApplication.RevenueEvent("", 1.25, "", "");
        LanvotecApplication.RevenueEvent("", 1.25, "", "");
        LanvotecApplication.RevenueEvent("order-9", 3.5, "EUR", "advert");

        // Adjust drops an event whose order id it has seen: both empty ones got their own random id.
        assertTrue(Host.await(() -> since(Host.adjust, before).stream()
                .filter(r -> r.contains("event_token=active") && r.contains("currency=USD") && r.contains("revenue=1.25")).count() == 2));
        // An explicit order id, currency and token pass through as given.
        assertTrue(Host.await(() -> got(Host.adjust, "event_token=advert", "currency=EUR", "revenue=3.5")));
    }

    @Test
    public void eachResumeToPauseSpanIsSentAsActiveTime() throws Exception {
        ActivityController<Activity> game = start();
        // The pause and resume open a fresh span, and the request counts are taken after it.
        game.pause().resume();
        int before = Host.lanvotec.requests.size();
        int beforeAdjust = Host.adjust.requests.size();
        // 3.1 s pass between the resume and the closing pause.
        Thread.sleep(3100);
        game.pause();
        // Whole seconds of wall time: 3.1 s span 3 or 4 second marks.
        assertTrue(Host.await(() -> since(Host.lanvotec, before).stream()
                .anyMatch(r -> r.matches(".*/api/event.php.*eventdata=active=[34]&.*"))));
        // The same active=3 or active=4 value must also reach Adjust under the active token.
        assertTrue(Host.await(() -> since(Host.adjust, beforeAdjust).stream()
                .anyMatch(r -> r.matches(".*event_token=active.*\"eventdata\":\"active=[34]\".*"))));
    }

    @Test
    public void loginsHandOnTheServerReplyEvenWithCodeZero() throws Exception {
        start();
        // The server echoes the uid with code 1, and the callback reports true with that reply.
        LanvotecApplication.UserLogin("player-7", "token-7", "1", this::login);
        assertTrue(Host.await(() -> logins.size() == 1));
        assertEquals(true, logins.get(0)[0]);
        assertEquals(1, ((LoginResult) logins.get(0)[1]).code);
        assertEquals("player-7", ((LoginResult) logins.get(0)[1]).uid);

        // A guest login sends the Adjust adid as uid with ltype=0.
        LanvotecApplication.GuestLogin(this::login);
        assertTrue(Host.await(() -> logins.size() == 2));
        assertEquals(Adjust.getAdid(), ((LoginResult) logins.get(1)[1]).uid);
        // The trailing & makes sure the whole uid value is the adid, not just a prefix of it.
        assertTrue(got(Host.lanvotec, "/api/userv2.php", "act=login", "ltype=0", "uid=" + Adjust.getAdid() + "&"));

        // An empty uid gets code 0 and an error from the server. The callback still reports true
        // and passes the reply on.
        LanvotecApplication.UserLogin("", "", "1", this::login);
        assertTrue(Host.await(() -> logins.size() == 3));
        assertEquals(true, logins.get(2)[0]);
        assertEquals(0, ((LoginResult) logins.get(2)[1]).code);
        assertEquals("uid is empty", ((LoginResult) logins.get(2)[1]).error);

        // A base64-like token and a user id with reserved characters reach the server whole.
        LanvotecApplication.UserLogin("player+7&x=1", "tok+en/7==", "1", this::login);
        assertTrue(Host.await(() -> logins.size() == 4));
        assertEquals("player+7&x=1", ((LoginResult) logins.get(3)[1]).uid);
        assertTrue(got(Host.lanvotec, "/api/userv2.php", "token=tok+en/7==&"));
    }

    @Test
    public void anEmptyOrMalformedLoginReplyCallsBackAFailure() throws Exception {
        start();
        // This server answers the request's uid as its whole body: "" or "oops".
        StandInServer echo = new StandInServer() {
            @Override
            protected String answer(String path, Map<String, String> params) {
                return params.get("uid");
            }
        };
        Field domain = LanvotecApplication.class.getDeclaredField("sdk_domain");
        domain.setAccessible(true);
        Object before = domain.get(null);
        // sdk_domain is pointed at the echo server's host. The finally block puts the old value
        // back, so later tests reach the usual server.
        domain.set(null, echo.host());
        try {
            LanvotecApplication.UserLogin("", "", "1", this::login);
            LanvotecApplication.UserLogin("oops", "", "1", this::login);
            assertTrue(Host.await(() -> logins.size() == 2));
            // Both replies must produce a false result with no LoginResult.
            for (Object[] login : logins) {
                assertEquals(false, login[0]);
                assertNull(login[1]);
            }
        } finally {
            domain.set(null, before);
        }
    }

    @Test
    public void loginBeforeAttributionSendsNothingAndNeverCallsBack() throws Exception {
        // No start() is called here. Clearing the adid on the stored attribution data leaves the
        // SDK without an adid.
        LanvotecData data = (LanvotecData) privateStatic("lanvotecData");
        String adid = data.adid;
        data.adid = null;
        try {
            int before = Host.lanvotec.requests.size();
            LanvotecApplication.GuestLogin(this::login);
            // There is no event to wait for when the expected outcome is silence, so the test
            // sleeps for a fixed second.
            Thread.sleep(1000);
            assertTrue(logins.isEmpty());
            assertFalse(since(Host.lanvotec, before).stream().anyMatch(r -> r.contains("userv2")));
        } finally {
            data.adid = adid;
        }
    }

    @Test
    public void vibratorPlaysThePatternOnce() {
        // The pattern alternates off and on durations in milliseconds: off 0, on 200, off 100, on
        // 300.
        long[] pattern = {0, 200, 100, 300};
        LanvotecApplication.Vibrator(pattern);
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        // A repeat index of -1 means the pattern plays once and does not loop.
        assertEquals(-1, shadowOf(vibrator).getRepeat());
        assertArrayEquals(pattern, shadowOf(vibrator).getPattern());
    }

    @Test
    public void versionCodeRandomIdAndMetaData() throws Exception {
        // The version code is set on the shadow package info, so getAPPVersionCode must read it
        // from the package manager.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).setLongVersionCode(42);
        assertEquals(42, LanvotecApplication.getAPPVersionCode());

        String id = LanvotecApplication.getRandomIdByUUId();
        // The id is exactly sixteen decimal digits, and two calls give different ids.
        assertTrue(id, id.matches("\\d{16}"));
        assertNotEquals(id, LanvotecApplication.getRandomIdByUUId());

        assertEquals("gameapptoken", LanvotecApplication.get_meta_data(app, "adjust_token"));
        // A missing key gives an empty string, not null.
        assertEquals("", LanvotecApplication.get_meta_data(app, "absent"));
        // With no meta-data bundle at all, a key that is present elsewhere also gives an empty
        // string.
        Host.setMetaData(app, null);
        assertEquals("", LanvotecApplication.get_meta_data(app, "adjust_token"));
    }
}
