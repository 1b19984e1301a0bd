package payst;

/** Stand-in for the ad SDK's VideoAd: an ad that shows itself. */
public interface VideoAd {
    void show() throws AdShowException;
}
