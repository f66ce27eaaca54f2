package w;

import android.graphics.Bitmap;

import com.didi.common.map.model.hundredoneghlndldz_2;

/**
 * Not a MapElementDelegate, and none of these methods declare MapNotExistApiException.
 */
public interface BitmapOverlayDelegate {
    void updateBitmap(Bitmap bitmap, hundredoneghlndldz_2 markerOverlay);

    String getId();

    void remove();
}
