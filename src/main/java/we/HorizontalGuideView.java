/*
 * Landscape guide screen. init binds the layout's widgets and routes their taps through onClick to
 * the GuideListener, and the presenter-facing setters fill in text, images and colors. init must
 * run before any setter, because the setters write to the views it looks up. setViewColor must run
 * before setVoiceOn(true), because the voice-on background reads the stored theme color. Picture
 * results arrive through onPictureResult and return to the listener as picked images.
 */
package we;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import l7.GlideWrapper;
import util.DrawableUtils;
import util.TextFormat;

public class HorizontalGuideView extends BaseGuideView implements View.OnClickListener {
    public View captureArea;
    public TextView certificateTypeView;
    public ImageView voiceView;
    public Button albumButton;
    public View startCaptureButton;
    public ImageView exampleImage;
    public TextView captureRequireTitle;
    public TextView captureRequireDetail;
    public ImageView outlineImage;
    /**
     * Time in milliseconds of the last accepted start-capture tap. The initial 0 lets the first
     * tap through, because the current clock is far more than 3000 past it.
     */
    public long lastClickTime = 0;
    /**
     * Stored by setViewColor and read later by setVoiceOn, so it stays null until colors are
     * applied.
     */
    public GuideResponseResult.ViewColor viewColor;

    @Override
    public int getLayout() {
        return R.layout.safety_onesdk_horizontal_guide_layout;
    }

    @Override
    public void init(final Activity mActivity, final GuideListener guideListener) {
        // Stores the activity and listener first, because every findView call below reads the
        // activity.
        super.init(mActivity, guideListener);
        findView(R.id.rl_close).setOnClickListener(this);
        startCaptureButton = findView(R.id.btn_start_shoot);
        captureArea = findView(R.id.start_capture_area);
        // The capture area and start button are forced visible here, whatever the layout declares.
        captureArea.setVisibility(View.VISIBLE);
        startCaptureButton.setOnClickListener(this);
        startCaptureButton.setVisibility(View.VISIBLE);
        albumButton = findView(R.id.album_buttom);
        albumButton.setOnClickListener(this);
        voiceView = findView(R.id.img_title_voice);
        voiceView.setOnClickListener(this);
        certificateTypeView = findView(R.id.certificate_type_require);
        captureRequireTitle = findView(R.id.capture_require_title);
        captureRequireDetail = findView(R.id.capture_require_detail);
        exampleImage = findView(R.id.iv_require_example_image);
        outlineImage = findView(R.id.iv_require_outline);
    }

    @Override
    public boolean isVoiceShown() {
        // Treats a voice view that findView did not find as hidden, instead of throwing.
        return voiceView != null && voiceView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onPictureResult(Uri uri, int outlineDetectResult) {
        // Reports every picture result to the listener as a picked image, with the same outline
        // result code.
        listener.onImagePicked(uri, outlineDetectResult);
    }

    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;

        // The start button gets a gradient from the start color to the end color, while the album
        // button gets a background and text color derived from the theme color.
        startCaptureButton.setBackground(DrawableUtils.createGradient(viewColor.gradientStartColor, viewColor.gradientEndColor));
        if (albumButton != null) {
            albumButton.setBackground(DrawableUtils.createButtonBackground(viewColor.themeColor));
            albumButton.setTextColor(DrawableUtils.createTextColor(viewColor.themeColor));
        }
    }

    @Override
    public void setCertificateType(String certificateType) {
        certificateTypeView.setText(certificateType);
    }

    @Override
    public void loadExampleImage(String url) {
        // A null or empty url leaves the current image as it is instead of starting a load.
        if (!TextUtils.isEmpty(url)) {
            GlideWrapper.with(activity).load(url).into(exampleImage);
        }
    }

    @Override
    public void setAlbumButtonVisible(boolean visible) {
        albumButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVoiceVisible(boolean visible) {
        if (voiceView != null) {
            voiceView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setCaptureTitle(String captureTitle) {
        captureRequireTitle.setText(captureTitle);
    }

    @Override
    public void setVoiceOn(boolean open) {
        if (voiceView == null) {
            return;
        }
        if (open) {
            // Reads viewColor, so this branch needs setViewColor to have run first; the off branch
            // uses a fixed white background and needs no stored color.
            voiceView.setBackground(DrawableUtils.createVoiceOnBackground(viewColor.themeColor));
            voiceView.setImageResource(R.drawable.safety_onesdk_btn_volume_on);
        } else {
            voiceView.setBackground(DrawableUtils.createVoiceOffBackground(Color.WHITE));
            voiceView.setImageResource(R.drawable.safety_onesdk_btn_volume_off);
        }
    }

    @Override
    public void setRequireDetail(String requireDetails) {
        // The detail text passes through TextFormat before it is shown, rather than being set raw.
        captureRequireDetail.setText(TextFormat.format(requireDetails));
    }

    @Override
    public void loadOutlineImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideWrapper.with(activity).load(url).into(outlineImage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id; an id that matches none of the four branches is ignored.
        if (R.id.rl_close == id) {
            listener.onCloseClick();
        } else if (R.id.img_title_voice == id) {
            listener.onVoiceClick();
        } else if (R.id.btn_start_shoot == id) {
            // ignore repeated taps within 3 seconds
            long nowTime = System.currentTimeMillis();
            // Example: after an accepted tap at 8000 ms, a tap at 10000 is dropped because 2000 is
            // not more than 3000, and it does not move the timer. A tap at exactly 11000 is also
            // dropped, while one at 11001 goes through.
            if (nowTime - lastClickTime > 3000) {
                lastClickTime = nowTime;
                listener.onStartCapture();
            }
        } else if (R.id.album_buttom == id) {
                // Only this landscape view wires an album button, and it hands the hosting
                // Activity along with the tap.
                listener.onAlbumClick(activity);
        }
    }
}
