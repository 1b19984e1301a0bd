package payst;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's banner ad: a view ad, also shown as an interstitial. */
public class BannerViewAd extends PopupAd implements InterstitialAd {
    public BannerViewAd(Context context, String provider, int errorCode) {
        super(context, provider, errorCode);
    }

    public View getBannerView() {
        return getView();
    }

    public String getSource() {
        return getProvider();
    }
}
