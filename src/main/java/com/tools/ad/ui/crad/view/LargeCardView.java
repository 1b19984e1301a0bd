/*
 * Adds nothing to CommonNativeAdCardView; the trigger scene's card is recognised by this type
 * alone.
 */
package com.tools.ad.ui.crad.view;

import android.content.Context;

import com.hm.adsui.card.CommonNativeAdCardView;

/** The trigger scene's large native card. */
public class LargeCardView extends CommonNativeAdCardView {
    public LargeCardView(Context context) {
        super(context);
    }
}
