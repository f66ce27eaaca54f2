/*
 * Portrait guide screen. init looks up the close, voice and start-capture controls plus the title,
 * requirement and image views, and onClick turns taps into GuideListener calls. Unlike the
 * landscape view, it has a guide title and no album button, so setAlbumButtonVisible keeps the
 * empty default. setVoiceOn(true) needs setViewColor to have stored the colors first.
 */
package we;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import l7.GlideWrapper;
import util.DrawableUtils;
import util.TextFormat;

public class VerticalGuideView extends BaseGuideView implements View.OnClickListener {
    public TextView guideTitle;
    public ImageView voiceView;
    public TextView shootRequireTitle;
    public TextView shootRequireDetail;
    public ImageView exampleImage;
    public ImageView outlineImage;
    public TextView startCaptureButton;
    /**
     * Last accepted start-capture time in milliseconds; it starts at 0, so the first tap always
     * passes the 3000 ms check.
     */
    public long lastClickTime = 0;
    /**
     * Kept so that setVoiceOn can read the theme color later; it is null until setViewColor runs.
     */
    public GuideResponseResult.ViewColor viewColor;

    @Override
    public int getLayout() {
        return R.layout.safety_onesdk_vertical_guide_layout;
    }

    @Override
    public void init(final Activity mActivity, final GuideListener guideListener) {
        // Must come first, because findView below depends on the activity stored by the base init.
        super.init(mActivity, guideListener);
        findView(R.id.close).setOnClickListener(this);
        startCaptureButton = findView(R.id.start_capture);
        startCaptureButton.setOnClickListener(this);
        voiceView = findView(R.id.voice);
        voiceView.setOnClickListener(this);
        guideTitle = findView(R.id.vertical_guide_title);
        shootRequireTitle = findView(R.id.vertical_shootrequire_title);
        shootRequireDetail = findView(R.id.vertical_shootrequire_detail);
        exampleImage = findView(R.id.iv_example_image);
        outlineImage = findView(R.id.iv_outline_rect);
    }

    @Override
    public boolean isVoiceShown() {
        // Unlike the landscape view, this has no null check, so it depends on init having found
        // the voice view.
        return voiceView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setViewColor(GuideResponseResult.ViewColor viewColor) {
        this.viewColor = viewColor;

        // Only the start button is tinted here, with a gradient from the start color to the end
        // color.
        startCaptureButton.setBackground(DrawableUtils.createGradient(viewColor.gradientStartColor, viewColor.gradientEndColor));
    }

    @Override
    public void loadExampleImage(String url) {
        // A null or empty url skips the load and keeps whatever image is already shown.
        if (!TextUtils.isEmpty(url)) {
            GlideWrapper.with(activity).load(url).into(exampleImage);
        }
    }

    @Override
    public void setGuideTitle(String text) {
        guideTitle.setText(text);
    }

    @Override
    public void setVoiceVisible(boolean visible) {
        // Has no null guard, unlike setVoiceOn below, so it needs init to have found the voice
        // view.
        voiceView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCaptureTitle(String captureTitle) {
        shootRequireTitle.setText(captureTitle);
    }

    @Override
    public void setVoiceOn(boolean open) {
        if (voiceView == null) {
            return;
        }
        if (open) {
            // Needs setViewColor to have run, because the theme color comes from viewColor; the
            // off state uses a fixed white background.
            voiceView.setBackground(DrawableUtils.createVoiceOnBackground(viewColor.themeColor));
            voiceView.setImageResource(R.drawable.safety_onesdk_btn_volume_on);
        } else {
            voiceView.setBackground(DrawableUtils.createVoiceOffBackground(Color.WHITE));
            voiceView.setImageResource(R.drawable.safety_onesdk_btn_volume_off);
        }
    }

    @Override
    public void setRequireDetail(String requireDetails) {
        // The detail text is run through TextFormat before display, just as in the landscape view.
        shootRequireDetail.setText(TextFormat.format(requireDetails));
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
        // Ids other than close, voice and start capture fall through and are ignored.
        if (R.id.close == id) {
            listener.onCloseClick();
        } else if (R.id.voice == id) {
            listener.onVoiceClick();
        } else if (R.id.start_capture == id) {
            // ignore repeated taps within 3 seconds
            long nowTime = System.currentTimeMillis();
            // Example: after an accepted tap at 20000 ms, a tap at 22500 is dropped and leaves the
            // timer unchanged, while a tap at 23001 is accepted and becomes the new reference.
            if (nowTime - lastClickTime > 3000) {
                lastClickTime = nowTime;
                listener.onStartCapture();
            }
        }
    }
}
