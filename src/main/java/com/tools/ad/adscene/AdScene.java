package com.tools.ad.adscene;

import android.support.annotation.Keep;
import android.view.View;

import com.hm.base.android.mob.AMApplication;

import payst.NetworkChecker;
import payst.AdSceneStrategyInfo;

/**
 * Base of every ad scene: holds the application and the scene config that later steps read the
 * name and ad id from.
 */
public abstract class AdScene {
    protected AMApplication application;
    protected AdSceneStrategyInfo strategy;

    /**
     * Leaves strategy null, so members that read strategy need the two-argument form.
     */
    @Keep
    public AdScene(AMApplication application) {
        this.application = application;
    }

    @Keep
    public AdScene(AMApplication application, AdSceneStrategyInfo strategy) {
        this.application = application;
        this.strategy = strategy;
    }

    /**
     * The default type code is 0.
     */
    public int getAdType() {
        return 0;
    }

    protected boolean isNetworkAvailable() {
        return NetworkChecker.isConnected(application);
    }

    public abstract boolean loadAd(boolean async);

    public abstract void destroy();

    public abstract View getAdView();
}
