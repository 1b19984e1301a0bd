package payst;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's store of ad configs: hands back the config put in under its id. */
public class AdPool {
    private static final AdPool INSTANCE = new AdPool();
    private final Map<Integer, AdItem> items = new HashMap<>();

    public static AdPool getInstance() {
        return INSTANCE;
    }

    public void put(AdItem item) {
        items.put(item.getId(), item);
    }

    public void clear() {
        items.clear();
    }

    public AdItem getAd(int id) {
        return items.get(id);
    }

    public SwipeAd getSwipeAd() {
        return find(SwipeAd.class);
    }

    public WeatherAd getWeatherAd() {
        return find(WeatherAd.class);
    }

    private <T extends AdItem> T find(Class<T> kind) {
        for (AdItem item : items.values()) {
            if (kind.isInstance(item)) {
                return kind.cast(item);
            }
        }
        return null;
    }
}
