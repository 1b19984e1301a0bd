package payst;

/** Stand-in for the ad SDK's callback of a direct view ad. */
public interface DirectAdCallback {
    void onFailed(PopupAd ad, int code, String message);

    void onLoaded(PopupAd ad);

    void onClicked(PopupAd ad);
}
