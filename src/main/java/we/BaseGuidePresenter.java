/*
 * Supplies empty bodies for some of the presenter's listener callbacks, so a concrete presenter
 * overrides only the ones it uses. It stays abstract and leaves bindView, onCloseClick,
 * onStartCapture, onGuideShown and onCaptureFailed to subclasses.
 */
package we;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

public abstract class BaseGuidePresenter implements GuidePresenter, GuideListener {
    @Override
    public void onExit() {

    }

    @Override
    public void onGuideFinish() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onImagePicked(Uri uri, int outlineDetectResult) {

    }

    @Override
    public void onVoiceClick() {

    }

    @Override
    public void onAlbumClick(Activity activity) {

    }

    @Override
    public void onCaptureFinished() {

    }

    @Override
    public void onImageCaptured(Uri uri, Bitmap bitmap, int outlineDetectResult) {

    }
}
