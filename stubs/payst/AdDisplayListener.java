package payst;

/** Stand-in for the ad SDK's listener of a presenter. */
public interface AdDisplayListener {
    void onAdOpened(BaseAd ad);

    void onAdClosed(BaseAd ad);
}
