package payst;

import android.content.Context;

/** Stand-in for the ad SDK's guide rule: an outer guide shows only while the app is not active. */
public class GuideHelper {
    public static boolean shouldShowGuide(Context context) {
        return !AppStateUtils.isActive(context);
    }
}
