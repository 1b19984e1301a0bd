/*
 * Loads the single ad named by the strategy from the pool with no checker gate and renders it in a
 * CommonCardView. On show it posts the swipe replace loaded message instead of the superclass
 * handling. Clicks also mark the swipe manager's ad as clicked.
 */
package com.tools.ad.adscene.outer;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.swipe.SwipeMgr;
import com.tools.ad.adscene.inner.CommonScene;
import com.tools.ad.ui.crad.view.CommonCardView;

import payst.AdSceneStrategyInfo;
import payst.AdMessages;
import payst.AdPool;
import payst.AdItem;

public class SwipeReplaceScene extends CommonScene {

    public SwipeReplaceScene(AMApplication application, AdSceneStrategyInfo adSceneStrategyInfo) {
        super(application, adSceneStrategyInfo);
    }

    @Override
    public boolean loadAd(boolean forceLoad) {
        // forceLoad is ignored here; a missing pool entry is the only case that returns false
        // early.
        AdItem adItem = AdPool.getInstance().getAd(strategy.getAdId());
        if (adItem == null) {
            return false;
        }
        return startLoad(adItem);
    }

    @Override
    protected CommonNativeAdCardView getCommonCardView() {
        return new CommonCardView(application);
    }

    @Override
    protected void onShow(int type) {
        application.sendEmptyMessage(AdMessages.id.msg_swipe_replace_ad_loaded);
    }

    @Override
    protected void onClick(int type) {
        super.onClick(type);
        SwipeMgr.getInstance().setAdClicked(true);
    }
}
