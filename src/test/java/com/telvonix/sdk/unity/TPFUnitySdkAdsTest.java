/*
 * Robolectric tests of TPFUnitySdk's ad calls: loadAd, showAd and closeAd for ad types 1 to 9.
 * They check the toast each call shows and the ad events the game's listener receives. setUp
 * builds a GameActivity and registers a callback that flattens each event's JSON into "code msg
 * result adType", so whole event sequences compare as lists. Native-advance ads, type 8, choose a
 * banner, popup or settlement view by NativeSubType and place it from AttrSet.
 */
package com.telvonix.sdk.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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
public class TPFUnitySdkAdsTest {
    private final TPFUnitySdk sdk = TPFUnitySdk.getInstance();
    /** The ad events the game's listener got, as "code msg result adType". */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Host.prepare(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(GameActivity.class).setup();
        sdk.addCallback((code, msg, data) -> {
            JSONObject event = JSON.parseObject(data);
            events.add(code + " " + msg + " " + event.get("result") + " " + event.get("adType"));
        });
    }

    /**
     * Builds native ad JSON for the given sub-type. Its AttrSet places the view at left 10 and top
     * 20, with size 300 by 120.
     */
    private static String nativeAd(int subType) {
        return "{\"NativeSubType\":" + subType + ",\"AttrSet\":{\"x\":10,\"y\":20,\"width\":300,\"height\":120}}";
    }

    @Test
    public void loadAdShowsTheLoadToastOfEachType() {
        // Building the activity in setUp already ran the splash load, so its toast exists before
        // any loadAd call here.
        assertTrue(ShadowToast.showedToast("调用了闪屏广告"));
        String[] toasts = {"调用了闪屏广告", "调用了官方的普通banner", "调用了官方的普通插屏", "调用了原生广告", "调用了激励视频广告",
                "调用了信息流广告", "调用了全屏视频广告", "调用了原生advance广告", "调用了插屏视频广告"};
        for (int type = 1; type <= 9; type++) {
            sdk.loadAd(type, "{\"AdId\":\"ad-" + type + "\"}");
            assertEquals(toasts[type - 1], ShadowToast.getTextOfLatestToast());
            // Each type keeps the AdId from its load JSON as its position id.
            assertEquals("ad-" + type, sdk.getAdPosId(type));
        }
    }

    @Test
    public void showAdShowsItsToastAndTheRewardedVideoReportsShowThenReward() {
        String[] toasts = {"展示了闪屏广告", "展示了官方的banner", "展示了官方的普通插屏", "展示了原生广告", "展示了视频广告",
                "展示了信息流广告", "展示了全屏视频广告", "展示了原生advance广告", "展示了插屏视频广告"};
        for (int type = 1; type <= 9; type++) {
            sdk.showAd(type, nativeAd(1));
            assertEquals(toasts[type - 1], ShadowToast.getTextOfLatestToast());
        }
        // Only type 5 reports both show and reward, in that order. Type 8 reports a show, and the
        // other seven types report no event.
        assertEquals(List.of("10031 ad show 0 5", "10034 ad reward 0 5", "10031 ad show 0 8"), events);
    }

    @Test
    public void nativeAdvanceShowsTheViewOfItsSubType() {
        sdk.showAd(8, nativeAd(1));
        LinearLayout banner = TPFUnitySdk.getBannerView(sdk);
        assertEquals(View.VISIBLE, banner.getVisibility());
        FrameLayout.LayoutParams place = (FrameLayout.LayoutParams) banner.getLayoutParams();
        // The banner's margins and size come straight from AttrSet.
        assertEquals(List.of(10, 20, 300, 120), List.of(place.leftMargin, place.topMargin, place.width, place.height));
        sdk.showAd(8, nativeAd(2));
        assertEquals(View.VISIBLE, TPFUnitySdk.getPopupView(sdk).getVisibility());
        sdk.showAd(8, nativeAd(3));
        assertEquals(View.VISIBLE, TPFUnitySdk.getInnerBannerView(sdk).getVisibility());
        assertEquals(List.of("10031 ad show 0 8", "10031 ad show 0 8", "10031 ad show 0 8"), events);

        // Sub-type 7 is ignored with no event. JSON with no sub-type at all gives 10036 with
        // result -1 and adType 4.
        sdk.showAd(8, "{\"NativeSubType\":7}");
        assertEquals(3, events.size());
        sdk.showAd(8, "{}");
        assertEquals("10036 ad is invalid -1 4", events.get(3));
    }

    @Test
    public void clicksReportAndCloseButtonsHide() {
        sdk.showAd(8, nativeAd(1));
        sdk.showAd(8, nativeAd(2));
        sdk.showAd(8, nativeAd(3));
        events.clear();
        LinearLayout banner = TPFUnitySdk.getBannerView(sdk);
        LinearLayout popup = TPFUnitySdk.getPopupView(sdk);
        LinearLayout settlement = TPFUnitySdk.getInnerBannerView(sdk);
        // The test clicks the children one at a time. Only the settlement view's second child
        // reports the "other click btn" message.
        banner.getChildAt(0).performClick();
        popup.getChildAt(1).performClick();
        settlement.getChildAt(0).performClick();
        settlement.getChildAt(1).performClick();
        settlement.getChildAt(2).performClick();
        assertEquals(List.of("10032 ad click 0 4", "10032 ad click 0 4", "10032 ad click 0 4",
                "10032 other click btn ad click 0 4", "10032 ad click 0 4"), events);

        events.clear();
        for (LinearLayout view : List.of(banner, popup, settlement)) {
            // The last child of each view is its close button. Clicking it hides the view and
            // reports 10035.
            view.getChildAt(view.getChildCount() - 1).performClick();
            assertEquals(View.GONE, view.getVisibility());
        }
        assertEquals(List.of("10035 ad close 0 4", "10035 ad close 0 4", "10035 ad close 0 4"), events);
    }

    @Test
    public void closeAdHidesTheShownNativeViewOfItsSubType() {
        // Closing an ad that was never shown reports nothing. After a show, the close reports
        // adType 4 even though it was called with type 8.
        sdk.closeAd(8, nativeAd(2));
        assertTrue(events.isEmpty());
        sdk.showAd(8, nativeAd(2));
        sdk.closeAd(8, nativeAd(2));
        assertEquals(View.GONE, TPFUnitySdk.getPopupView(sdk).getVisibility());
        assertEquals(List.of("10031 ad show 0 8", "10035 ad close 0 4"), events);
    }
}
