// Stand-in for the RPC SDK's service marker and its answer callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException exception);
    }
}
