/*
 * Declares the push connection contract the app codes against: lifecycle calls, messages sent as
 * raw bytes, wire Messages or binary messages, and add/remove pairs for listeners, callbacks and
 * receivers. The static getInstance hands back the singleton PushManagerImpl, which forwards each
 * call to an implementation found through ServiceLocator. Code holds numeric constants for callers
 * to compare with.
 */
package qg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import uz.Keep;

/**
 * push
 */
@Keep
public interface PushManager {

    /**
     * The app's one PushManager: {@link PushManagerImpl}, which hands on to the push SDK's.
     */
    static PushManager getInstance() {
        return PushManagerImpl.getInstance();
    }

    /**
     * Each constant's hex value equals the number in its name, for example 0x07D0 is 2000 and
     * 0x0CE4 is 3300; nothing in this interface reads them.
     */
    interface Code {
        int code0 = 0x0000;
        int code1 = 0x0001;
        int code2 = 0x0002;
        int code3 = 0x0003;
        int code4 = 0x0004;
        int code13 = 0x000D;
        int code22 = 0x0016;
        int code35 = 0x0023;
        int code54 = 0x0036;
        int code111 = 0x006F;
        int code114 = 0x0072;
        int code202 = 0x00CA;
        int code301 = 0x012D;
        int code303 = 0X012F;
        int code2000 = 0x07D0;
        int code2001 = 0x07D1;
        int code2002 = 0x07D2;
        int code2050 = 0x0802;
        int code2051 = 0x0803;
        int code2060 = 0x080C;
        int code2070 = 0x0816;
        int code2071 = 0x0817;
        int code2072 = 0x0818;
        int code2073 = 0x0819;
        int code2074 = 0x081A;
        int code2075 = 0x081B;
        int code2076 = 0x081C;
        int code2089 = 0x0829;
        int code3300 = 0x0CE4;
    }

    boolean isReady();

    void init();

    void connect();

    void startPush();

    void stopPush();

    boolean isRunning();

    void handleIntent(Intent paramIntent);

    void release();

    boolean isConnected();

    void disconnect();

    void reconnect();

    void pause();

    void flush();

    void setAutoReconnect(boolean paramBoolean);

    void setLogEnabled(boolean paramBoolean);

    String getPushInfo(Context paramContext, String paramString);

    void setUserId(String paramString);

    void reset();

    /**
     * The send methods return a BigInteger handle from the implementation; through PushManagerImpl
     * they return null when no implementation was found, so callers must allow null.
     */
    BigInteger sendRawMessage(int paramInt, byte[] paramArrayOfByte);

    BigInteger sendMessage(int paramInt, Message paramMessage);

    BigInteger sendBinaryMessage(int paramInt, BinaryMsg paramBinaryMsg);

    BigInteger sendMessageWithType(MsgType paramMsgType, Message paramMessage);

    /**
     * Listener parameters are marked nullable, so implementations must accept null in any add or
     * remove call.
     */
    void addDataListener(@Nullable AbsPushRcvDataListener paramAbsPushRcvDataListener);

    void removeDataListener(@Nullable AbsPushRcvDataListener paramAbsPushRcvDataListener);

    void addConnectionListener(@Nullable ConnectionListener paramConnectionListener);

    void removeConnectionListener(@Nullable ConnectionListener paramConnectionListener);

    void addConnectionRspListener(@Nullable IConnectionRspListener paramIConnectionRspListener);

    void removeConnectionRspListener(@Nullable IConnectionRspListener paramIConnectionRspListener);

    void addStatusListener(@Nullable StatusListener paramStatusListener);

    void removeStatusListener(@Nullable StatusListener paramStatusListener);

    void addCallback(@Nullable PushCallback<?> paramCSCallback);

    void removeCallback(@Nullable PushCallback<?> paramCSCallback);

    void registerReceiver(BroadcastReceiver paramBroadcastReceiver);

    void unregisterReceiver(BroadcastReceiver paramBroadcastReceiver);

    /**
     * The session is non-null going in, but getSession may return null, as PushManagerImpl does
     * when it has no delegate.
     */
    void setSession(@NonNull Session paramSession);

    @Nullable
    Session getSession();
}
