package payst;

/**
 * Stand-in for the ad SDK's native ad served through another network: its failures and clicks go
 * to the AdListener, its fill to the NativeLoadCallback.
 */
public class ProxyNativeAd extends FeedNativeAd implements NativeAd {
    public ProxyNativeAd(String provider, int errorCode) {
        super(provider, errorCode, 0);
    }

    public String getNetworkName() {
        return getProvider();
    }
}
