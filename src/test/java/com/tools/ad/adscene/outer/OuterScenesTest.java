/*
 * Tests the outer scenes. AppOuterScene picks one of several configs by weight through the random
 * source that RandomHolder supplies, asks for an Activity when an ad needs one, and reports shows
 * through the switch. The app and auto-clean scenes post only once the image has loaded or failed,
 * and some scenes set the swipe click flag. The guide scenes are limited by their checkers, and
 * the weather full-screen and replace scenes fall back to or clear the weather page hook. Image
 * loads finish off the main thread, so awaitMessages polls the looper instead of relying on one
 * idle().
 */
package com.tools.ad.adscene.outer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Message;

import com.swipe.SwipeMgr;
import com.tools.ad.ADModule;
import com.tools.ad.SceneTest;
import com.tools.ad.adscene.AdScene;
import com.tools.ad.manager.InnerHookManager;
import com.tools.ad.ui.crad.view.CommonCardView;
import com.tools.ad.ui.crad.view.DapReplaceCardView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Random;

import payst.AdItem;
import payst.AdMessages;
import payst.AdPool;
import payst.AdSceneStrategyInfo;
import payst.FeedNativeAd;
import payst.LaunchAd;
import payst.RandomHolder;
import payst.ReusableAd;
import payst.ShowReportSwitch;
import payst.StandardNativeAd;
import payst.SwipeAd;
import payst.VideoExpressAd;
import payst.WeatherAd;

public class OuterScenesTest extends SceneTest {
    /**
     * Only compared as a string and put into an ACTION_VIEW intent.
     */
    private static final String WEATHER_PAGE = "https://weather.example/today";

    /**
     * A null imageUrl gives the ad no image, so the scene posts with a plain idle() and no
     * waiting.
     */
    private static StandardNativeAd nativeAd(int errorCode, int kind, String imageUrl) {
        return new StandardNativeAd("a", errorCode, kind, imageUrl);
    }

    /**
     * Runs the main looper on until the application got this many messages (or five seconds
     * passed).
     */
    private void awaitMessages(int count) throws InterruptedException {
        // Each pass sleeps 10 ms so that off-main work can finish, then moves the main looper
        // clock two seconds ahead so that delayed messages run. The 500 passes cap the wait at
        // about five seconds of real time.
        for (int i = 0; i < 500 && app.messages.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    private String startedPage() {
        // Pops the next activity started on the application, so each call consumes one start; it
        // returns null when there is none.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    @Test
    public void appOuterScenePicksAConfigByWeightAndGoesOnWithItsCandidates() throws Exception {
        // nextInt always returns 1, which makes the weighted draw repeatable; the expected reports
        // show config 11 being picked.
        RandomHolder.set(new Random() {
            @Override
            public int nextInt(int bound) {
                return 1;
            }
        });
        ReusableAd picked = new ReusableAd("b", 0);
        AdPool.getInstance().put(new AdItem(10, 1L, 1, 5, new ReusableAd("a", 0)));
        AdPool.getInstance().put(new AdItem(11, 1L, 3, 5, nativeAd(4, FeedNativeAd.FLOW, null), picked));
        AppOuterScene scene = new AppOuterScene(app, new AdSceneStrategyInfo("app", 0, null, 10, 11, 12));
        assertTrue(scene.loadAd(false));
        idle();
        // Inside config 11 the native fails with 4. The scene goes on to reusable b, which loads
        // and opens under app_b.
        assertEquals(Arrays.asList("scene_start app", "load_start app 1 11", "failed app 1 4", "load_start app 5 11",
                "loaded app_b 5", "scene_open app", "open app_b 5"), reports);

        reports.clear();
        // Together, a second loadAd and resumeLoad add just one loaded, scene_open, open sequence
        // under app_b, with no new load_start.
        assertTrue(scene.loadAd(false));
        assertTrue(scene.resumeLoad(false));
        assertEquals(Arrays.asList("loaded app_b 5", "scene_open app", "open app_b 5"), reports);

        // Once b is closed it is no longer loaded, and showCurrent() has nothing to show.
        picked.close();
        assertFalse(picked.isLoaded());
        assertFalse(scene.showCurrent());

        // Configs whose weights are both 0 still let loadAd return true.
        AdPool.getInstance().put(new AdItem(20, 1L, 0, 5, new ReusableAd("c", 0)));
        AdPool.getInstance().put(new AdItem(21, 1L, 0, 5, new ReusableAd("d", 0)));
        assertTrue(new AppOuterScene(app, new AdSceneStrategyInfo("app", 0, null, 20, 21)).loadAd(false));
    }

    @Test
    public void appOuterSceneAsksForAnActivityAndReportsShowsBySwitch() {
        AdPool.getInstance().put(new AdItem(10, 1L, 1, 5, new LaunchAd("l", 0)));
        // A launch ad with no Activity makes the scene return false and post msg_ad_need_activity.
        assertFalse(new AppOuterScene(app, new AdSceneStrategyInfo("app", 0, null, 10)).loadAd(false));
        idle();
        assertEquals(Arrays.asList(AdMessages.id.msg_ad_need_activity), whats());

        // With the switch on, the show goes out as a show report with 10000 in place of the
        // provider-keyed open.
        ShowReportSwitch.setEnabled(true);
        AdPool.getInstance().put(new AdItem(11, 1L, 1, 5, new ReusableAd("a", 0)));
        new AppOuterScene(app, new AdSceneStrategyInfo("app", 0, null, 11)).loadAd(false);
        idle();
        assertTrue(reports.contains("show app 5 10000"));
        assertFalse(reports.contains("open app_a 5"));
    }

    @Test
    public void appScenePostsItsMessageOnceTheImageLoadedOrFailed() throws Exception {
        // A real 4x4 PNG on disk, so the first URL decodes and the second, a missing file, fails;
        // both loads must still post.
        File image = File.createTempFile("image", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        AppScene scene = new AppScene(app, strategy("app"));
        String[] urls = {image.toURI().toString(), new File(image.getPath() + ".missing").toURI().toString()};
        for (int i = 0; i < urls.length; i++) {
            config(5, nativeAd(0, FeedNativeAd.FLOW, urls[i]));
            scene.loadAd(false);
            // Waits for exactly one new message per load, and the size check rules out extra ones.
            awaitMessages(i + 1);
            assertEquals(i + 1, app.messages.size());
        }
        config(5, nativeAd(0, FeedNativeAd.PRE_FLOW, null));
        scene.loadAd(false);
        idle();

        for (Message msg : app.messages) {
            assertEquals(AdMessages.id.msg_ad_app_scene_loaded, msg.what);
            assertEquals("app", msg.obj);
        }
        // The two FLOW natives with images give 3, and the PRE_FLOW one without an image gives 4.
        assertEquals(Arrays.asList(3, 3, 4), Arrays.asList(app.messages.stream().map(m -> m.arg2).toArray()));
    }

    @Test
    public void autoCleanScenePostsItsMessageTwoSecondsLater() throws Exception {
        AutoCleanScene scene = new AutoCleanScene(app, strategy("clean"));
        config(5, nativeAd(0, FeedNativeAd.PRE_FLOW, null));
        scene.loadAd(false);
        // The message is due exactly 2000 ms after loadAd: there is nothing at 1999 ms, and it
        // arrives after one more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertTrue(app.messages.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Arrays.asList(AdMessages.id.msg_ad_auto_clean_scene_loaded), whats());

        // A FLOW ad whose image is missing still posts, with origin 3 and scene name clean.
        config(5, nativeAd(0, FeedNativeAd.FLOW, "file:/missing.png"));
        scene.loadAd(false);
        awaitMessages(2);
        assertEquals(3, lastMessage().arg2);
        assertEquals("clean", lastMessage().obj);
    }

    @Test
    public void swipeRecentClickFlagsSwipeMgr() {
        StandardNativeAd ad = nativeAd(0, FeedNativeAd.FLOW, null);
        config(5, ad);
        new SwipeRecentScene(app, strategy("recent")).loadAd(false);
        idle();
        // A click on the loaded ad sets the SwipeMgr flag, which reset() cleared before the test.
        ad.click();
        assertTrue(SwipeMgr.getInstance().isAdClicked());
    }

    @Test
    public void swipeReplaceLoadsWithoutAChecker() {
        StandardNativeAd ad = nativeAd(0, FeedNativeAd.FLOW, null);
        // A limit of 0 does not stop this scene: it loads, posts msg_swipe_replace_ad_loaded, and
        // its card is a CommonCardView.
        config(0, ad);
        SwipeReplaceScene scene = new SwipeReplaceScene(app, strategy("swipe_replace"));
        assertTrue(scene.loadAd(false));
        idle();
        assertEquals(Arrays.asList(AdMessages.id.msg_swipe_replace_ad_loaded), whats());
        assertTrue(scene.getAdView() instanceof CommonCardView);
        ad.click();
        assertTrue(SwipeMgr.getInstance().isAdClicked());
    }

    /**
     * A guide scene: false without its config; shows the guide while the app is inactive, until its
     * checker refuses.
     */
    private void assertGuideScene(AdScene scene, AdItem config, int guideMessage) {
        // Expects the first inactive load after the config to post the guide message and the
        // second to be refused. With an Activity resumed, a forced load returns true but adds no
        // message, so the guide shows only while the app is inactive.
        assertFalse(scene.loadAd(false));
        AdPool.getInstance().put(config);
        assertTrue(scene.loadAd(false));
        idle();
        assertEquals(Arrays.asList(guideMessage), whats());
        assertFalse(scene.loadAd(false));

        activity();
        assertTrue(scene.loadAd(true));
        idle();
        assertEquals(1, app.messages.size());
    }

    @Test
    public void swipeSceneShowsItsGuide() {
        assertGuideScene(new SwipeScene(app, strategy(ADModule.SCENE_SWIPE)), new SwipeAd(3, 1L, 1, 1),
                AdMessages.id.msg_swipe_guide_show);
    }

    @Test
    public void weatherSceneShowsItsGuide() {
        assertGuideScene(new WeatherScene(app, strategy(ADModule.SCENE_WEATHER)), new WeatherAd(3, 1L, 1, 1),
                AdMessages.id.msg_weather_guide_show);
    }

    @Test
    public void weatherFullScreenShowsItsAdOrElseTheWeatherPage() {
        InnerHookManager.setWeatherUrl(WEATHER_PAGE);
        WeatherFullScreenScene scene = new WeatherFullScreenScene(app, strategy("weather_full"));
        // With no config, loadAd is false and the weather page opens in its place.
        assertFalse(scene.loadAd(false));
        assertEquals(WEATHER_PAGE, startedPage());

        // A video express ad loads, and no page opens.
        config(1, new VideoExpressAd("a", 0));
        assertTrue(scene.loadAd(false));
        idle();
        assertNull(startedPage());

        // A reusable full-screen ad holds the page back until it is closed, and then the page
        // opens. With the limit of 1 used, the next load is refused and opens the page again.
        ReusableAd full = new ReusableAd("a", 0);
        config(1, full);
        assertTrue(scene.loadAd(false));
        idle();
        assertNull(startedPage());
        full.close();
        assertEquals(WEATHER_PAGE, startedPage());
        assertFalse(scene.loadAd(false));
        assertEquals(WEATHER_PAGE, startedPage());
    }

    @Test
    public void weatherReplaceGivesItsCardAndClearsTheHookOnDestroyAndAllFailed() {
        InnerHookManager.setWeatherUrl(WEATHER_PAGE);
        // A show limit of 0 does not stop this scene either.
        config(0, nativeAd(0, FeedNativeAd.FLOW, null));
        WeatherReplaceScene scene = new WeatherReplaceScene(app, strategy("weather_replace"));
        assertTrue(scene.loadAd(false));
        idle();
        assertEquals(Arrays.asList(AdMessages.id.msg_weather_replace_ad_loaded), whats());
        assertTrue(scene.getAdView() instanceof DapReplaceCardView);
        // destroy() clears the hook, so showWeatherUrl afterwards starts nothing.
        scene.destroy();
        InnerHookManager.showWeatherUrl(app);
        assertNull(startedPage());

        InnerHookManager.setWeatherUrl(WEATHER_PAGE);
        // When every candidate fails, here with 3, the hook is cleared as well.
        config(0, nativeAd(3, FeedNativeAd.FLOW, null));
        scene.loadAd(false);
        idle();
        InnerHookManager.showWeatherUrl(app);
        assertNull(startedPage());
    }
}
