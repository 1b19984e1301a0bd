package payst;

import android.content.Context;
import android.view.View;

/** Stand-in for the ad SDK's direct view ad: answers through its DirectAdCallback. */
public class DirectViewAd extends PopupAd {
    private DirectAdCallback callback;

    public DirectViewAd(Context context, String provider, int errorCode) {
        super(context, provider, errorCode);
    }

    public void setCallback(DirectAdCallback callback) {
        this.callback = callback;
    }

    public View getAdView() {
        return getView();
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
    public void click() {
        callback.onClicked(this);
    }
}
