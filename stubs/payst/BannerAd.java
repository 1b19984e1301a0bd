package payst;

/** Stand-in for the ad SDK's BannerAd: an ad that shows itself. */
public interface BannerAd {
    void show() throws AdShowException;
}
