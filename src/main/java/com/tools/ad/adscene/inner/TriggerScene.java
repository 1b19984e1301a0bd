/*
 * Trigger scene that loads from AdPool by the strategy's ad id, gated by the strategy's checker
 * unless forced, and renders into a LargeCardView. On show it first posts a trigger-loaded message
 * with the origin, then displays video or banner ads directly depending on the origin. A failed
 * load is passed to the base and then announced with a trigger-fail message. onOpen marks the show
 * on the checker.
 */
package com.tools.ad.adscene.inner;

import android.os.Message;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.AdReportScene;
import com.tools.ad.ui.crad.view.LargeCardView;

import payst.AdSceneStrategyInfo;
import payst.AdRes;
import payst.AdChecker;
import payst.AdPool;
import payst.AdItem;
import payst.VideoAd;
import payst.BannerAd;
import payst.AdShowException;

public class TriggerScene extends AdReportScene {
    private AdChecker adChecker;

    public TriggerScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    @Override
    public boolean loadAd(boolean isForce) {
        AdItem data = AdPool.getInstance().getAd(strategy.getAdId());

        if (data == null) {
            return false;
        }
        // Fetched before the canShow check, so forced loads still have a checker for onOpen.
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
        return new LargeCardView(application);
    }

    /**
     * The message carries only the origin in arg2, with no scene name, and is posted before any
     * display attempt.
     */
    @Override
    protected void onShow(int from) {
        Message msg = Message.obtain();
        msg.what = AdRes.id.msg_ad_trigger_loaded;
        msg.arg2 = from;
        application.sendMessage(msg);


        // Origin 5 shows a VideoAd and then also checks for a banner; origin 8 checks only for a
        // banner, and any other origin shows nothing.
        switch (from) {
            case 5:
                if (currentAd instanceof VideoAd) {
                    try {
                        ((VideoAd) currentAd).show();
                    } catch (AdShowException e) {
                        e.printStackTrace();
                    }
                }
                // falls through to the banner check
            case 8:
                if (currentAd instanceof BannerAd) {
                    try {
                        ((BannerAd) currentAd).show();
                    } catch (AdShowException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onClose(int from) {

    }

    @Override
    protected void onClick(int from) {
        super.onClick(from);
    }

    @Override
    protected void onOpen(int from) {
        super.onOpen(from);
        // Null until a load finds an item, so the mark is skipped before that.
        if (adChecker != null) {
            adChecker.markShown();
        }
    }

    @Override
    protected void onLoadStart(int from) {
        super.onLoadStart(from);
    }

    @Override
    protected void onLoadFailed(int from, int errorCode) {
        // The fail message is sent after the base has handled the failure with its origin and
        // error code.
        super.onLoadFailed(from, errorCode);
        application.sendEmptyMessage(AdRes.id.msg_ad_trigger_fail);
    }


}
