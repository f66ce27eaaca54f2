// Stand-in for the push SDK's qg.PushManager, found by qg.PushManagerImpl through tz.ServiceLocator
// (META-INF/services/qg.PushManager): keeps the Session it is given and hands connection, send
// and listener calls on to TPushManager and PushRecvDataManager. Connection/status listeners,
// callbacks and receivers are kept by nothing: the stand-in has nothing to tell them.
package com.didi.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.didi.sdk.tpush.contrl.TPushManager;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.squareup.wire.Message;

import java.math.BigInteger;

import qg.ConnectionListener;
import qg.PushCallback;
import qg.PushManager;
import qg.Session;
import qg.StatusListener;

public final class SdkPushManager implements PushManager {
    private volatile Session session;

    private static TPushManager tpush() {
        return TPushManager.getInstance();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void init() {
    }

    @Override
    public void connect() {
        tpush().start();
    }

    @Override
    public void startPush() {
        tpush().start();
    }

    @Override
    public void stopPush() {
        tpush().stop();
    }

    @Override
    public boolean isRunning() {
        return tpush().isConnected();
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void release() {
        tpush().stop();
    }

    @Override
    public boolean isConnected() {
        return tpush().isConnected();
    }

    @Override
    public void disconnect() {
        tpush().stop();
    }

    @Override
    public void reconnect() {
        tpush().reconnect();
    }

    @Override
    public void pause() {
        tpush().pause();
    }

    @Override
    public void flush() {
    }

    @Override
    public void setAutoReconnect(boolean autoReconnect) {
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        PushLog.setLevel(enabled ? 3 : 8);
    }

    @Override
    public String getPushInfo(Context context, String type) {
        return null;
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public void reset() {
        session = null;
    }

    @Override
    public BigInteger sendRawMessage(int type, byte[] data) {
        return BigInteger.valueOf(tpush().sendRaw(type, data, new byte[8]));
    }

    @Override
    public BigInteger sendMessage(int type, Message message) {
        return sendRawMessage(type, message.toByteArray());
    }

    @Override
    public BigInteger sendBinaryMessage(int type, BinaryMsg message) {
        return sendRawMessage(type, message.toByteArray());
    }

    @Override
    public BigInteger sendMessageWithType(MsgType type, Message message) {
        return sendRawMessage(type.getValue(), message.toByteArray());
    }

    @Override
    public void addDataListener(AbsPushRcvDataListener listener) {
        PushRecvDataManager.getInstance().addListener(listener);
    }

    @Override
    public void removeDataListener(AbsPushRcvDataListener listener) {
        PushRecvDataManager.getInstance().removeListener(listener);
    }

    @Override
    public void addConnectionListener(ConnectionListener listener) {
    }

    @Override
    public void removeConnectionListener(ConnectionListener listener) {
    }

    @Override
    public void addConnectionRspListener(IConnectionRspListener listener) {
        tpush().addConnectionRspListener(listener);
    }

    @Override
    public void removeConnectionRspListener(IConnectionRspListener listener) {
        tpush().removeConnectionRspListener(listener);
    }

    @Override
    public void addStatusListener(StatusListener listener) {
    }

    @Override
    public void removeStatusListener(StatusListener listener) {
    }

    @Override
    public void addCallback(PushCallback<?> callback) {
    }

    @Override
    public void removeCallback(PushCallback<?> callback) {
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver) {
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
    }

    @Override
    public void setSession(Session session) {
        this.session = session;
    }

    @Override
    public Session getSession() {
        return session;
    }
}
