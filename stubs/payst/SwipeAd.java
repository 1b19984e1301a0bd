package payst;

/** Stand-in for the ad SDK's swipe ad config, which the store hands out by its kind. */
public class SwipeAd extends AdItem {
    public SwipeAd(int id, long sourceId, int weight, int showLimit, BaseAd... ads) {
        super(id, sourceId, weight, showLimit, ads);
    }
}
