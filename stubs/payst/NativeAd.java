package payst;

/** Stand-in for the ad SDK's NativeAd: an ad that shows itself. */
public interface NativeAd {
    void show() throws AdShowException;
}
