/*
 * Interstitial scene that reports its progress to the application as empty messages: failed when
 * every source fails, loaded on show, and closed on both close and click. onShow does not call
 * showCurrent, so it only posts the notice and leaves the display to a later showCurrent call.
 * Loading follows the same pool and checker path as its parent.
 */
package com.tools.ad.adscene.inner;

import com.hm.base.android.mob.AMApplication;

import payst.AdSceneStrategyInfo;
import payst.AdRes;
import payst.AdPool;
import payst.AdItem;

public class FuncInterstitialScene extends CommonInterstitialScene {

    public FuncInterstitialScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    @Override
    protected void onAllFailed() {
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_failed);
    }

    /**
     * Replaces the parent's display with the loaded notice; nothing is shown here.
     */
    @Override
    public void onShow(int from) {
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_loaded);
    }

    @Override
    public void onClose(int from) {
        super.onClose(from);
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_closed);
    }

    /**
     * A click also posts closed, after the parent has released the presenter for that origin.
     */
    @Override
    protected void onClick(int from) {
        super.onClick(from);
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_closed);
    }

    @Override
    public boolean loadAd(boolean isForce) {
        AdItem data = AdPool.getInstance().getAd(strategy.getAdId());
        if (data == null) {
            return false;
        }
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
