/*
 * Loads the strategy's single pool ad with no checker gate and shows it in a DapReplaceCardView.
 * On show it posts the weather replace loaded message in place of the superclass handling. Both
 * destroy and onAllFailed clear InnerHookManager after the superclass work, so its state is
 * dropped whether the scene ends normally or every load fails.
 */
package com.tools.ad.adscene.outer;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.inner.CommonScene;
import com.tools.ad.manager.InnerHookManager;
import com.tools.ad.ui.crad.view.DapReplaceCardView;

import payst.AdSceneStrategyInfo;
import payst.AdMessages;
import payst.AdPool;
import payst.AdItem;

public class WeatherReplaceScene extends CommonScene {

    public WeatherReplaceScene(AMApplication application, AdSceneStrategyInfo adSceneStrategyInfo) {
        super(application, adSceneStrategyInfo);
    }

    @Override
    public void destroy() {
        super.destroy();
        InnerHookManager.clear();
    }

    @Override
    public boolean loadAd(boolean forceLoad) {
        AdItem adItem = AdPool.getInstance().getAd(strategy.getAdId());
        if (adItem == null) {
            return false;
        }
        return startLoad(adItem);
    }

    @Override
    protected CommonNativeAdCardView getCommonCardView() {
        return new DapReplaceCardView(application);
    }

    @Override
    protected void onShow(int type) {
        application.sendEmptyMessage(AdMessages.id.msg_weather_replace_ad_loaded);
    }

    @Override
    protected void onAllFailed() {
        super.onAllFailed();
        InnerHookManager.clear();
    }
}
