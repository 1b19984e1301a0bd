package payst;

/** Stand-in for the ad SDK's ad with an image. */
public interface ImageAd {
    String getImageUrl() throws AdException;
}
