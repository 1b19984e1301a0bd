/*
 * Reports the ad lifecycle events that AdStrategyScene raises to AdReporter, and reports nothing
 * while the enabled flag is false. The altReport flag chooses between a per-source request report
 * and scene-level request and start reports. Click, open, failure and load reports are keyed by
 * getSourceKey, which is built from the current ad. Those keys therefore depend on whatever
 * currentAd holds when the hook fires.
 */
package com.tools.ad.adscene;

import android.support.annotation.Keep;

import com.hm.base.android.mob.AMApplication;

import payst.AdReporter;
import payst.AdSceneStrategyInfo;

public abstract class AdReportScene extends AdStrategyScene {
    /**
     * When true, onLoadStart reports a per-source request keyed by getSourceKey and onStart sends
     * no scene start. When false, requests are reported under the scene name and onStart reports a
     * scene start.
     */
    protected boolean altReport = false;

    private boolean enabled = true;

    @Keep
    public AdReportScene(AMApplication application, AdSceneStrategyInfo strategy) {
        super(application, strategy);
    }

    @Override
    protected void onClick(int adType) {
        if (getEnabled()) {
            AdReporter.reportClick(application, getSourceKey(), adType);
        }
    }

    @Override
    protected void onOpen(int adType) {
        if (getEnabled()) {
            // Each open produces two reports: one for the scene by name and one for the source key
            // with its type code.
            AdReporter.reportSceneOpen(application, strategy.getSceneName());
            AdReporter.reportOpen(application, getSourceKey(), adType);
        }
    }

    @Override
    protected void onLoadStart(int adType) {
        if (altReport) {
            if (getEnabled()) {
                AdReporter.reportRequest(application, getSourceKey(), adType);
            }
        } else {
            if (getEnabled()) {
                AdReporter.reportSceneRequest(application, strategy.getSceneName(), adType);
            }
        }
    }

    @Override
    protected void onLoadFailed(int adType, int errorCode) {
        if (getEnabled()) {
            AdReporter.reportFailed(application, getSourceKey(), adType, errorCode);
        }
    }

    @Override
    protected void onLoaded(int adType) {
        if (getEnabled()) {
            AdReporter.reportLoaded(application, getSourceKey(), adType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!altReport) {
            if (getEnabled()) {
                AdReporter.reportSceneStart(application, strategy.getSceneName());
            }
        }
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
