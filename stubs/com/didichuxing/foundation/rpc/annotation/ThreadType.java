// Stand-in for the RPC SDK's thread annotation: the thread a request's answer is handed on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN
}
