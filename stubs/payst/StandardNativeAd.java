package payst;

/** Stand-in for the ad SDK's standard native ad: a native ad with an image, shown as a splash. */
public class StandardNativeAd extends FeedNativeAd implements SplashAd, ImageAd {
    private final String imageUrl;

    public StandardNativeAd(String provider, int errorCode, int kind, String imageUrl) {
        super(provider, errorCode, kind);
        this.imageUrl = imageUrl;
    }

    @Override
    public String getImageUrl() throws AdException {
        return imageUrl;
    }
}
