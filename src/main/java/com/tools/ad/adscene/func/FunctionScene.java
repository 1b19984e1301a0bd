package com.tools.ad.adscene.func;

import com.hm.adsui.card.CommonNativeAdCardView;
import com.hm.base.android.mob.AMApplication;
import com.tools.ad.adscene.AdStrategyScene;

import payst.AdSceneStrategyInfo;

/**
 * Scene that never loads. loadAd always returns false, every lifecycle hook does nothing and no
 * card view is supplied.
 */
public class FunctionScene extends AdStrategyScene {

    public FunctionScene(AMApplication app, AdSceneStrategyInfo strategy) {
        super(app, strategy);
    }

    @Override
    public boolean loadAd(boolean isForce) {
        // Always false, so callers can never start a load through this scene.
        return false;
    }

    @Override
    protected void onLoadStart(int index) {

    }

    @Override
    protected void onLoadFailed(int index, int error) {

    }

    @Override
    protected void onLoaded(int index) {

    }

    @Override
    protected void onShow(int index) {

    }

    @Override
    protected void onClick(int index) {

    }

    @Override
    protected void onOpen(int index) {

    }

    @Override
    protected void onClose(int index) {

    }

    @Override
    protected CommonNativeAdCardView getCommonCardView() {
        return null;
    }
}
