/*
 * Loads an interstitial-style ad by choosing one of the strategy's ad ids from the shared ad pool,
 * weighted by each ad's weight. loadAd skips calls less than one second apart and stores the
 * chosen ad in adData and its id in adId. It then asks the strategy's checker before starting the
 * load. resumeLoad reuses the stored adData, so it depends on an earlier loadAd having set it.
 * Show events go to the reporter when the report switch is on, and closing destroys the scene.
 */
package com.tools.ad.adscene.outer;

import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.inner.CommonInterstitialScene;

import java.util.ArrayList;
import java.util.List;

import payst.AdSceneStrategyInfo;
import payst.AdMessages;
import payst.ShowReportSwitch;
import payst.AdReporter;
import payst.RandomHolder;
import payst.AdPool;
import payst.AdItem;

public class AppOuterScene extends CommonInterstitialScene {
    /**
     * Id of the ad last chosen by loadAd; releaseAd looks it up in the pool again to destroy it.
     */
    private int adId;
    /**
     * Time in milliseconds of the last loadAd call that got past the one-second throttle.
     */
    private long lastLoadTime;

    public AppOuterScene(AMApplication application, AdSceneStrategyInfo adSceneStrategyInfo) {
        super(application, adSceneStrategyInfo);
    }

    @Override
    protected void releaseAd() {
        try {
            // The ad is fetched from the pool by id rather than read from adData, and any
            // exception while destroying it is printed and swallowed.
            AdItem adItem = AdPool.getInstance().getAd(adId);
            if (adItem != null) {
                adItem.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean loadAd(boolean forceLoad) {
        // Ignore repeated requests within one second unless a load is pending
        if (!this.loading && System.currentTimeMillis() - this.lastLoadTime < 1000) {
            // Reports success even though nothing new is loaded.
            return true;
        }
        this.lastLoadTime = System.currentTimeMillis();
        AdItem adItem = pickAd(this.strategy.getAdIds());
        if (adItem == null) {
            return false;
        }
        this.adData = adItem;
        // releaseAd and onLoadStart read adId, so it must match the ad held in adData.
        this.adId = adItem.getId();
        this.adChecker = getAdModule().getCheckerManager().getChecker(this.strategy);
        // With forceLoad the checker is fetched but not consulted; otherwise a false canShow
        // returns false without starting the load.
        return (forceLoad || this.adChecker.canShow(adItem)) && startLoad(adItem);
    }

    public boolean resumeLoad(boolean forceLoad) {
        // loading is set to true before the check and cleared on both exits, and while it is true
        // loadAd does not apply its one-second throttle.
        this.loading = true;
        this.adChecker = getAdModule().getCheckerManager().getChecker(this.strategy);
        if (!forceLoad && !this.adChecker.canShow(this.adData)) {
            this.loading = false;
            return false;
        }
        boolean continueLoad = continueLoad(this.adData);
        this.loading = false;
        return continueLoad;
    }

    @Override
    protected void onShow(int format) {
        if (ShowReportSwitch.isEnabled()) {
            // When the switch is on, the superclass handling of the show is skipped entirely.
            AdReporter.reportShow(this.application, this.strategy.getSceneName(), format, 10000);
        } else {
            super.onShow(format);
        }
    }

    @Override
    protected void onLoadStart(int format) {
        AdReporter.reportLoadStart(this.application, this.strategy.getSceneName(), format, this.adId);
    }

    @Override
    protected void onClose(int format) {
        // Closing tears down the whole scene rather than only the ad.
        destroy();
    }

    // Picks one of the available ads at random, weighted by each ad's weight
    private AdItem pickAd(int[] adIds) {
        List<AdItem> allAd = new ArrayList<>();
        for (int id : adIds) {
            AdItem adItem = AdPool.getInstance().getAd(id);
            if (adItem != null) {
                allAd.add(adItem);
            }
        }
        if (allAd.isEmpty()) {
            return null;
        }
        // A single ad is returned without drawing a random number.
        if (allAd.size() == 1) {
            return allAd.get(0);
        }
        // weights holds running totals: ads weighing 4 and 6 give 4 and 10, with totalWeight 10.
        int totalWeight = 0;
        int[] weights = new int[allAd.size()];
        for (int i = 0; i < weights.length; i++) {
            totalWeight += allAd.get(i).getWeight();
            weights[i] = totalWeight;
        }

        return allAd.get(pickIndex(totalWeight, weights));
    }

    /**
     * Returns the first index whose running total exceeds the random value. With totals 3, 8 and
     * 10, a value of 5 picks index 1. A totalWeight of 0 can't be the divisor and picks index 0.
     */
    public int pickIndex(int totalWeight, int[] weights) {
        if (totalWeight == 0) {
            return 0;
        }
        // The draw is below 99999 and is then reduced modulo totalWeight, so it falls between 0
        // and totalWeight minus one.
        int randomInt = RandomHolder.get().nextInt(99999) % totalWeight;
        int count = weights.length;
        for (int i = 0; i < count; i++) {
            if (weights[i] > randomInt) {
                return i;
            }
        }
        return 0;
    }

    @Override
    protected void onNoActivity(int format) {
        super.onNoActivity(format);
        // After the superclass handling, the application is asked by message to supply an
        // activity.
        application.sendEmptyMessage(AdMessages.id.msg_ad_need_activity);
    }
}
