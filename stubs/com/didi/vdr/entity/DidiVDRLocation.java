// Stand-in for the VDR SDK's location: its time stamp (ms).
package com.didi.vdr.entity;

public class DidiVDRLocation {
    public long ts;
}
