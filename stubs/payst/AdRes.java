package payst;

/** Stand-in for the ad SDK's ids: the card's corner view and the messages of the inner scenes. */
public final class AdRes {
    public static final class id {
        public static final int conner_layout = 0x7f0b0001;
        public static final int msg_ad_common_scene_loaded = 0x7f0b0002;
        public static final int msg_ad_landing_scene_loaded = 0x7f0b0003;
        public static final int msg_ad_trigger_loaded = 0x7f0b0004;
        public static final int msg_ad_trigger_fail = 0x7f0b0005;
        public static final int msg_ad_interstitial_loaded = 0x7f0b0006;
        public static final int msg_ad_interstitial_closed = 0x7f0b0007;
        public static final int msg_ad_interstitial_failed = 0x7f0b0008;
    }
}
