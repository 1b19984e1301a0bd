package payst;

/** Stand-in for the ad SDK's loaded app-open ad, as its LaunchAdCallback hands it on. */
public abstract class LaunchAdItem extends BaseAd {
    protected LaunchAdItem(String provider, int errorCode) {
        super(provider, errorCode);
    }
}
