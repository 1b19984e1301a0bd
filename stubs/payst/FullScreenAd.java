package payst;

/** Stand-in for the ad SDK's FullScreenAd: an ad that shows itself. */
public interface FullScreenAd {
    void show() throws AdException;
}
