/*
 * Tests how a scene walks the candidate ads of its config and what it reports. Each candidate is
 * requested in turn, every failure is reported with its error code, and the loaded ad's origin
 * goes out as arg2 of the last message. Reuse, forced reload, alternate request reports, disabling
 * and destroy each change what is requested, reported or kept. Most tests go through load(), which
 * stores a config with a show limit of 5 and expects a forced loadAd on a new CommonScene to
 * start.
 */
package com.tools.ad.adscene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.hm.adsui.card.SmallNativeAdCardView;
import com.tools.ad.SceneTest;
import com.tools.ad.adscene.inner.CommonScene;
import com.tools.ad.adscene.inner.FuncInterstitialScene;

import org.junit.Test;

import java.util.Arrays;

import payst.AdRes;
import payst.BannerViewAd;
import payst.BaseAd;
import payst.DirectViewAd;
import payst.FeedExpressAd;
import payst.FeedNativeAd;
import payst.LaunchAd;
import payst.ProxyNativeAd;
import payst.ReloadPolicy;
import payst.ReusableAd;
import payst.RewardVideoAd;
import payst.SmallCardNativeAd;
import payst.StandardNativeAd;
import payst.VideoExpressAd;

public class AdStrategySceneTest extends SceneTest {

    /**
     * An errorCode of 0 makes the ad fill; any other code makes it fail, and the failed report
     * carries that code.
     */
    private static StandardNativeAd nativeAd(String provider, int errorCode, int kind) {
        return new StandardNativeAd(provider, errorCode, kind, null);
    }

    private CommonScene load(BaseAd... ads) {
        config(5, ads);
        // A fresh scene on each call, so no scene state carries over between several loads within
        // one test.
        CommonScene scene = new CommonScene(app, strategy("home"));
        assertTrue(scene.loadAd(true));
        idle();
        return scene;
    }

    @Test
    public void waterfallTriesEachCandidateAndPromotesTheHeldNativeAd() {
        // Trace: a is requested and fails with 3. b fills but is held back while the proxy c is
        // still requested under origin 4. c fails with 2, so b is reported loaded and its origin 1
        // ends up in the last message.
        load(nativeAd("a", 3, FeedNativeAd.FLOW), nativeAd("b", 0, 0), new ProxyNativeAd("c", 2));

        assertEquals(Arrays.asList("scene_start home", "scene_request home 1", "failed home 1 3",
                "scene_request home 1", "scene_request home 4", "failed home 4 2", "loaded home 1"), reports);
        assertEquals(1, lastMessage().arg2);
    }

    @Test
    public void allFailedWhenNoFurtherCandidateCanStart() {
        // A LaunchAd needs an active app, and no Activity exists here. After a fails nothing more
        // can start, so only the interstitial failed message goes out.
        config(5, nativeAd("a", 3, FeedNativeAd.FLOW), new LaunchAd("d", 0));
        assertTrue(new FuncInterstitialScene(app, strategy("home")).loadAd(true));
        idle();

        assertEquals(Arrays.asList(AdRes.id.msg_ad_interstitial_failed), whats());
    }

    @Test
    public void withoutNetworkDaCandidatesGoLastInTheirOrder() {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device looks offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        // While offline, the da candidates move behind the others and keep their own order: x
        // fails with 6, y with 8, then the da ads with 5 and 7.
        load(nativeAd("da", 5, 1), nativeAd("x", 6, 1), nativeAd("da", 7, 1), nativeAd("y", 8, 1));

        assertEquals(Arrays.asList("failed home 1 6", "failed home 1 8", "failed home 1 5", "failed home 1 7"),
                reports.stream().filter(r -> r.startsWith("failed")).toList());
    }

    @Test
    public void eachCandidateTypeLoadsUnderItsOrigin() {
        // Each ad type ends up in the last message as a fixed origin number. The FLOW and PRE_FLOW
        // feed natives differ (3 and 4), and a proxy native shares the 4 of PRE_FLOW.
        load(nativeAd("a", 0, FeedNativeAd.FLOW));
        assertEquals(3, lastMessage().arg2);
        load(nativeAd("a", 0, FeedNativeAd.PRE_FLOW));
        assertEquals(4, lastMessage().arg2);
        load(new ProxyNativeAd("a", 0));
        assertEquals(4, lastMessage().arg2);
        load(new BannerViewAd(app, "a", 0));
        assertEquals(2, lastMessage().arg2);
        load(new SmallCardNativeAd("a", 0));
        assertEquals(9, lastMessage().arg2);
        load(new DirectViewAd(app, "a", 0));
        assertEquals(7, lastMessage().arg2);
        load(new VideoExpressAd("a", 0));
        assertEquals(8, lastMessage().arg2);
        load(new FeedExpressAd("a", 0));
        assertEquals(10, lastMessage().arg2);

        reports.clear();
        config(5, new LaunchAd("a", 0));
        // With no Activity the only candidate cannot start: loadAd returns false after
        // scene_start, and nothing is requested.
        assertFalse(new CommonScene(app, strategy("home")).loadAd(true));
        assertEquals(Arrays.asList("scene_start home"), reports);
        // Resuming an Activity makes the app active. In the next load, launch ad b fails with 3, a
        // fills, and the message carries origin 11.
        activity();
        load(new LaunchAd("b", 3), new LaunchAd("a", 0));
        assertEquals(11, lastMessage().arg2);
    }

    @Test
    public void rewardedAdReportsLoadedOnlyOnceItHasLoaded() {
        RewardVideoAd rewarded = new RewardVideoAd("a", 0);
        config(5, rewarded);
        CommonScene scene = new CommonScene(app, strategy("home"));
        scene.loadAd(true);
        // The request goes out during loadAd itself, but the rewarded ad is exposed only once
        // idle() delivers the load.
        assertEquals(Arrays.asList("scene_start home", "scene_request home 6"), reports);
        assertNull(scene.getRewardedAd());

        idle();
        assertEquals("loaded home 6", reports.get(2));
        assertEquals(1, app.messages.size());
        assertEquals(6, lastMessage().arg2);
        assertSame(rewarded, scene.getRewardedAd());

        RewardVideoAd second = new RewardVideoAd("b", 0);
        // On the same scene, a second round where b fills after a fails must replace the stored
        // rewarded ad with b.
        config(5, new RewardVideoAd("a", 3), second);
        scene.loadAd(true);
        idle();
        assertSame(second, scene.getRewardedAd());
    }

    @Test
    public void loadedReusableAdIsReusedUnlessReloadIsForced() {
        ReusableAd reusable = new ReusableAd("a", 0);
        CommonScene scene = load(reusable);
        reports.clear();

        scene.loadAd(true);
        // A still-loaded reusable ad on the same scene is reported loaded again, under the key
        // home_a, with no new request. Forced reload brings the request back.
        assertEquals(Arrays.asList("scene_start home", "loaded home_a 5"), reports);
        ReloadPolicy.setForced(true);
        reports.clear();
        scene.loadAd(true);
        assertEquals(Arrays.asList("scene_start home", "scene_request home 5"), reports);
    }

    @Test
    public void adViewIsTheLoadedAdsViewAndReportsItsOpen() {
        config(5, nativeAd("a", 0, FeedNativeAd.FLOW));
        // Before any load the scene has no view, even though a config is stored.
        assertNull(new CommonScene(app, strategy("home")).getAdView());

        View direct = load(new DirectViewAd(app, "a", 0)).getAdView();
        attach(direct);
        // requestLayout and a second idle run another layout pass. The open list still holds one
        // entry for the direct ad, so a relayout does not report open again.
        direct.requestLayout();
        idle();
        attach(load(new BannerViewAd(app, "Facebook", 0)).getAdView());
        // The small card is never attached, yet its open report is expected third in the list,
        // right after the banner's.
        SmallNativeAdCardView small = (SmallNativeAdCardView) load(new SmallCardNativeAd("a", 0)).getAdView();
        // The second child of the small card is its label, which must read Ad.
        assertEquals("Ad", ((TextView) small.getChildAt(1)).getText());
        // Kind 0 is neither feed kind and gives origin 1. SMALL_CARD gives 9, the same as
        // SmallCardNativeAd.
        for (int kind : new int[] {FeedNativeAd.FLOW, FeedNativeAd.PRE_FLOW, FeedNativeAd.SMALL_CARD, 0}) {
            attach(load(nativeAd("a", 0, kind)).getAdView());
        }

        assertEquals(Arrays.asList("open home 7", "open home_Facebook 2", "open home 9", "open home 3", "open home 4",
                "open home 9", "open home 1"), opens());
    }

    @Test
    public void reportsGoBySourceKey() throws Exception {
        // All three providers in the loop, the empty one included, report loaded under the plain
        // scene name.
        for (String[] source : new String[][] {{"", "home"}, {"AdMob", "home"}, {"error", "home"}}) {
            load(new ReusableAd(source[0], 0));
            assertTrue(reports.contains("loaded " + source[1] + " 5"));
        }
        ReusableAd reusable = new ReusableAd("Facebook", 0);
        load(reusable);
        reports.clear();
        // show() first reports scene_open under the scene name, then the open and the click go out
        // under the provider key home_ plus the provider.
        reusable.show();
        reusable.click();

        assertEquals(Arrays.asList("scene_open home", "open home_Facebook 5", "click home_Facebook 5"), reports);
    }

    @Test
    public void altReportRequestsBySourceKeyAndDisabledScenesReportNothing() {
        config(5, new ReusableAd("Facebook", 0));
        CommonScene scene = new CommonScene(app, strategy("home"));
        // altReport turns the request report into request instead of scene_request. Forced reload
        // makes the second loadAd request again, and that request, made after a load, carries the
        // provider key.
        scene.altReport = true;
        ReloadPolicy.setForced(true);
        scene.loadAd(true);
        idle();
        scene.loadAd(true);
        assertEquals(Arrays.asList("request home 5", "loaded home_Facebook 5", "request home_Facebook 5"), reports);

        reports.clear();
        // A disabled scene reports nothing. Even after idle() the message count must stay at the 3
        // already there.
        scene.setEnabled(false);
        scene.loadAd(true);
        idle();
        assertEquals(Arrays.asList(), reports);
        assertEquals(3, app.messages.size());
    }

    @Test
    public void destroyDropsTheAdAndReleasesItsConfig() throws Exception {
        DirectViewAd direct = new DirectViewAd(app, "a", 0);
        CommonScene scene = load(direct);
        assertNotNull(scene.getAdView());

        // After destroy() the ad must also report not loaded, not just be gone from the view.
        scene.destroy();
        assertNull(scene.getAdView());
        assertFalse(direct.isLoaded());
    }
}
