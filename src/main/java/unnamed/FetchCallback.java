package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一次服务调用: 方法, 参数, 事件 key ("接口简名/方法名") 和结果。
 * The reply is set with onSuccess, onFailed or onException and sent to the caller's future with
 * send().
 */
public class FetchCallback {
    private static final AtomicInteger ids = new AtomicInteger(0);

    private Method method;
    private Object[] args;
    private boolean hasReturn;
    private boolean sync;
    private String key;
    private int id;
    private final ResultFuture<Object> future = new ResultFuture<>();
    private int code = 200;
    private Object result;
    private Throwable error;

    public FetchCallback setArgs(Object[] args) {
        this.args = args;
        return this;
    }

    public FetchCallback setMethod(Method method) {
        this.method = method;
        return this;
    }

    public FetchCallback setHasReturn(boolean hasReturn) {
        this.hasReturn = hasReturn;
        return this;
    }

    public FetchCallback setSync(boolean sync) {
        this.sync = sync;
        return this;
    }

    public FetchCallback setKey(String key) {
        this.key = key;
        return this;
    }

    public void prepare() {
        key = method.getDeclaringClass().getSimpleName() + "/" + method.getName();
        id = ids.incrementAndGet();
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }

    public String getKey() {
        return key;
    }

    public int getId() {
        return id;
    }

    public boolean hasReturn() {
        return hasReturn;
    }

    public boolean isSync() {
        return sync;
    }

    public ResultFuture<Object> getFuture() {
        return future;
    }

    public FetchCallback onSuccess(Object result) {
        this.code = 200;
        this.result = result;
        return this;
    }

    public FetchCallback onFailed(int code) {
        this.code = code;
        return this;
    }

    public FetchCallback onException(Throwable error) {
        this.error = error;
        return this;
    }

    public void send() {
        future.complete(code, result, error);
    }
}
