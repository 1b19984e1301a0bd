package payst;

/** Stand-in for the ad SDK's small-card native ad: its two layouts must be set before load(). */
public class SmallCardNativeAd extends FeedNativeAd {
    private int layout;
    private int videoLayout;

    public SmallCardNativeAd(String provider, int errorCode) {
        super(provider, errorCode, SMALL_CARD);
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setVideoLayout(int videoLayout) {
        this.videoLayout = videoLayout;
    }

    public int getLayout() {
        return layout;
    }

    @Override
    public void load() throws AdException {
        if (layout == 0 || videoLayout == 0) {
            throw new AdException("layouts not set");
        }
        super.load();
    }
}
