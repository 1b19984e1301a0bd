package com.hm.adsui.card;

import android.content.Context;

import payst.AdException;
import payst.AdSource;
import payst.SmallCardNativeAd;

/** Stand-in for the ads UI library's small card: a native card in the layout set on its ad. */
public class SmallNativeAdCardView extends CommonNativeAdCardView {
    public SmallNativeAdCardView(Context context) {
        super(context);
    }

    public void bind(AdSource source, SmallCardNativeAd ad) throws AdException {
        super.bind(source, ad);
        inflate(getContext(), ad.getLayout(), this);
    }
}
