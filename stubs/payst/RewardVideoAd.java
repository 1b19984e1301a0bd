package payst;

/** Stand-in for the ad SDK's rewarded video ad: answers through its RewardCallback. */
public class RewardVideoAd extends BaseAd {
    private RewardCallback callback;

    public RewardVideoAd(String provider, int errorCode) {
        super(provider, errorCode);
    }

    public void setCallback(RewardCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onFilled() {
        callback.onLoaded(this);
    }

    @Override
    protected void onFailed(int code) {
        callback.onFailed(this);
    }

    @Override
    protected void onOpened() {
        callback.onOpened();
    }

    @Override
    public void click() {
        callback.onClicked();
    }

    @Override
    public void close() {
        callback.onClosed();
    }
}
