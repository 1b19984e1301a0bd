package payst;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the ad SDK's base ad; no ad network is reached. An ad answers load() from the data
 * it was made with: its provider, and the code that the network fails it with (0: the network
 * fills it). The answer comes on the main thread after load() returns. show() opens a loaded ad;
 * click() and close() are what the user does to a shown one.
 */
public abstract class BaseAd {
    private final String provider;
    private final int errorCode;
    private AdListener adListener;
    protected boolean loaded;

    protected BaseAd(String provider, int errorCode) {
        this.provider = provider;
        this.errorCode = errorCode;
    }

    public String getProvider() {
        return provider;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() throws AdException {
        return loaded;
    }

    public void load() throws AdException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorCode == 0) {
                    loaded = true;
                    onFilled();
                } else {
                    onFailed(errorCode);
                }
            }
        });
    }

    public void show() throws AdShowException {
        if (!loaded) {
            throw new AdShowException("ad not loaded");
        }
        onOpened();
    }

    public void click() {
        if (adListener != null) {
            adListener.onAdLeftApplication();
        }
    }

    public void close() {
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public void destroy() {
        loaded = false;
        adListener = null;
    }

    protected void onFilled() {
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    protected void onFailed(int code) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(code);
        }
    }

    protected void onOpened() {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
