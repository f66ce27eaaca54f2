/*
 * Callbacks through which guide views report user actions (close, voice, start capture, album) and
 * through which capture and pick results are delivered. The views call them from their click
 * handlers.
 */
package we;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

public interface GuideListener {
    void onCloseClick();

    void onVoiceClick();

    void onStartCapture();

    void onAlbumClick(final Activity activity);

    void onExit();

    void onGuideShown();

    void onGuideFinish();

    void onRetry();

    void onCaptureFailed();

    void onCaptureFinished();

    void onImageCaptured(Uri uri, Bitmap bitmap, int outlineDetectResult);

    void onImagePicked(Uri uri, int outlineDetectResult);
}
