package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 服务实现注册表: 服务接口 -> 实现。 A service with no registered implementation gives null.
 */
public final class ServiceRegistry {
    private static final ServiceRegistry instance = new ServiceRegistry();
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static ServiceRegistry getInstance() {
        return instance;
    }

    public final <T> void register(Class<T> serviceClass, T implementation) {
        services.put(serviceClass, implementation);
    }

    public final <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(services.get(serviceClass));
    }
}
