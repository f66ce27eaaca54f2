// Stand-in for the driving-safety tracker SDK: the app a tracker runs in.
package com.didichuxing.tracklib;

public enum AppSource {
    DIDI_HITCHHIKING
}
