/*
 * Builds one dynamic proxy per service interface, each with its own ProxyInvocationHandler. Each
 * proxy is cached, so repeated lookups return the same object.
 */
package unnamed;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public final class ServiceProxyFactory {
    private final Map<Class<?>, Object> instances = new HashMap<>();

    /**
     * Returns the cached proxy for a service interface, creating it on first use.
     */
    public final <T> T getService(Class<T> serviceClass) {
        // Proxy.newProxyInstance accepts only interfaces, so classes are rejected up front.
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("only accept interface: " + serviceClass);
        }
        // Holding the lock across lookup and creation stops two threads from building separate
        // proxies for one interface.
        synchronized (instances) {
            Object proxy = instances.get(serviceClass);
            if (proxy == null) {
                proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new ProxyInvocationHandler());
                instances.put(serviceClass, proxy);
            }
            return (T) proxy;
        }
    }
}
