/*
 * Gives guide screens empty defaults for every GuideView setter, and holds the hosting Activity
 * and the GuideListener that receives user actions. Subclasses call init first and then look up
 * their widgets through findView. Until init runs, both fields are null and findView would throw a
 * NullPointerException.
 */
package we;

import android.app.Activity;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.View;

import androidx.annotation.IdRes;

import java.util.Map;

public abstract class BaseGuideView implements GuideView {
    /**
     * Receives every tap and result that subclasses forward; it is set only by init.
     */
    public GuideListener listener;
    public Activity activity;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void setGuideTitle(String text) {

    }

    @Override
    public void setVoiceVisible(boolean visible) {

    }

    @Override
    public void setVoiceOn(boolean open) {

    }

    @Override
    public void setAlbumButtonVisible(boolean visible) {

    }

    @Override
    public void setCertificateType(String certificateType) {

    }

    @Override
    public void setCaptureTitle(String captureTitle) {

    }

    @Override
    public void setRequireDetail(String requireDetails) {

    }

    @Override
    public void loadExampleImage(String url) {

    }

    @Override
    public void loadOutlineImage(String url) {

    }

    @Override
    public void setHint(String hint) {

    }

    @Override
    public void setCaptureEnabled(boolean enabled) {

    }

    @Override
    public void showError(String s) {

    }

    @Override
    public void resetView() {

    }

    @Override
    public void showPreview(Uri uri) {

    }

    @Override
    public void onPictureResult(Uri uri, int outlineDetectResult) {

    }

    @Override
    public boolean isVoiceShown() {
        // Reports the voice control as hidden unless a subclass overrides this.
        return false;
    }

    @Override
    public void trackEvent(String event, Map<String, String> params) {

    }

    @Override
    public void setTitles(String title1, String title2) {

    }

    /**
     * The cast is unchecked: T is inferred from the caller's assignment, so a view of the wrong
     * type fails with ClassCastException at the caller, not inside this method.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(@IdRes int id) {
        return (T) activity.findViewById(id);
    }

    /**
     * Must run before findView or any click dispatch, because both read these two fields.
     */
    public void init(final Activity mActivity, final GuideListener guideListener) {
        this.activity = mActivity;
        this.listener = guideListener;
    }
}
