/*
 * Pairs a countdown record with an int index and a hide reason that starts as None. setReason
 * returns the same object, so it can be chained straight after the constructor.
 */
package com.didi.hawiinav.light;

public class LightHideInfo {

    public TrafficLightCountdownData data;
    public int index;

    public LightHideInfo(TrafficLightCountdownData lightData, int i) {
        this.data = lightData;
        this.index = i;
    }

    public TrafficLightCountdownData.LightHideReasonEnum reason = TrafficLightCountdownData.LightHideReasonEnum.TrafficLightHideReason_None;

    public LightHideInfo setReason(TrafficLightCountdownData.LightHideReasonEnum reason) {
        this.reason = reason;
        return this;
    }

    public TrafficLightCountdownData.LightHideReasonEnum getReason() {
        return reason;
    }
}
