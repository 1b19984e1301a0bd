package payst;

/**
 * Stand-in for the ad SDK's remote switch: whether a show is reported with its value. Off until
 * set.
 */
public class ShowReportSwitch {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        ShowReportSwitch.enabled = enabled;
    }
}
