package payst;

import android.content.Context;

/**
 * Stand-in for the ad SDK's splash presenter: presents a splash ad as InterstitialPresenter does.
 */
public class SplashPresenter extends InterstitialPresenter {
    public SplashPresenter(Context context, int style) {
        super(context);
    }

    public void show(AdItem config, SplashAd ad) {
        present((BaseAd) ad);
    }
}
