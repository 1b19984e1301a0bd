package payst;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad SDK's event reporter: keeps each report, as "event key values". */
public class AdReporter {
    private static final List<String> REPORTS = new ArrayList<>();

    public static List<String> getReports() {
        return REPORTS;
    }

    private static void add(Object... parts) {
        REPORTS.add(TextUtils.join(" ", parts));
    }

    public static void reportSceneStart(Context context, String scene) {
        add("scene_start", scene);
    }

    public static void reportSceneRequest(Context context, String scene, int type) {
        add("scene_request", scene, type);
    }

    public static void reportSceneOpen(Context context, String scene) {
        add("scene_open", scene);
    }

    public static void reportRequest(Context context, String key, int type) {
        add("request", key, type);
    }

    public static void reportLoaded(Context context, String key, int type) {
        add("loaded", key, type);
    }

    public static void reportFailed(Context context, String key, int type, int code) {
        add("failed", key, type, code);
    }

    public static void reportOpen(Context context, String key, int type) {
        add("open", key, type);
    }

    public static void reportClick(Context context, String key, int type) {
        add("click", key, type);
    }

    public static void report(Context context, String scene, int type, int code) {
        add("report", scene, type, code);
    }

    public static void reportShow(Context context, String scene, int type, int value) {
        add("show", scene, type, value);
    }

    public static void reportLoadStart(Context context, String scene, int type, int adId) {
        add("load_start", scene, type, adId);
    }
}
