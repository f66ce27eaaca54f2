// Stand-in for the push SDK's data listener: PushRecvDataManager hands it every incoming frame.
package com.didi.sdk.dpush;

public abstract class AbsPushRcvDataListener {
    public abstract void onReceive(int msgType, byte[] data);
}
