package payst;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the ad SDK's table of splash ad configs, keyed by a scene's splash key. */
public class SplashAdConfigs {
    private static final Map<String, AdItem> CONFIGS = new HashMap<>();

    public static void put(String splashKey, AdItem config) {
        CONFIGS.put(splashKey, config);
    }

    public static AdItem getConfig(String splashKey) {
        return CONFIGS.get(splashKey);
    }
}
