/*
 * Checks whether a weather ad is available and allowed, without building any view: getAdView
 * returns null and destroy does nothing. loadAd returns true once the pool holds a weather ad and
 * either forceLoad is set or the checker allows it. When the guide is due, it also marks the
 * checker shown and posts the weather guide message.
 */
package com.tools.ad.adscene.outer;

import android.view.View;

import com.hm.base.android.mob.AMApplication;
import com.tools.ad.ADModule;
import com.tools.ad.adscene.AdScene;

import payst.AdSceneStrategyInfo;
import payst.AdMessages;
import payst.WeatherAdChecker;
import payst.GuideHelper;
import payst.AdPool;
import payst.WeatherAd;

public class WeatherScene extends AdScene {

    public WeatherScene(AMApplication application, AdSceneStrategyInfo adSceneStrategyInfo) {
        super(application, adSceneStrategyInfo);
    }

    @Override
    public boolean loadAd(boolean forceLoad) {
        WeatherAd adItem = AdPool.getInstance().getWeatherAd();
        if (adItem == null) {
            return false;
        }
        // The cast requires the checker for this strategy to be a WeatherAdChecker.
        WeatherAdChecker adChecker = (WeatherAdChecker) findAdModule().getCheckerManager().getChecker(this.strategy);
        if(!forceLoad && !adChecker.canShow(adItem)) {
            return false;
        }
        if(GuideHelper.shouldShowGuide(application)) {
            adChecker.markShown();
            application.sendEmptyMessage(AdMessages.id.msg_weather_guide_show);
        }
        return true;
    }

    @Override
    public void destroy() {

    }

    @Override
    public View getAdView() {
        return null;
    }

    protected ADModule findAdModule() {
        return (ADModule) application.getModule("ad_module");
    }
}
