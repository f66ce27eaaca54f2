// Stand-in for the on-device model SDK (AoE): its model versions (type only).
package com.didi.aoe.didivdr;

public final class AoeSDK {
    private AoeSDK() {
    }

    public enum Version {
        NINTH_MODEL, TENTH_MODEL
    }
}
