// Stand-in for the RPC SDK's client: the URL it was made for.
package com.didichuxing.foundation.rpc;

public class RpcClient<Q extends RpcRequest, S extends RpcResponse> {
    public final String url;

    public RpcClient(String url) {
        this.url = url;
    }
}
