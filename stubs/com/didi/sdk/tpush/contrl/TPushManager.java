// Stand-in for the push connection SDK's long-connection manager (TPush). There is no push server:
// start() and reconnect() count as connected at once, pause() and stop() as not connected.
// sendRaw keeps each frame (getSentFrames()) and writes a rising sequence id into the caller's
// buffer in native (little-endian) byte order. onReceive(msgType, data) is the way in for a frame
// from the server (to PushRecvDataManager and PushClient); onConnectionResponse(code) reports a
// connection code to the IConnectionRspListeners.
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.push.PushClient;
import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

public final class TPushManager {
    private static final TPushManager INSTANCE = new TPushManager();

    private final List<IConnectionRspListener> rspListeners = new CopyOnWriteArrayList<>();
    private final List<Frame> sent = new CopyOnWriteArrayList<>();
    private final AtomicLong seqId = new AtomicLong();
    private volatile boolean connected;

    private TPushManager() {
    }

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    public void start() {
        connected = true;
    }

    public void reconnect() {
        connected = true;
    }

    public void pause() {
        connected = false;
    }

    public void stop() {
        connected = false;
    }

    /** Returns the frame's sequence id, also written to the first 8 bytes of seqIdOut. */
    public long sendRaw(int type, byte[] data, byte[] seqIdOut) {
        long id = seqId.incrementAndGet();
        for (int i = 0; i < 8 && seqIdOut != null && i < seqIdOut.length; i++) {
            seqIdOut[i] = (byte) (id >>> (8 * i));
        }
        sent.add(new Frame(type, data, id));
        return id;
    }

    public List<Frame> getSentFrames() {
        return sent;
    }

    public void addConnectionRspListener(IConnectionRspListener listener) {
        if (!rspListeners.contains(listener)) {
            rspListeners.add(listener);
        }
    }

    public void removeConnectionRspListener(IConnectionRspListener listener) {
        rspListeners.remove(listener);
    }

    public List<IConnectionRspListener> getConnectionRspListeners() {
        return rspListeners;
    }

    public void onReceive(int msgType, byte[] data) {
        PushRecvDataManager.getInstance().dispatch(msgType, data);
        PushClient.getClient().dispatch(msgType, data);
    }

    public void onConnectionResponse(int code) {
        for (IConnectionRspListener listener : rspListeners) {
            listener.onResponse(code);
        }
    }

    /** One frame sent. */
    public static final class Frame {
        public final int type;
        public final byte[] data;
        public final long seqId;

        Frame(int type, byte[] data, long seqId) {
            this.type = type;
            this.data = data;
            this.seqId = seqId;
        }
    }
}
