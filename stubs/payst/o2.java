package payst;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/** Stand-in for the ad SDK's loaded image. */
public class o2 extends BitmapDrawable {
    public o2(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }
}
