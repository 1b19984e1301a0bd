/*
 * Behaves as a common scene, except that a click, after the superclass handling, marks the swipe
 * manager's ad as clicked.
 */
package com.tools.ad.adscene.outer;

import com.hm.base.android.mob.AMApplication;
import com.swipe.SwipeMgr;
import com.tools.ad.adscene.inner.CommonScene;

import payst.AdSceneStrategyInfo;

public class SwipeRecentScene extends CommonScene {

    public SwipeRecentScene(AMApplication application, AdSceneStrategyInfo adSceneStrategyInfo) {
        super(application, adSceneStrategyInfo);
    }

    @Override
    protected void onClick(int type) {
        super.onClick(type);
        SwipeMgr.getInstance().setAdClicked(true);
    }

}
