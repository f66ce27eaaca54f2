// Stand-in for the safety OCR SDK's bank-card detector base: the SDK's detection loop calls these
// for each frame.
package com.didichuxing.security.ocr;

import android.graphics.Bitmap;

import com.didichuxing.alphaonesdk.databean.DetectResultBean;

public abstract class BaseBankcardDetector {
    protected final BankcardDetectCallback callback;

    public BaseBankcardDetector(BankcardDetectCallback callback) {
        this.callback = callback;
    }

    public abstract boolean isAlgoModelDisabled();

    public abstract void playRecognizeSound();

    public abstract void playUploadSound();

    public abstract void showAdjustTip();

    public abstract boolean handleResult(DetectResultBean resultBean, int width, int height, boolean hasActionBar);

    public abstract boolean isDetectionReady(DetectResultBean resultBean, int width, int height);

    public abstract boolean isBetterQuality(DetectResultBean lastResultBean, DetectResultBean resultBean);

    public abstract String getHintMessage(DetectResultBean resultBean, int width, int height);

    public abstract Bitmap cropBitmap(Bitmap originBitmap, Bitmap uiOriginBitmap, DetectResultBean resultBean);

    public abstract int getStateCode(DetectResultBean resultBean, int width, int height);
}
