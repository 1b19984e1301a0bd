package payst;

/** Stand-in for the ad SDK's callback of a native ad. */
public interface NativeLoadCallback {
    void onLoaded(FeedNativeAd ad);

    void onInfo(FeedNativeAd ad, String message);

    void onFailed(FeedNativeAd ad, int code, String message);

    void onClicked(FeedNativeAd ad);

    void onImpression(FeedNativeAd ad);
}
