package qf;

import android.graphics.Bitmap;

/**
 * Bitmap helpers.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * The part of the bitmap from (x1, y1) to (x2, y2), clipped to the bitmap; the bitmap itself
     * when nothing of the box is left.
     */
    public static Bitmap crop(Bitmap bitmap, int x1, int y1, int x2, int y2) {
        int left = Math.max(0, Math.min(x1, x2));
        int top = Math.max(0, Math.min(y1, y2));
        int right = Math.min(bitmap.getWidth(), Math.max(x1, x2));
        int bottom = Math.min(bitmap.getHeight(), Math.max(y1, y2));
        if (right <= left || bottom <= top) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
    }
}
