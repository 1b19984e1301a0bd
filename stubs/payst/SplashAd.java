package payst;

/** Stand-in for the ad SDK's SplashAd: an ad that shows itself. */
public interface SplashAd {
    void show() throws AdShowException;
}
