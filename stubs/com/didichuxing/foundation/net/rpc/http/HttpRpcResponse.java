// Stand-in for the RPC SDK's HTTP response type.
package com.didichuxing.foundation.net.rpc.http;

import com.didichuxing.foundation.rpc.RpcResponse;

public class HttpRpcResponse implements RpcResponse {
}
