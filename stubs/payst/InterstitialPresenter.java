package payst;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's interstitial presenter: shows the ad in a dialog, tells its listener
 * when the dialog opens and when it is dismissed; release() dismisses it without telling.
 */
public class InterstitialPresenter extends Dialog {
    private AdDisplayListener listener;

    public InterstitialPresenter(Context context) {
        super(context);
    }

    public void setListener(AdDisplayListener listener) {
        this.listener = listener;
    }

    public void show(AdItem config, InterstitialAd ad) {
        present((BaseAd) ad);
    }

    protected void present(final BaseAd ad) {
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (listener != null) {
                    listener.onAdOpened(ad);
                }
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onAdClosed(ad);
                }
            }
        });
        show();
    }

    public void release() {
        listener = null;
        dismiss();
    }
}
