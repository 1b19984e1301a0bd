package payst;

/** Stand-in for the ad SDK's feed express ad, shown as an app wall. */
public class FeedExpressAd extends ExpressAd implements AppWallAd {
    public FeedExpressAd(String provider, int errorCode) {
        super(provider, errorCode);
    }
}
