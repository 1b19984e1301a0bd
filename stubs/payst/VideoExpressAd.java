package payst;

/** Stand-in for the ad SDK's video express ad, shown as a banner by the SDK. */
public class VideoExpressAd extends ExpressAd implements BannerAd, SdkAd {
    public VideoExpressAd(String provider, int errorCode) {
        super(provider, errorCode);
    }
}
