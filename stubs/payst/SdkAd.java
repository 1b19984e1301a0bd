package payst;

/** Stand-in for the ad SDK's SdkAd: an ad that shows itself. */
public interface SdkAd {
    void show() throws AdException;
}
