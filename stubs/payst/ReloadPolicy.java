package payst;

/**
 * Stand-in for the ad SDK's remote switch: whether a loaded reusable ad is loaded again. Off until
 * set.
 */
public class ReloadPolicy {
    private static boolean forced;

    public static boolean isForced() {
        return forced;
    }

    public static void setForced(boolean forced) {
        ReloadPolicy.forced = forced;
    }
}
