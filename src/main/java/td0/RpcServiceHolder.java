/*
 * Wraps an RpcServiceFactory built from a required Context and hands out RPC clients and proxied
 * services from it.
 */
package td0;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.RpcClient;
import com.didichuxing.foundation.rpc.RpcRequest;
import com.didichuxing.foundation.rpc.RpcResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.lang.reflect.Proxy;

public class RpcServiceHolder {
    public RpcServiceFactory factory = null;
    
    public RpcServiceHolder(Context context) {
        if (context == null) {
            // A null context fails here rather than later inside the factory.
            throw new IllegalArgumentException("baseModel:context\u7a7a");
        } else {
            factory = new RpcServiceFactory(context);
            return;
        }
    }

    public Context getContext() {
        if (factory == null) {
            return null;
        } else {
            return factory.getContext();
        }
    }
    
    /**
     * Returns null for an empty or null url, or when factory has been set to null, without calling
     * the factory.
     */
    public <T extends RpcClient<? extends RpcRequest, ? extends RpcResponse>> T createClient(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (factory != null) {
                return factory.createClient(url);
            }
        }
        return null;
    }
    
    // wraps the created service in a dynamic proxy over all of its interfaces
    public <T extends RpcService> T createProxy(Class<T> ownerInterface, String url) {
        RpcService service = factory.createService(ownerInterface, url);
        ServiceProxyHandler handler = new ServiceProxyHandler(service);
        // The proxy implements only the interfaces the service's runtime class declares directly
        // and routes every call to ServiceProxyHandler, so T must be one of them for callers to
        // use the result as T.
        return (T) Proxy.newProxyInstance(service.getClass().getClassLoader(), service.getClass().getInterfaces(), handler);
    }
}
