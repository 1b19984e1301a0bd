package payst;

/**
 * Stand-in for the ad SDK's native-ad kinds: primary flow, secondary pre-flow, tertiary small card.
 */
public class AdTypeUtils {
    public static boolean isPrimaryAd(BaseAd ad) {
        return kindOf(ad) == FeedNativeAd.FLOW;
    }

    public static boolean isSecondaryAd(BaseAd ad) {
        return kindOf(ad) == FeedNativeAd.PRE_FLOW;
    }

    public static boolean isTertiaryAd(BaseAd ad) {
        return kindOf(ad) == FeedNativeAd.SMALL_CARD;
    }

    private static int kindOf(BaseAd ad) {
        return ad instanceof FeedNativeAd ? ((FeedNativeAd) ad).getKind() : 0;
    }
}
