/*
 * Bitmap overlay handle: swap its bitmap for a given MarkerOverlay, read its id, remove it; no
 * method declares a checked exception.
 */
package w;

import android.graphics.Bitmap;

import com.didi.common.map.model.MarkerOverlay;

public interface BitmapOverlayDelegate {
    void updateBitmap(Bitmap bitmap, MarkerOverlay markerOverlay);

    String getId();

    void remove();
}
