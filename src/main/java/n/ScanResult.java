package n;

import android.graphics.Bitmap;

/**
 * A card number read by the scan, with the picture it was read from (may be null).
 */
public class ScanResult {
    public final String cardNumber;
    public final Bitmap bitmap;

    public ScanResult(String cardNumber, Bitmap bitmap) {
        this.cardNumber = cardNumber;
        this.bitmap = bitmap;
    }
}
