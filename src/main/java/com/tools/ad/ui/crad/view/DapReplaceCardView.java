/*
 * Adds nothing to CommonNativeAdCardView; callers tell the weather replacement card apart by this
 * type.
 */
package com.tools.ad.ui.crad.view;

import android.content.Context;

import com.hm.adsui.card.CommonNativeAdCardView;

/** The native card that replaces the weather page. */
public class DapReplaceCardView extends CommonNativeAdCardView {
    public DapReplaceCardView(Context context) {
        super(context);
    }
}
