package payst;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

/** Stand-in for the ad SDK's view ad: once loaded, its view is a plain text naming its provider. */
public abstract class PopupAd extends BaseAd {
    private final View view;

    protected PopupAd(Context context, String provider, int errorCode) {
        super(provider, errorCode);
        TextView text = new TextView(context);
        text.setText(provider);
        view = text;
    }

    protected View getView() {
        return loaded ? view : null;
    }
}
