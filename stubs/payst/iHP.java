package payst;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the ad SDK's image loader: iHP.b(context).a(url).a(strategy).a(target) reads and
 * decodes the image at the URL on a thread of its own, then tells the target on the main thread.
 */
public class iHP {
    private final Context context;
    private String url;

    private iHP(Context context) {
        this.context = context;
    }

    public static iHP b(Context context) {
        return new iHP(context);
    }

    public iHP a(String url) {
        this.url = url;
        return this;
    }

    public iHP a(ag strategy) {
        return this;
    }

    public void a(final bw<o2> target) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        throw new IOException("not an image: " + url);
                    }
                    final o2 image = new o2(context.getResources(), bitmap);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            target.a(image, null);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            target.a(e, null);
                        }
                    });
                }
            }
        }).start();
    }
}
