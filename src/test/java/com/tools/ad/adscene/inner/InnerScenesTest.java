/*
 * Tests the inner scenes one by one. For each it checks which message the scene posts and with
 * what origin and scene name, which card type it builds, and how the corner view follows the ad
 * kind. It also checks how the interstitial and splash presenters show an ad and release
 * themselves on a click or a close. The splash interstitial takes its config by strategy key and
 * reports only for source 600001, and FunctionScene never loads.
 */
package com.tools.ad.adscene.inner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;
import android.view.View;

import com.tools.ad.SceneTest;
import com.tools.ad.adscene.func.FunctionScene;
import com.tools.ad.ui.crad.view.CommonCardView;
import com.tools.ad.ui.crad.view.LandingCardView;
import com.tools.ad.ui.crad.view.LargeCardView;

import org.junit.Test;

import java.util.Arrays;

import payst.AdItem;
import payst.AdRes;
import payst.AdSceneStrategyInfo;
import payst.BannerViewAd;
import payst.BaseAd;
import payst.FeedExpressAd;
import payst.FeedNativeAd;
import payst.ReusableAd;
import payst.SplashAdConfigs;
import payst.StandardNativeAd;
import payst.VideoExpressAd;

public class InnerScenesTest extends SceneTest {

    private static StandardNativeAd nativeAd(int errorCode, int kind) {
        return new StandardNativeAd("a", errorCode, kind, null);
    }

    /**
     * Throws a NullPointerException for a card without the corner view; only the common and
     * landing cards add one.
     */
    private static int corner(View card) {
        return card.findViewById(AdRes.id.conner_layout).getVisibility();
    }

    private void assertLoadedMessage(int what, int origin, String sceneName) {
        Message msg = lastMessage();
        assertEquals(what, msg.what);
        assertEquals(origin, msg.arg2);
        // obj carries the scene name the strategy was built with.
        assertEquals(sceneName, msg.obj);
    }

    @Test
    public void commonSceneLoadsUnderItsCheckerAndHidesTheCornerOfNonPrimaryAds() {
        CommonScene scene = new CommonScene(app, strategy("home"));
        assertFalse(scene.loadAd(false));
        // With a show limit of 0 the scene refuses the load even though a config is present.
        config(0, nativeAd(0, FeedNativeAd.FLOW));
        assertFalse(scene.loadAd(false));

        // A limit of 1 lets one load through. A PRE_FLOW ad gets origin 4, and its corner is
        // hidden because it is not a FLOW ad.
        config(1, nativeAd(0, FeedNativeAd.PRE_FLOW));
        assertTrue(scene.loadAd(false));
        idle();
        assertLoadedMessage(AdRes.id.msg_ad_common_scene_loaded, 4, "home");
        View card = scene.getAdView();
        assertTrue(card instanceof CommonCardView);
        assertEquals(View.GONE, corner(card));
        // Attaching shows the card and uses up the limit of 1, so an unforced load is refused.
        attach(card);
        assertFalse(scene.loadAd(false));

        config(1, nativeAd(0, FeedNativeAd.FLOW));
        // The same limit with a forced load goes ahead, and a FLOW ad keeps the corner visible.
        assertTrue(scene.loadAd(true));
        idle();
        assertLoadedMessage(AdRes.id.msg_ad_common_scene_loaded, 3, "home");
        assertEquals(View.VISIBLE, corner(scene.getAdView()));
    }

    @Test
    public void landingSceneGivesALandingCardAndPostsItsMessage() {
        config(5, nativeAd(0, FeedNativeAd.FLOW));
        LandingScene scene = new LandingScene(app, strategy("landing"));
        scene.loadAd(false);
        idle();
        assertLoadedMessage(AdRes.id.msg_ad_landing_scene_loaded, 3, "landing");
        View card = scene.getAdView();
        assertTrue(card instanceof LandingCardView);
        assertEquals(View.VISIBLE, corner(card));

        // Kind 0 hides the corner on the next load: the same rule as on the common card.
        config(5, nativeAd(0, 0));
        scene.loadAd(false);
        idle();
        assertEquals(View.GONE, corner(scene.getAdView()));
    }

    @Test
    public void triggerScenePostsItsMessagesAndShowsVideoAndBannerAds() {
        // The native fails with 7 and the trigger fail message goes out. Then the reusable ad
        // fills, the loaded message carries origin 5, and the scene opens the ad itself.
        config(5, nativeAd(7, FeedNativeAd.FLOW), new ReusableAd("v", 0));
        TriggerScene scene = new TriggerScene(app, strategy("trigger"));
        scene.loadAd(false);
        idle();
        assertEquals(Arrays.asList(AdRes.id.msg_ad_trigger_fail, AdRes.id.msg_ad_trigger_loaded), whats());
        assertEquals(5, lastMessage().arg2);
        assertTrue(reports.contains("open trigger_v 5"));

        // A video express ad opens at once as well, with origin 8 and no provider key in its
        // report.
        config(5, new VideoExpressAd("b", 0));
        scene.loadAd(false);
        idle();
        assertEquals(8, lastMessage().arg2);
        assertTrue(reports.contains("open trigger 8"));

        // A FLOW native comes back as the trigger scene's large card.
        config(5, nativeAd(0, FeedNativeAd.FLOW));
        scene.loadAd(false);
        idle();
        assertTrue(scene.getAdView() instanceof LargeCardView);
    }

    @Test
    public void interstitialIsShownThroughItsPresenterWhichAClickReleases() {
        // Makes the app active before the load.
        activity();
        BannerViewAd banner = new BannerViewAd(app, "Facebook", 0);
        config(1, banner);
        CommonInterstitialScene scene = new CommonInterstitialScene(app, strategy("inter"));
        assertTrue(scene.loadAd(false));
        idle();
        // The banner shows through interstitialPresenter without any 10001 report. While it shows,
        // the limit of 1 refuses another load.
        assertTrue(scene.interstitialPresenter.isShowing());
        assertTrue(reports.contains("open inter_Facebook 2"));
        assertFalse(reports.contains("report inter 2 10001"));
        assertFalse(scene.loadAd(false));

        // Clicking the banner reports the click under the provider key and leaves
        // interstitialPresenter null.
        banner.click();
        assertNull(scene.interstitialPresenter);
        assertTrue(reports.contains("click inter_Facebook 2"));
    }

    @Test
    public void splashIsShownThroughItsPresenterAndItsCloseDestroysTheScene() throws Exception {
        StandardNativeAd splash = nativeAd(0, FeedNativeAd.PRE_FLOW);
        config(5, splash);
        CommonInterstitialScene scene = new CommonInterstitialScene(app, strategy("inter"));
        scene.loadAd(false);
        idle();
        // A PRE_FLOW native goes through the splash presenter instead. The last three reports are
        // the 10001 report, then scene_open, then open.
        assertEquals(Arrays.asList("report inter 4 10001", "scene_open inter", "open inter 4"),
                reports.subList(reports.size() - 3, reports.size()));

        // Dismissing the presenter destroys the scene: adData becomes null and the ad is no longer
        // loaded.
        scene.splashPresenter.dismiss();
        idle();
        assertNull(scene.adData);
        assertFalse(splash.isLoaded());
    }

    @Test
    public void otherAdsShowThemselves() {
        // Reusable, video express and feed express ads open themselves. Only the reusable one
        // reports under a provider key.
        for (BaseAd ad : new BaseAd[] {new ReusableAd("a", 0), new VideoExpressAd("a", 0), new FeedExpressAd("a", 0)}) {
            config(5, ad);
            new CommonInterstitialScene(app, strategy("inter")).loadAd(false);
            idle();
        }
        assertEquals(Arrays.asList("open inter_a 5", "open inter 8", "open inter 10"),
                opens());
    }

    @Test
    public void funcInterstitialPostsLoadedClosedAndFailed() {
        BannerViewAd banner = new BannerViewAd(app, "a", 0);
        config(5, banner);
        FuncInterstitialScene scene = new FuncInterstitialScene(app, strategy("func"));
        scene.loadAd(false);
        idle();
        // Both close() and click() post a closed message, so two appear. The next config fails
        // with 3 and posts failed, and no presenter is left.
        banner.close();
        banner.click();
        config(5, new BannerViewAd(app, "b", 3));
        scene.loadAd(false);
        idle();

        assertEquals(Arrays.asList(AdRes.id.msg_ad_interstitial_loaded, AdRes.id.msg_ad_interstitial_closed,
                AdRes.id.msg_ad_interstitial_closed, AdRes.id.msg_ad_interstitial_failed), whats());
        assertNull(scene.interstitialPresenter);
    }

    @Test
    public void splashInterstitialTakesItsSplashConfigAndReportsOnlyForSource600001() {
        // The third argument, cold, is the splash key. With nothing stored under it, the config
        // from config() is ignored and the load is refused.
        SplashInterstitialScene scene = new SplashInterstitialScene(app, new AdSceneStrategyInfo("splash", 1, "cold"));
        config(5, new BannerViewAd(app, "a", 0));
        assertFalse(scene.loadAd(false));

        BannerViewAd banner = new BannerViewAd(app, "a", 0);
        SplashAdConfigs.put("cold", new AdItem(2, 600002L, 1, 5, banner));
        // Under source 600002 the banner loads and closes, yet nothing is reported at all.
        scene.loadAd(false);
        idle();
        banner.close();
        assertEquals(Arrays.asList(), reports);

        SplashAdConfigs.put("cold", new AdItem(2, 600001L, 1, 5, new BannerViewAd(app, "a", 3)));
        scene.loadAd(false);
        idle();
        // Under source 600001 the failing banner is reported under splash_a with config id 2 and
        // code 3. Across both configs the messages are loaded, closed, failed.
        assertTrue(reports.contains("failed splash_a 2 3"));
        assertEquals(Arrays.asList(AdRes.id.msg_ad_interstitial_loaded, AdRes.id.msg_ad_interstitial_closed,
                AdRes.id.msg_ad_interstitial_failed), whats());
    }

    @Test
    public void functionSceneNeverLoads() throws Exception {
        ReusableAd ad = new ReusableAd("a", 0);
        config(5, ad);
        // Even with a config present and a forced load, FunctionScene loads nothing and posts
        // nothing.
        assertFalse(new FunctionScene(app, strategy("func")).loadAd(true));
        idle();
        assertFalse(ad.isLoaded());
        assertTrue(app.messages.isEmpty());
    }
}
