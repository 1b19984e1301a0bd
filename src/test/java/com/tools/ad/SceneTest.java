/*
 * A shared Robolectric fixture for the scene tests. Before each test it resets every static store
 * the scenes read: the ad pool, the report list, the show-report switch, forced reload, the
 * weather hook and the swipe click flag, so no test sees another test's ads, reports or flags.
 * Subclasses store ads with config(), pass strategy() to a scene, run idle() to deliver posted
 * work, and then read app.messages and the report strings.
 */
package com.tools.ad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.swipe.SwipeMgr;
import com.tools.ad.example.HostApp;
import com.tools.ad.manager.InnerHookManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import payst.AdItem;
import payst.AdPool;
import payst.AdReporter;
import payst.AdSceneStrategyInfo;
import payst.BaseAd;
import payst.ReloadPolicy;
import payst.ShowReportSwitch;

/**
 * Base of the scene tests: the host application, a clean store and reporter, and the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SceneTest {
    protected HostApp app;
    /**
     * Tests read the reports through this field, so reset() clears the list in place rather than
     * fetching it again.
     */
    protected final List<String> reports = AdReporter.getReports();

    @Before
    public void reset() {
        app = (HostApp) RuntimeEnvironment.getApplication();
        AdPool.getInstance().clear();
        reports.clear();
        ShowReportSwitch.setEnabled(false);
        ReloadPolicy.setForced(false);
        InnerHookManager.clear();
        SwipeMgr.getInstance().setAdClicked(false);
    }

    protected static void idle() {
        // Runs every task already due on the main looper. Scene loads post their results there, so
        // checks on messages or reports come after an idle().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Puts a config with id 1 and the given show limit into the store. */
    protected static AdItem config(int showLimit, BaseAd... ads) {
        // Always uses id 1 and source 600001, and the ads are tried in the order given. Tests call
        // it again to give the next loadAd new ads.
        AdItem config = new AdItem(1, 600001L, 1, showLimit, ads);
        AdPool.getInstance().put(config);
        return config;
    }

    protected static AdSceneStrategyInfo strategy(String sceneName) {
        // The null third argument is the splash key that SplashInterstitialScene looks up. The
        // plain scenes are built with it left out.
        return new AdSceneStrategyInfo(sceneName, 1, null);
    }

    protected List<Integer> whats() {
        List<Integer> whats = new ArrayList<>();
        // Only what is kept, so tests can compare message order against a list of ids.
        for (Message msg : app.messages) {
            whats.add(msg.what);
        }
        return whats;
    }

    /** The open reports, in order. */
    protected List<String> opens() {
        return reports.stream().filter(r -> r.startsWith("open ")).toList();
    }

    protected Message lastMessage() {
        // Throws when no message has arrived yet, so callers use it only after an idle() that
        // delivered a load.
        return app.messages.get(app.messages.size() - 1);
    }

    /** A resumed Activity, which makes the app active. */
    protected static Activity activity() {
        // setup() drives the Activity through create, start and resume.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Lays the view out in a resumed Activity. */
    protected static void attach(View view) {
        activity().setContentView(view);
        idle();
    }
}
