package payst;

/** Stand-in for the ad SDK's ids of the messages of the outer scenes. */
public final class AdMessages {
    public static final class id {
        public static final int msg_ad_need_activity = 0x7f0c0001;
        public static final int msg_ad_app_scene_loaded = 0x7f0c0002;
        public static final int msg_ad_auto_clean_scene_loaded = 0x7f0c0003;
        public static final int msg_swipe_replace_ad_loaded = 0x7f0c0004;
        public static final int msg_swipe_guide_show = 0x7f0c0005;
        public static final int msg_weather_replace_ad_loaded = 0x7f0c0006;
        public static final int msg_weather_guide_show = 0x7f0c0007;
    }
}
