package payst;

import android.graphics.drawable.Drawable;

/** Stand-in for the ad SDK's image target: told on the main thread of the image or the failure. */
public abstract class bw<T> {
    public abstract void a(T resource, bl<? super T> animation);

    public abstract void a(Exception e, Drawable errorDrawable);
}
