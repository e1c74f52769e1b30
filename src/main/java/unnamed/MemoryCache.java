package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 内存缓存: 按值的类型分表, 再按 key 存取。 A null value is not stored.
 */
public final class MemoryCache {
    private final Map<Class<?>, Map<Object, Object>> tables = new HashMap<>();

    public final synchronized <T> T get(Class<T> type, Object key) {
        Map<Object, Object> table = tables.get(type);
        return table == null ? null : type.cast(table.get(key));
    }

    public final synchronized void put(Object key, Object value) {
        if (value == null) {
            return;
        }
        Map<Object, Object> table = tables.get(value.getClass());
        if (table == null) {
            table = new HashMap<>();
            tables.put(value.getClass(), table);
        }
        table.put(key, value);
    }

    public final synchronized void clear(Class<?> type) {
        tables.remove(type);
    }

    public static final class Holder {
        public static final MemoryCache instance = new MemoryCache();
    }
}
