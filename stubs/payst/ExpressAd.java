package payst;

/** Stand-in for the ad SDK's express ad: answers through its ExpressAdCallback. */
public abstract class ExpressAd extends BaseAd {
    private ExpressAdCallback callback;

    protected ExpressAd(String provider, int errorCode) {
        super(provider, errorCode);
    }

    public void setCallback(ExpressAdCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onFilled() {
        callback.onLoaded(this);
    }

    @Override
    protected void onFailed(int code) {
        callback.onFailed(this, code, "no fill");
    }

    @Override
    protected void onOpened() {
        callback.onOpened(this);
    }

    @Override
    public void click() {
        callback.onClicked(this);
    }

    @Override
    public void close() {
        callback.onClosed(this);
    }
}
