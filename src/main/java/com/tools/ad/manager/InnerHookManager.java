/*
 * Keeps one process-wide weather page address in a static field. showWeatherUrl opens it with an
 * ACTION_VIEW intent when it is set, and does nothing before any set or after clear().
 */
package com.tools.ad.manager;

import android.content.Intent;
import android.net.Uri;

import com.hm.base.android.mob.AMApplication;

/**
 * Holds the weather page that the inner hook opens in place of a weather ad; clear() drops it, so
 * that no page opens until one is set again.
 */
public class InnerHookManager {
    private static String weatherUrl;

    public static void setWeatherUrl(String url) {
        weatherUrl = url;
    }

    public static void showWeatherUrl(AMApplication application) {
        if (weatherUrl == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(weatherUrl));
        // The application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void clear() {
        weatherUrl = null;
    }
}
