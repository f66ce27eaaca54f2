// Stand-in for the RPC SDK's response type.
package com.didichuxing.foundation.rpc;

public interface RpcResponse {
}
