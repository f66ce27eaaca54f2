// Stand-in for the push SDK's receive listener, found with java.util.ServiceLoader
// (META-INF/services/com.didi.sdk.push.PushReceiveListener).
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
