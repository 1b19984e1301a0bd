package payst;

/** Stand-in for the ad SDK's callback of an express ad. */
public interface ExpressAdCallback {
    void onLoaded(ExpressAd ad);

    void onFailed(ExpressAd ad, int code, String message);

    void onOpened(ExpressAd ad);

    void onClicked(ExpressAd ad);

    void onClosed(ExpressAd ad);
}
