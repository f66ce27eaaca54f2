// Stand-in for the bank-card OCR engine's recognised text (AoE bankocr).
package com.didi.aoe.bankocr.model;

public class RecongnitionInfo {
    private final String cardNumber;
    private final String validDate;

    public RecongnitionInfo(String cardNumber, String validDate) {
        this.cardNumber = cardNumber;
        this.validDate = validDate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getValidDate() {
        return validDate;
    }
}
