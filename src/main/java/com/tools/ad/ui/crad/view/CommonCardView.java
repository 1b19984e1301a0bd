/*
 * Adds an empty FrameLayout with id AdRes.id.conner_layout as the last child of the card, so
 * scenes can find it by id and switch its visibility.
 */
package com.tools.ad.ui.crad.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.hm.adsui.card.CommonNativeAdCardView;

import payst.AdRes;

/**
 * Native card of the common scene, with its corner view (conner_layout), which the scene hides
 * for a non-primary ad.
 */
public class CommonCardView extends CommonNativeAdCardView {
    public CommonCardView(Context context) {
        super(context);
        FrameLayout corner = new FrameLayout(context);
        corner.setId(AdRes.id.conner_layout);
        addView(corner);
    }
}
