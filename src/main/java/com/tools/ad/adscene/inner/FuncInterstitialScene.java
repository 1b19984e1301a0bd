package com.tools.ad.adscene.inner;

import com.hm.base.android.mob.AMApplication;

import payst.SceneStrategy;
import payst.AdRes;
import payst.AdConfigManager;
import payst.AdConfig;

public class FuncInterstitialScene extends CommonInterstitialScene {

    public FuncInterstitialScene(AMApplication app, SceneStrategy strategy) {
        super(app, strategy);
    }

    @Override
    protected void onAllFailed() {
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_failed);
    }

    /**
     * Replaces the parent's immediate showCurrent. It only posts the loaded message and leaves
     * display to whoever receives it.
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

    @Override
    protected void onClick(int from) {
        // The parent releases the presenter matching the origin first; the click is then posted as
        // a closed message.
        super.onClick(from);
        application.sendEmptyMessage(AdRes.id.msg_ad_interstitial_closed);
    }

    @Override
    public boolean loadAd(boolean isForce) {
        AdConfig data = AdConfigManager.getInstance().getConfig(strategy.getAdKey());
        if (data == null) {
            return false;
        }
        adData = data;
        adChecker = getAdModule().getCheckerFactory().getChecker(strategy);

        if (!isForce) {
            if (!adChecker.isAllowed(data)) {
                return false;
            }
        }
        return startLoad(data);
    }
}
