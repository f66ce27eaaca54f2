/*
 * Display operations a presenter drives on a guide screen: titles, requirement text, example and
 * outline images, voice and album controls, capture enablement, errors and previews. BaseGuideView
 * supplies empty defaults, so each implementation overrides only what its layout supports.
 */
package we;

import android.net.Uri;

import java.util.Map;

public interface GuideView extends mvp.BaseView {

    void setGuideTitle(final String text);

    void setVoiceVisible(boolean visible);

    void setVoiceOn(boolean open);

    void setAlbumButtonVisible(boolean visible);

    void setCertificateType(String certificateType);

    void setCaptureTitle(String captureTitle);

    void setRequireDetail(String requireDetails);

    void loadExampleImage(String url);

    void loadOutlineImage(String url);

    void setHint(String hint);

    void setCaptureEnabled(boolean enabled);

    void showError(String s);

    void resetView();

    void showPreview(Uri uri);

    /**
     * Receives a picture result with its outline detection code; the horizontal view passes it
     * straight on to GuideListener.onImagePicked.
     */
    void onPictureResult(Uri uri, int outlineDetectResult);

    boolean isVoiceShown();

    void trackEvent(final String event, final Map<String, String> params);

    void setTitles(String title1, String title2);
}
