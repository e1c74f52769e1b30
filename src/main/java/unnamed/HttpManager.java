package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

/**
 * Process-wide singleton. Requests run on a small pool and results come back on the main thread.
 */
public final class HttpManager {

    private static HttpManager instance = null;

    public static synchronized HttpManager getInstance() {
        if(instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    private HttpManager() {}

    private boolean initialized = false;

    private ConfigurableExecutor executor;

    private Handler handler;

    public final void init(final Context context) {
        // A second init is ignored, so the first context's main looper is kept.
        if(initialized) {
            return;
        }

        executor = new ConfigurableExecutor(
                        "NIM_HTTP_TASK_EXECUTOR",
                        new ConfigurableExecutor.PoolConfig()
                );

        handler = new Handler(context.getMainLooper());

        initialized = true;
    }

    public final void enqueue(String url, Map<String, String> headers, String jsonMethod, ResponseListener listener) {
        enqueueWithFlag(url,headers,jsonMethod,true,listener);
    }

    public final void enqueueWithFlag(String url, Map<String, String> headers, String jsonMethod,boolean postFlag, ResponseListener listener) {
        // Before init the request is dropped and the listener is never called.
        if(!initialized) {
            return;
        }

        // If the pool and its queue are full, the task is discarded silently and the listener is
        // never called.
        executor.execute(new RequestTask(url,headers,jsonMethod,listener,postFlag));
    }

    public interface ResponseListener {
        void onComplete(String response, int statusCode, Throwable error);
    }

    public final class RequestTask implements Runnable {

        private String url;

        private Map<String, String> params;

        private String body;

        private ResponseListener listener;

        private boolean flag;

        public RequestTask(String url, Map<String, String> params, String jsonMethod, ResponseListener listener,boolean flag) {
            this.url = url;
            this.params = params;
            this.body = jsonMethod;
            this.listener = listener;
            this.flag = flag;
        }

        @Override
        public final void run() {
            // the flag selects the request variant that sends the body
            final HttpRequester.Result result = flag ? HttpRequester.request(url,params,body) : HttpRequester.request(url,params);
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // A null listener makes the request fire-and-forget.
                    if(listener != null) {
                        listener.onComplete((String) result.response,result.statusCode,result.error);
                    }
                }
            });
        }
    }
}
