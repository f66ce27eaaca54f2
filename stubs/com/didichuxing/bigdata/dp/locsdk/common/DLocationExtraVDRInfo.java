// Stand-in for the location SDK's VDR extra of a location: slope and low-confidence states.
package com.didichuxing.bigdata.dp.locsdk.common;

public class DLocationExtraVDRInfo {
    public final int slopeStatus;
    public final int lowConfidenceStatus;

    public DLocationExtraVDRInfo(int slopeStatus, int lowConfidenceStatus) {
        this.slopeStatus = slopeStatus;
        this.lowConfidenceStatus = lowConfidenceStatus;
    }

    public int getSlopeStatus() {
        return slopeStatus;
    }

    public int getLowConfidenceStatus() {
        return lowConfidenceStatus;
    }
}
