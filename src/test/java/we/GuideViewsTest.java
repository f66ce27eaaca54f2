/*
 * Tests the horizontal and vertical guide screens against a presenter that records each callback
 * as a word in heard, so the test checks both which callbacks fire and their order. show() makes
 * the view's layout the activity content, binds the view to the activity and presenter, then
 * applies a red-to-blue gradient with a green theme colour. Only the horizontal screen has an
 * album button.
 */
package we;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;

import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuideViewsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> heard = new ArrayList<>();
    /**
     * onGuideShown, onCaptureFailed and bindView are left empty, so they add nothing to heard.
     */
    private final BaseGuidePresenter presenter = new BaseGuidePresenter() {
        @Override
        public void onCloseClick() {
            heard.add("close");
        }

        @Override
        public void onVoiceClick() {
            heard.add("voice");
        }

        @Override
        public void onStartCapture() {
            heard.add("start");
        }

        @Override
        public void onAlbumClick(Activity host) {
            // Records whether the view passed the test's own activity as host.
            heard.add("album " + (host == activity));
        }

        @Override
        public void onImagePicked(Uri uri, int outlineDetectResult) {
            heard.add("picked " + uri + " " + outlineDetectResult);
        }

        @Override
        public void onGuideShown() {
        }

        @Override
        public void onCaptureFailed() {
        }

        @Override
        public void bindView(GuideView view) {
        }
    };

    private BaseGuideView show(BaseGuideView view) {
        // The layout is made the content first, because tap finds views through the activity.
        activity.setContentView(view.getLayout());
        view.init(activity, presenter);
        GuideResponseResult.ViewColor colors = new GuideResponseResult.ViewColor();
        colors.gradientStartColor = Color.RED;
        colors.gradientEndColor = Color.BLUE;
        colors.themeColor = Color.GREEN;
        view.setViewColor(colors);
        return view;
    }

    private void tap(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void horizontalViewDebouncesStartAndTellsEachClick() {
        HorizontalGuideView view = (HorizontalGuideView) show(new HorizontalGuideView());
        assertEquals(View.VISIBLE, view.captureArea.getVisibility());
        assertEquals(Color.GREEN, view.albumButton.getTextColors().getDefaultColor());
        // Two taps on start give one "start", so the quick second tap is dropped. The album tap
        // passes the activity along.
        tap(R.id.btn_start_shoot, R.id.btn_start_shoot, R.id.rl_close, R.id.img_title_voice, R.id.album_buttom);
        // The picked uri and the outline result 2 reach onImagePicked unchanged.
        view.onPictureResult(Uri.parse("content://p/1"), 2);
        assertEquals(Arrays.asList("start", "close", "voice", "album true", "picked content://p/1 2"), heard);

        view.setVoiceOn(true);
        assertEquals(R.drawable.safety_onesdk_btn_volume_on, shadowOf(view.voiceView.getDrawable()).getCreatedFromResId());
        view.setVoiceOn(false);
        assertEquals(R.drawable.safety_onesdk_btn_volume_off, shadowOf(view.voiceView.getDrawable()).getCreatedFromResId());

        // An empty path starts no Glide load, so no target tag is set. A non-empty path does start
        // one, even though no file is written there.
        view.loadExampleImage("");
        assertNull(view.exampleImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        view.loadExampleImage(new File(activity.getCacheDir(), "card.png").getPath());
        assertNotNull(view.exampleImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void verticalViewHasNoAlbum() {
        VerticalGuideView view = (VerticalGuideView) show(new VerticalGuideView());
        // The gradient colours give the vertical start button a GradientDrawable background.
        assertEquals(GradientDrawable.class, view.startCaptureButton.getBackground().getClass());
        tap(R.id.start_capture, R.id.start_capture, R.id.close, R.id.voice);
        assertEquals(Arrays.asList("start", "close", "voice"), heard);
        view.setVoiceOn(true);
        assertEquals(R.drawable.safety_onesdk_btn_volume_on, shadowOf(view.voiceView.getDrawable()).getCreatedFromResId());
    }
}
