// Stand-in for the bank-card OCR engine's result (AoE bankocr): one card with its detections and
// the recognised text.
package com.didi.aoe.bankocr.model;

import com.didi.aoe.bankocr.model.pojo.DetectInfo;

public class CardInfo {
    private final int cardCode;
    private final DetectInfo cardDetect;
    private final DetectInfo cardNumberDetect;
    private final DetectInfo validDateDetect;
    private final RecongnitionInfo recognition;

    public CardInfo(int cardCode, DetectInfo cardDetect, DetectInfo cardNumberDetect, DetectInfo validDateDetect,
            RecongnitionInfo recognition) {
        this.cardCode = cardCode;
        this.cardDetect = cardDetect;
        this.cardNumberDetect = cardNumberDetect;
        this.validDateDetect = validDateDetect;
        this.recognition = recognition;
    }

    public int getCardCode() {
        return cardCode;
    }

    public DetectInfo getCardDetect() {
        return cardDetect;
    }

    public DetectInfo getCardNumberDetect() {
        return cardNumberDetect;
    }

    public DetectInfo getValidDateDetect() {
        return validDateDetect;
    }

    public RecongnitionInfo getRecognition() {
        return recognition;
    }
}
