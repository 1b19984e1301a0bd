package payst;

/** Stand-in for the ad SDK's reusable video ad: stays loaded until destroyed, shown full screen. */
public class ReusableAd extends BaseAd implements VideoAd, FullScreenAd {
    public ReusableAd(String provider, int errorCode) {
        super(provider, errorCode);
    }

    public String getSourceName() {
        return getProvider();
    }
}
