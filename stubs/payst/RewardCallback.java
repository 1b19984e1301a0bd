package payst;

/** Stand-in for the ad SDK's callback of a rewarded video ad. */
public interface RewardCallback {
    void onLoaded(Object ad);

    void onFailed(Object ad);

    void onOpened();

    void onClosed();

    void onClicked();
}
