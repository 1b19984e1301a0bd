package payst;

/** Stand-in for the ad SDK's AppWallAd: an ad that shows itself. */
public interface AppWallAd {
    void show() throws AdShowException;
}
