package imageutil;

import android.content.res.Resources;
import android.graphics.Bitmap;

public class BitmapUtils {
    // The map assets are drawn for xhdpi (density 2)
    public static final float ASSET_DENSITY = 2f;

    /**
     * Scales an asset bitmap to the screen's density; the same bitmap when no scaling is needed.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap) {
        float scale = Resources.getSystem().getDisplayMetrics().density / ASSET_DENSITY;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (width == bitmap.getWidth() && height == bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
