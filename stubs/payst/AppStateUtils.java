package payst;

import android.content.Context;

import com.hm.base.android.mob.AMApplication;

/**
 * Stand-in for the ad SDK's app state: the app is active while one of its activities is resumed.
 */
public class AppStateUtils {
    public static boolean isActive(Context context) {
        return ((AMApplication) context.getApplicationContext()).getCurrentContext() != null;
    }
}
