/*
 * Scene that never loads: loadAd returns false, every load and display callback does nothing, and
 * no card view is supplied, so a strategy bound to it produces no ad here.
 */
package com.tools.ad.adscene.func;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.AdStrategyScene;

import payst.AdSceneStrategyInfo;

public class FunctionScene extends AdStrategyScene {

    public FunctionScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    /**
     * Returns false whether forced or not, without touching the pool or the checker.
     */
    @Override
    public boolean loadAd(boolean isForce) {
        return false;
    }

    @Override
    protected void onLoadStart(int adType) {

    }

    @Override
    protected void onLoadFailed(int adType, int error) {

    }

    @Override
    protected void onLoaded(int adType) {

    }

    @Override
    protected void onShow(int adType) {

    }

    @Override
    protected void onClick(int adType) {

    }

    @Override
    protected void onOpen(int adType) {

    }

    @Override
    protected void onClose(int adType) {

    }

    @Override
    protected CommonNativeAdCardView getCommonCardView() {
        return null;
    }
}
