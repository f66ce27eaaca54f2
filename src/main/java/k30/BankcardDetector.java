/*
 * Turns each bankcard detection result from the OCR SDK into one of six internal states and drives
 * the capture flow from that state. handleResult calls updateState for result flags 0 and 1, and
 * updateState stores the outcome in the shared state field. isDetectionReady, getHintMessage and
 * getStateCode read only that field and ignore their arguments, so they reflect a frame only after
 * handleResult has run on it. isBetterQuality picks between frames by quality score, and
 * cropBitmap cuts the first detected box out of the chosen frame.
 */
package k30;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.BankcardResultBean;
import com.didichuxing.alphaonesdk.databean.bankcard.bankcardinner.BankcardDetectBean;
import com.didichuxing.security.ocr.BankcardDetectCallback;
import com.didichuxing.security.ocr.BaseBankcardDetector;
import com.didichuxing.security.ocr.R;

import kf.ResUtils;

import qf.BitmapUtils;

/**
 * 银行卡 具体的识别流程
 */
public class BankcardDetector extends BaseBankcardDetector {
    /**
     * Internal state values differ from the external codes returned by getStateCode; for example,
     * STATE_TOO_FAR is 4 here but is reported as 3.
     */
    public final int STATE_OK = 0;
    public final int STATE_DETECTING = 1;
    public final int STATE_NO_RESULT = 2;
    public final int STATE_NOT_COMPLETE = 3;
    public final int STATE_TOO_FAR = 4;
    public final int STATE_TOO_CLOSE = 5;

    /**
     * Holds the last state computed by updateState. Each call first resets it to STATE_DETECTING,
     * and it stays there when the result or its bankcard part is null, or when the flag is neither
     * 0 nor 1.
     */
    public int state;

    public BankcardDetector(BankcardDetectCallback callback) {
        super(callback);
    }

    @Override
    public boolean isAlgoModelDisabled() {
        // The algorithm model counts as disabled whenever the SDK config switch is false.
        return !callback.getSdk().getConfig().algoModelSwitch;
    }

    @Override
    public void playRecognizeSound() {
        callback.getSdk().playSound("safety_god_sound_step_recognize.mp3");
    }

    @Override
    public void playUploadSound() {
        callback.getSdk().playSound("safety_god_sound_step_upload.mp3");
    }

    @Override
    public void showAdjustTip() {
        callback.showTip(ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard), 0);
    }

    @Override
    public boolean handleResult(DetectResultBean resultBean, int width, int height, boolean hasActionBar) {
        if (resultBean == null) {
            return true;
        }
        BankcardResultBean bankcardResultBean = resultBean.bankcardResultBean;
        if (bankcardResultBean == null) {
            return true;
        }
        // Flags 1 and 0 update the state and return false. A null input or any other flag returns
        // true and leaves the state untouched.
        int result_code = bankcardResultBean.result_flag;
        if (1 == result_code) {
            updateState(resultBean, width, height);
            return false;
        } else if (0 == result_code) {
            updateState(resultBean, width, height);
            return false;
        }
        return true;
    }

    public final void updateState(DetectResultBean resultBean, int width, int height) {
        state = STATE_DETECTING;
        if (resultBean == null) {
            return;
        }
        BankcardResultBean bankcardResultBean = resultBean.bankcardResultBean;
        if (bankcardResultBean == null) {
            return;
        }
        int result_code = bankcardResultBean.result_flag;
        if (1 == result_code) {
            // Flag 1 needs detection_result to hold at least one entry; a null first entry skips
            // the frame check below.
            BankcardDetectBean detectBean = bankcardResultBean.detection_result[0];
            // The checks run in this order: complete must be exactly 1.0, then the box must lie
            // inside the frame, then ratio must fall within 0.16 to 0.53 inclusive. Example with a
            // complete card inside the frame: ratio 0.10 gives STATE_TOO_FAR, 0.60 gives
            // STATE_TOO_CLOSE, and 0.30 gives STATE_OK.
            if (1.0f != bankcardResultBean.complete) {
                state = STATE_NOT_COMPLETE;
            } else if (null != detectBean
                    && !callback.getSdk().isInsideFrame(width, height, detectBean.x1, detectBean.y1, detectBean.x2, detectBean.y2)) {
                state = STATE_NOT_COMPLETE;
            } else if (bankcardResultBean.ratio < 0.16f) {
                // 远了
                state = STATE_TOO_FAR;
            } else if (bankcardResultBean.ratio > 0.53f) {
                // 近了
                state = STATE_TOO_CLOSE;
            } else {
                state = STATE_OK;
            }
        } else if (0 == result_code) {
            state = STATE_NO_RESULT;
        }

    }

    @Override
    public boolean isDetectionReady(DetectResultBean resultBean, int width, int height) {
        return state == STATE_OK;
    }

    @Override
    public boolean isBetterQuality(DetectResultBean lastResultBean, DetectResultBean resultBean) {
        if (null == resultBean) {
            return false;
        }
        if (null == lastResultBean) {
            return true;
        }

        // Both beans must carry a bankcardResultBean here. Only a strictly higher quality wins, so
        // equal quality keeps the earlier result.
        if (lastResultBean.bankcardResultBean.quality < resultBean.bankcardResultBean.quality) {
            return true;
        }
        return false;
    }

    @Override
    public String getHintMessage(DetectResultBean resultBean, int width, int height) {
        // STATE_OK and STATE_DETECTING return null. Too far and too close play their sound on
        // every call, so repeated calls repeat the sound.
        switch (state) {
            case STATE_NO_RESULT:
            case STATE_NOT_COMPLETE:
                return ResUtils.getString(R.string.safety_onesdk_please_adjust_bankcard );
            case STATE_TOO_FAR:
                callback.getSdk().playSound("safety_god_sound_too_far.mp3");
                return ResUtils.getString(R.string.safety_onesdk_too_far);

            case STATE_TOO_CLOSE:
                callback.getSdk().playSound("safety_god_sound_too_close.mp3");
                return ResUtils.getString(R.string.safety_onesdk_too_close);
        }
        return null;
    }

    @Override
    public Bitmap cropBitmap(Bitmap originBitmap, Bitmap uiOriginBitmap, DetectResultBean resultBean) {
        // Falls back to the whole frame when the result, its bankcard part, the detection array or
        // its first entry is null.
        Bitmap cutBitmap = originBitmap;
        if (resultBean != null && resultBean.bankcardResultBean != null && resultBean.bankcardResultBean.detection_result != null) {
            BankcardDetectBean box = resultBean.bankcardResultBean.detection_result[0];
            if (box != null) {
                cutBitmap = BitmapUtils.crop(originBitmap, box.x1, box.y1, box.x2, box.y2);
            }
        }
        return cutBitmap;
    }

    /**
     *  0-ok, 1-not find,  2- close, 3 -far, 4-not complete
     */
    @Override
    public int getStateCode(DetectResultBean resultBean, int width, int height) {
        // STATE_NO_RESULT and STATE_DETECTING have no case, so both fall through to code 1.
        switch (state) {
            case STATE_OK:
                return 0;
            case STATE_NOT_COMPLETE:
                return 4;
            case STATE_TOO_CLOSE:
                return 2;
            case STATE_TOO_FAR:
                return 3;
        }
        return 1;
    }
}
