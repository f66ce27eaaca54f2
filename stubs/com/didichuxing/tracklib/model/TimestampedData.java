// Stand-in for the driving-safety tracker SDK: a data packet with its time stamp (ms).
package com.didichuxing.tracklib.model;

public interface TimestampedData {
    long getTimeStamp();
}
