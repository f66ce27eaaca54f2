// Stand-in for the driving-safety tracker SDK: extra data a host hands a tracker session.
package com.didichuxing.tracklib;

public class ExtraData {
    private final String data;

    public ExtraData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
