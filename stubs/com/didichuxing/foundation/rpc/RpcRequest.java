// Stand-in for the RPC SDK's request type.
package com.didichuxing.foundation.rpc;

public interface RpcRequest {
}
