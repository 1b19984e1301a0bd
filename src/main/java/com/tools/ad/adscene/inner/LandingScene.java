/*
 * Landing-page variant of CommonScene that renders into a LandingCardView and hides the card's
 * corner layout for non-primary ads. On show it only posts a landing-loaded message with the
 * origin and the scene name. Loading and checker marking come unchanged from CommonScene.
 */
package com.tools.ad.adscene.inner;

import android.os.Message;
import android.view.View;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.ui.crad.view.LandingCardView;

import payst.AdSceneStrategyInfo;
import payst.AdRes;
import payst.AdTypeUtils;

/**
 * 落地页
 */
public class LandingScene extends CommonScene {

    public LandingScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    @Override
    public CommonNativeAdCardView getCommonCardView() {
        return new LandingCardView(application);
    }


    /**
     * CommonScene's version acts only on CommonCardView; this one applies the same hiding rule to
     * LandingCardView.
     */
    @Override
    public View getAdView() {
        View adView = super.getAdView();
        if (adView instanceof LandingCardView) {
            if (!AdTypeUtils.isPrimaryAd(currentAd)) {
                View frameLayout = adView.findViewById(AdRes.id.conner_layout);
                if (frameLayout != null)
                    frameLayout.setVisibility(View.GONE);
            }
        }
        return adView;
    }

    /**
     * Overrides CommonScene entirely: origin 3 shows no splash ad here, and only the landing
     * message is sent.
     */
    @Override
    public void onShow(int from) {
        Message msg = Message.obtain();
        msg.what = AdRes.id.msg_ad_landing_scene_loaded;
        msg.arg2 = from;
        msg.obj = strategy.getSceneName();
        application.sendMessage(msg);
    }

}
