/*
 * Shared scene that loads from AdPool by the strategy's ad id, gated by the strategy's checker
 * unless forced, and renders into a CommonCardView. For non-primary ads it hides the corner layout
 * of that card. On show it posts a common-scene-loaded message that carries the origin and the
 * scene name, and for origin 3 it first shows currentAd as a splash ad. onOpen marks the show on
 * the checker.
 */
package com.tools.ad.adscene.inner;

import android.os.Message;
import android.view.View;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.AdReportScene;
import com.tools.ad.ui.crad.view.CommonCardView;

import payst.AdSceneStrategyInfo;
import payst.AdRes;
import payst.AdChecker;
import payst.AdPool;
import payst.AdItem;
import payst.SplashAd;
import payst.AdShowException;
import payst.AdTypeUtils;

/**
 * 公用机会点
 */
public class CommonScene extends AdReportScene {

    private AdChecker adChecker;

    public CommonScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    @Override
    public boolean loadAd(boolean isForce) {
        AdItem data = AdPool.getInstance().getAd(strategy.getAdId());

        if (data == null) {
            return false;
        }

        // Unlike CommonInterstitialScene, the item is not kept; only the checker is stored for
        // onOpen.
        adChecker = getAdModule().getCheckerManager().getChecker(strategy);

        if (!isForce) {
            if (!adChecker.canShow(data)) {
                return false;
            }
        }
        return startLoad(data);
    }

    @Override
    protected CommonNativeAdCardView getCommonCardView() {
        return new CommonCardView(application);
    }


    @Override
    public View getAdView() {
        // The corner layout is hidden only when the view is a CommonCardView and the ad is not
        // primary; a missing layout is skipped.
        View adView = super.getAdView();
        if (adView instanceof CommonCardView) {
            if (!AdTypeUtils.isPrimaryAd(currentAd)) {
                View frameLayout = adView.findViewById(AdRes.id.conner_layout);
                if (frameLayout != null)
                    frameLayout.setVisibility(View.GONE);
            }
        }
        return adView;
    }

    @Override
    protected void onShow(int from) {
        Message msg = Message.obtain();
        msg.arg2 = from;
        msg.obj = strategy.getSceneName();
        // Origin 3 shows the splash ad itself before notifying.
        if (from == 3) {
            try {
                ((SplashAd) currentAd).show();
            } catch (AdShowException e) {
                e.printStackTrace();
            }
            // Both branches post the same message, so the notice goes out even when the splash
            // show threw.
            msg.what = AdRes.id.msg_ad_common_scene_loaded;
            application.sendMessage(msg);
        } else {
            msg.what = AdRes.id.msg_ad_common_scene_loaded;
            application.sendMessage(msg);
        }
    }

    @Override
    protected void onClose(int from) {

    }

    @Override
    protected void onOpen(int from) {
        super.onOpen(from);
        if (adChecker != null) {
            adChecker.markShown();
        }
    }

}
