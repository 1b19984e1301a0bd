package payst;

/** Stand-in for the ad SDK's show checker: a config may show until its show limit is reached. */
public class AdChecker {
    private int shown;

    public boolean canShow(AdItem config) {
        return shown < config.getShowLimit();
    }

    public void markShown() {
        shown++;
    }
}
