/*
 * Splash-interstitial scene that takes its ad item from the splash config table instead of AdPool,
 * and sets its enabled flag from the item's source id. It then follows the parent's checker and
 * load path. It reports failed, loaded on show, and closed on close or click to the application as
 * empty messages. onShow posts only, so the display happens through a separate showCurrent call.
 */
package com.tools.ad.adscene.inner;

import com.hm.base.android.mob.AMApplication;

import payst.AdSceneStrategyInfo;
import payst.AdRes;
import payst.SplashAdConfigs;
import payst.AdItem;

/**
 * 开屏插屏
 */
public class SplashInterstitialScene extends CommonInterstitialScene {

    public SplashInterstitialScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    @Override
    protected void onAllFailed() {
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_failed);
    }

    @Override
    public void onShow(int from) {
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_loaded);
    }

    @Override
    public void onClose(int from) {
        super.onClose(from);
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_closed);
    }

    @Override
    protected void onClick(int from) {
        super.onClick(from);
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_closed);
    }

    @Override
    public boolean loadAd(boolean isForce) {
        // The config comes from the splash table keyed by getSplashKey, not from AdPool.
        AdItem data = SplashAdConfigs.getConfig(strategy.getSplashKey());
        if (data == null) {
            return false;
        }
        // Enabled only when the source id is exactly 600001L; this runs before the canShow check,
        // so a load the checker rejects still updates the flag.
        setEnabled(data.getSourceId() == 600001L);
        adData = data;
        adChecker = getAdModule().getCheckerManager().getChecker(strategy);

        if (!isForce) {
            if (!adChecker.canShow(data)) {
                return false;
            }
        }
        return startLoad(data);
    }

}
