// Stand-in for the push connection SDK (TPush): hears the connection's result codes.
package com.didi.sdk.tpush;

public interface IConnectionRspListener {
    void onResponse(int ret);
}
