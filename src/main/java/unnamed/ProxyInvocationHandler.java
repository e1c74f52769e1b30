/*
 * Backs the service proxies: each call becomes a FetchCallback run through ServiceCallRelay. A
 * zero-value table covers primitive return types.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务方法执行的逻辑处理
 */
final class ProxyInvocationHandler implements InvocationHandler {
    /**
     * Wraps the call in a request, dispatches it, and substitutes primitive
     * defaults for null results of direct-return methods.
     */
    @Override
    public final Object invoke(Object o, Method method, Object[] args) {
        boolean hasReturn = !method.getReturnType().equals(void.class) &&
                !method.getReturnType().equals(Void.class);
        // special is true only when the return type cannot hold a ResultFuture. For example, int
        // or String give true, while ResultFuture or Object give false.
        boolean special = hasReturn && !method.getReturnType().isAssignableFrom(ResultFuture.class);

        FetchCallback call = new FetchCallback();
        call.setArgs(args).setMethod(method).setHasReturn(hasReturn).setSync(special).prepare();
        Object result = ServiceCallRelay.execute(call);
        // Returning null for a primitive return type would throw NullPointerException on unboxing,
        // so an int method gets 0 instead. Reference types still get null.
        return special && result == null && DefaultValues.defaults.containsKey(method.getReturnType())
                ? DefaultValues.defaults.get(method.getReturnType()) : result;
    }

    /**
     * 一些基本类型的返回值
     */
    static final class DefaultValues {
        private static final Map<Class, Object> defaults = new HashMap<>(7);

        static {
            defaults.put(int.class, 0);
            defaults.put(long.class, 0L);
            defaults.put(boolean.class, false);
            defaults.put(byte.class, (byte) 0);
            defaults.put(float.class, 0.0f);
            defaults.put(double.class, 0.0);
            defaults.put(char.class, (char) 0);
        }
    }
}
