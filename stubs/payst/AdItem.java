package payst;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad config: the candidate ads of one slot, in order, with the config's
 * id, source id, weight among configs, and how many shows its checker allows.
 */
public class AdItem implements AdSource {
    private final int id;
    private final long sourceId;
    private final int weight;
    private final int showLimit;
    private final List<BaseAd> ads;

    public AdItem(int id, long sourceId, int weight, int showLimit, BaseAd... ads) {
        this.id = id;
        this.sourceId = sourceId;
        this.weight = weight;
        this.showLimit = showLimit;
        this.ads = Arrays.asList(ads);
    }

    public int getId() {
        return id;
    }

    public long getSourceId() {
        return sourceId;
    }

    public int getWeight() {
        return weight;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public List<BaseAd> getAds() {
        return ads;
    }

    public void destroy() throws AdException {
        for (BaseAd ad : ads) {
            ad.destroy();
        }
    }
}
