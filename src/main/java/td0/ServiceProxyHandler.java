/*
 * Forwards each call made on a dynamic proxy to the same method on the wrapped RpcService, through
 * reflection.
 */
package td0;

import com.didichuxing.foundation.rpc.RpcService;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 把代理上的调用转给真正的服务
 */
public class ServiceProxyHandler implements InvocationHandler {
    private final RpcService service;

    public ServiceProxyHandler(RpcService service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // Throws the exception that the service method itself threw, not the reflection
            // wrapper, so proxy callers see its own type.
            throw e.getCause();
        }
    }
}
