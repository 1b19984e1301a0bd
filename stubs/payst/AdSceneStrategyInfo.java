package payst;

/**
 * Stand-in for the ad SDK's scene config: the scene's name, the id of its ad config, its key into
 * SplashAdConfigs, and the ids of the configs that an outer scene picks from.
 */
public class AdSceneStrategyInfo {
    private final String sceneName;
    private final int adId;
    private final String splashKey;
    private final int[] adIds;

    public AdSceneStrategyInfo(String sceneName, int adId, String splashKey, int... adIds) {
        this.sceneName = sceneName;
        this.adId = adId;
        this.splashKey = splashKey;
        this.adIds = adIds;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getAdId() {
        return adId;
    }

    public String getSplashKey() {
        return splashKey;
    }

    public int[] getAdIds() {
        return adIds;
    }
}
