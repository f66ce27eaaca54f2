/*
 * Forwards every PushManager call to a delegate looked up once through ServiceLocator when the
 * singleton is built. Each method checks the delegate first; when it is absent, void calls do
 * nothing, boolean queries return false and calls with object results return null, so calls made
 * without a push implementation fail quietly. Since the field is final and the instance is a
 * singleton, a missing delegate stays missing for as long as the class stays loaded.
 */
package qg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import tz.ServiceLocator;

/**
 * push
 */
public final class PushManagerImpl implements PushManager {

    /**
     * Resolved during construction, so a PushManager should be registered with ServiceLocator
     * before the singleton is first built; if this yields null, every method here becomes a no-op.
     */
    public final PushManager delegate = ServiceLocator.getService(PushManager.class).get();

    public PushManagerImpl() {

    }

    /**
     * Returns the same instance each time; the holder class is initialized on its first use, which
     * is when the delegate lookup runs.
     */
    public static final PushManagerImpl getInstance() {
        return SingletonHolder.INSTANCE;
    }


    @Override
    public final String getPushInfo(Context context, String type) {
        if (delegate != null) {
            return delegate.getPushInfo(context, type);
        }
        return null;
    }

    @Override
    public final void addConnectionListener(ConnectionListener connectionListener) {
        if (delegate != null) {
            delegate.addConnectionListener(connectionListener);
        }
    }

    @Override
    public final boolean isConnected() {
        if (delegate != null) {
            return delegate.isConnected();
        }
        return false;
    }

    @Override
    public final void addDataListener(com.didi.sdk.dpush.AbsPushRcvDataListener dataListener) {
        if (delegate != null) {
            delegate.addDataListener(dataListener);
        }
    }

    @Override
    public final BigInteger sendMessage(int msgType, Message message) {
        if (delegate != null) {
            return delegate.sendMessage(msgType, message);
        }
        return null;
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final boolean isRunning() {
        if (delegate != null) {
            return delegate.isRunning();
        }
        return false;
    }

    @Override
    public final void reconnect() {
        if (delegate != null) {
            delegate.reconnect();
        }
    }

    @Override
    public final void setAutoReconnect(boolean flag) {
        if (delegate != null) {
            delegate.setAutoReconnect(flag);
        }
    }

    @Override
    public final void addCallback(PushCallback<?> callback) {
        if (delegate != null) {
            delegate.addCallback(callback);
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver receiver) {
        if (delegate != null) {
            delegate.registerReceiver(receiver);
        }
    }

    @Override
    public final boolean isReady() {
        if (delegate != null) {
            return delegate.isReady();
        }
        return false;
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver paramBroadcastReceiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(paramBroadcastReceiver);
        }
    }

    @Override
    public final void init() {
        if (delegate != null) {
            delegate.init();
        }
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final BigInteger sendMessageWithType(MsgType msgType, Message message) {
        if (delegate != null) {
            return delegate.sendMessageWithType(msgType, message);
        }
        return null;
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final void addConnectionRspListener(IConnectionRspListener rspListener) {
        if (delegate != null) {
            delegate.addConnectionRspListener(rspListener);
        }
    }

    @Override
    public final void setSession(Session session) {
        if (delegate != null) {
            delegate.setSession(session);
        }
    }

    @Override
    public final void setLogEnabled(boolean isOpenDebug) {
        if (delegate != null) {
            delegate.setLogEnabled(isOpenDebug);
        }
    }

    @Override
    public final Session getSession() {
        if (delegate != null) {
            return delegate.getSession();
        }
        return null;
    }

    @Override
    public final void addStatusListener(StatusListener listener) {
        if (delegate != null) {
            delegate.addStatusListener(listener);
        }
    }

    @Override
    public final void removeCallback(PushCallback<?> callback) {
        if (delegate != null) {
            delegate.removeCallback(callback);
        }
    }

    @Override
    public final BigInteger sendRawMessage(int paramInt, byte[] paramArrayOfByte) {
        if (delegate != null) {
            return delegate.sendRawMessage(paramInt, paramArrayOfByte);
        }
        return null;
    }

    @Override
    public final void flush() {
        if (delegate != null) {
            delegate.flush();
        }
    }

    @Override
    public final void setUserId(String userId) {
        if (delegate != null) {
            delegate.setUserId(userId);
        }
    }

    @Override
    public final void reset() {
        if (delegate != null) {
            delegate.reset();
        }
    }

    @Override
    public final void removeConnectionListener(ConnectionListener listener) {
        if (delegate != null) {
            delegate.removeConnectionListener(listener);
        }
    }

    @Override
    public final void removeDataListener(AbsPushRcvDataListener paramAbsPushRcvDataListener) {
        if (delegate != null) {
            delegate.removeDataListener(paramAbsPushRcvDataListener);
        }
    }

    @Override
    public final void removeConnectionRspListener(IConnectionRspListener rspListener) {
        if (delegate != null) {
            delegate.removeConnectionRspListener(rspListener);
        }
    }

    @Override
    public final void removeStatusListener(StatusListener listener) {
        if (delegate != null) {
            delegate.removeStatusListener(listener);
        }
    }

    @Override
    public final BigInteger sendBinaryMessage(int paramInt, BinaryMsg paramBinaryMsg) {
        if (delegate != null) {
            return delegate.sendBinaryMessage(paramInt, paramBinaryMsg);
        }
        return null;
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (delegate != null) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final void startPush() {
        if (delegate != null) {
            delegate.startPush();
        }
    }

    @Override
    public final void stopPush() {
        if (delegate != null) {
            delegate.stopPush();
        }
    }

    /**
     * Holder idiom: the JVM initializes this class once, on first access, so INSTANCE is created
     * exactly once even when threads race to getInstance.
     */
    public static final class SingletonHolder {

        public static final PushManagerImpl INSTANCE = new PushManagerImpl();
    }
}
