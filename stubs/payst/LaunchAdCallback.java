package payst;

/** Stand-in for the ad SDK's callback of an app-open ad. */
public interface LaunchAdCallback {
    void onImpression(LaunchAdItem ad);

    void onFailed(LaunchAdItem ad, int code, String message);

    void onLoaded(LaunchAdItem ad);

    void onSkipped(LaunchAdItem ad);

    void onFinished(LaunchAdItem ad);

    void onClosed(LaunchAdItem ad);

    void onOpened(LaunchAdItem ad);
}
