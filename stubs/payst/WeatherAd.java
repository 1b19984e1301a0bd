package payst;

/** Stand-in for the ad SDK's weather ad config, which the store hands out by its kind. */
public class WeatherAd extends AdItem {
    public WeatherAd(int id, long sourceId, int weight, int showLimit, BaseAd... ads) {
        super(id, sourceId, weight, showLimit, ads);
    }
}
