package payst;

import android.app.Activity;

/** Stand-in for the ad SDK's app-open ad: loads for an Activity, answers through its callback. */
public class LaunchAd extends LaunchAdItem {
    private LaunchAdCallback callback;

    public LaunchAd(String provider, int errorCode) {
        super(provider, errorCode);
    }

    public void setCallback(LaunchAdCallback callback) {
        this.callback = callback;
    }

    public void load(Activity activity) throws AdException {
        load();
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
    public void close() {
        callback.onClosed(this);
    }
}
