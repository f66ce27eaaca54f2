// Stand-in for the safety OCR SDK's detection host: hands the detector the SDK and shows its tips.
package com.didichuxing.security.ocr;

public interface BankcardDetectCallback {
    DetectSdk getSdk();

    void showTip(String tip, int type);
}
