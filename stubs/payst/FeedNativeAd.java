package payst;

/**
 * Stand-in for the ad SDK's native ad: answers through its NativeLoadCallback (and an AdListener
 * where one is set). Its kind is made with it: FLOW, PRE_FLOW, SMALL_CARD or 0 for any other.
 */
public abstract class FeedNativeAd extends BaseAd {
    public static final int FLOW = 1;
    public static final int PRE_FLOW = 2;
    public static final int SMALL_CARD = 3;

    private final int kind;
    private NativeLoadCallback callback;

    protected FeedNativeAd(String provider, int errorCode, int kind) {
        super(provider, errorCode);
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    public void setCallback(NativeLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onFilled() {
        super.onFilled();
        if (callback != null) {
            callback.onLoaded(this);
        }
    }

    @Override
    protected void onFailed(int code) {
        super.onFailed(code);
        if (callback != null) {
            callback.onFailed(this, code, "no fill");
        }
    }

    @Override
    protected void onOpened() {
        super.onOpened();
        if (callback != null) {
            callback.onImpression(this);
        }
    }

    @Override
    public void click() {
        super.click();
        if (callback != null) {
            callback.onClicked(this);
        }
    }
}
