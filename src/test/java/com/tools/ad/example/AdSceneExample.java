/*
 * Stores a config of two native ads from one provider and loads it through CommonScene without
 * force. Idling the main looper delivers the result, and attaching the card to a resumed Activity
 * lays it out. It then prints the loadAd result, every message the HostApp recorded with its
 * origin (arg2) and scene (obj), and every report string.
 */
package com.tools.ad.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;

import com.tools.ad.adscene.inner.CommonScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import payst.AdItem;
import payst.AdPool;
import payst.AdReporter;
import payst.AdRes;
import payst.AdSceneStrategyInfo;
import payst.FeedNativeAd;
import payst.StandardNativeAd;

/**
 * The example, run under Robolectric as the host: a config of two native ads, the first failing
 * with code 3 and the second filling, loads through a CommonScene for scene "home"; its ad view
 * goes into an Activity. Prints the messages that the application got and the reports kept.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSceneExample {
    @Test
    public void run() {
        HostApp app = (HostApp) RuntimeEnvironment.getApplication();
        AdPool.getInstance().put(new AdItem(1, 600001L, 1, 3,
                new StandardNativeAd("Facebook", 3, FeedNativeAd.FLOW, null),
                new StandardNativeAd("Facebook", 0, FeedNativeAd.FLOW, null)));
        CommonScene scene = new CommonScene(app, new AdSceneStrategyInfo("home", 1, null));
        System.out.println("loadAd: " + scene.loadAd(false));
        // The load result, and with it the ad view, arrives only once this idle runs.
        shadowOf(Looper.getMainLooper()).idle();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(scene.getAdView());
        // Lets the attached card lay out so that its open can be reported before the reports are
        // printed.
        shadowOf(Looper.getMainLooper()).idle();

        for (Message msg : app.messages) {
            // Only the common scene's loaded message gets a name; any other message prints its
            // number.
            String name = msg.what == AdRes.id.msg_ad_common_scene_loaded ? "msg_ad_common_scene_loaded" : "" + msg.what;
            System.out.println("message: " + name + " origin=" + msg.arg2 + " scene=" + msg.obj);
        }
        for (String report : AdReporter.getReports()) {
            System.out.println("report: " + report);
        }
    }
}
