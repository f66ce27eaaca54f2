/*
 * Drives the bankcard detector with hand-built detection results in a 100 x 100 frame and checks
 * the state code, hint, prompt sounds, quality comparison and crop it derives from them. The frame
 * helper fills one detection box from (10, 20) to (x2, 60), so each case varies only the result
 * flag, completeness, ratio and right edge. The detector keeps state between calls: played sounds
 * accumulate in the sdk and readiness follows the last handled frame. For that reason the
 * assertions in the first test depend on their order.
 */
package k30;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;
import com.didichuxing.security.ocr.BankcardDetectCallback;
import com.didichuxing.security.ocr.DetectSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BankcardDetectorTest {
    /**
     * The sdk is handed to the detector through getSdk, so the test can read back which sounds
     * were played.
     */
    private final DetectSdk sdk = new DetectSdk(new DetectSdk.Config());
    private final BankcardDetector detector = new BankcardDetector(new BankcardDetectCallback() {
        @Override
        public DetectSdk getSdk() {
            return sdk;
        }

        @Override
        public void showTip(String tip, int type) {
        }
    });

    private static DetectResultBean frame(int flag, float complete, float ratio, int x2) {
        BankcardDetectBean box = new BankcardDetectBean();
        box.x1 = 10;
        box.y1 = 20;
        box.x2 = x2;
        box.y2 = 60;
        DetectResultBean bean = new DetectResultBean();
        bean.bankcardResultBean = new BankcardResultBean();
        bean.bankcardResultBean.result_flag = flag;
        bean.bankcardResultBean.complete = complete;
        bean.bankcardResultBean.ratio = ratio;
        bean.bankcardResultBean.detection_result = new BankcardDetectBean[]{box};
        return bean;
    }

    /** The state code and hint after the frame, in a 100 x 100 frame. */
    private String verdict(DetectResultBean bean) {
        // In these cases handleResult returns false; the flag 2 frame in the first test is the one
        // that returns true.
        assertFalse(detector.handleResult(bean, 100, 100, false));
        return detector.getStateCode(bean, 100, 100) + " " + detector.getHintMessage(bean, 100, 100);
    }

    @Test
    public void statesCodesHintsAndSounds() {
        // Flag 1, full completeness, ratio 0.30 and a box inside the frame give state 0, no hint
        // and no sound.
        assertEquals("0 null", verdict(frame(1, 1.0f, 0.30f, 90)));
        assertTrue(detector.isDetectionReady(null, 100, 100));
        assertEquals(Collections.emptyList(), sdk.getPlayedSounds());

        // Ratio 0.10 gives state 3 and ratio 0.60 gives state 2; each plays one prompt sound, and
        // the two are recorded in call order.
        assertEquals("3 请靠近一些", verdict(frame(1, 1.0f, 0.10f, 90)));
        assertEquals("2 请离远一些", verdict(frame(1, 1.0f, 0.60f, 90)));
        assertEquals(Arrays.asList("safety_god_sound_too_far.mp3", "safety_god_sound_too_close.mp3"), sdk.getPlayedSounds());
        assertFalse(detector.isDetectionReady(null, 100, 100));

        // Completeness 0.9, or a right edge at 120 past the 100-pixel width, gives state 4; flag 0
        // gives state 1 with the same hint.
        assertEquals("4 请将银行卡放入框内", verdict(frame(1, 0.9f, 0.30f, 90)));
        assertEquals("4 请将银行卡放入框内", verdict(frame(1, 1.0f, 0.30f, 120)));
        assertEquals("1 请将银行卡放入框内", verdict(frame(0, 0f, 0f, 90)));

        assertEquals("0 null", verdict(frame(1, 1.0f, 0.30f, 90)));
        // Flag 2 finishes detection, and afterwards getStateCode reports 0 even for a null result.
        assertTrue(detector.handleResult(frame(2, 1.0f, 0.30f, 90), 100, 100, false));
        assertEquals(0, detector.getStateCode(null, 100, 100));
    }

    @Test
    public void strictlyBetterQualityWinsAndTheFirstBoxIsCut() {
        DetectResultBean last = frame(1, 1.0f, 0.30f, 90);
        DetectResultBean next = frame(1, 1.0f, 0.30f, 90);
        last.bankcardResultBean.quality = 0.5f;
        next.bankcardResultBean.quality = 0.5f;
        // Equal quality does not count as better; only a strictly higher score wins.
        assertFalse(detector.isBetterQuality(last, next));
        next.bankcardResultBean.quality = 0.6f;
        assertTrue(detector.isBetterQuality(last, next));

        // The crop follows the first box: width 90 - 10 = 80 and height 60 - 20 = 40.
        Bitmap cut = detector.cropBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), null, next);
        assertEquals(80, cut.getWidth());
        assertEquals(40, cut.getHeight());
    }

    @Test
    public void aMissingBoxLeavesTheFrameUncut() {
        DetectResultBean bean = frame(1, 1.0f, 0.30f, 90);
        bean.bankcardResultBean.detection_result[0] = null;
        Bitmap origin = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // With a null first box, the very same bitmap object comes back uncropped.
        assertSame(origin, detector.cropBitmap(origin, null, bean));
    }
}
