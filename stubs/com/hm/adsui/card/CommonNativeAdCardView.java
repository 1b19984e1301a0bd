package com.hm.adsui.card;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import payst.AdException;
import payst.AdSource;
import payst.CardEventListener;
import payst.FeedNativeAd;

/**
 * Stand-in for the ads UI library's native card: binds a loaded native ad (a plain text naming
 * its provider) and tells its listener that the card opened when it is attached to a window.
 */
public class CommonNativeAdCardView extends FrameLayout {
    private CardEventListener listener;
    private AdSource source;

    public CommonNativeAdCardView(Context context) {
        super(context);
    }

    public void setEventListener(CardEventListener listener) {
        this.listener = listener;
    }

    public void bind(AdSource source, FeedNativeAd ad) throws AdException {
        if (!ad.isLoaded()) {
            throw new AdException("ad not loaded");
        }
        this.source = source;
        TextView text = new TextView(getContext());
        text.setText(ad.getProvider());
        addView(text);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onCardOpened(source);
        }
    }
}
