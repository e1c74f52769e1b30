/*
 * A singleton that runs HTTP requests on a background pool and delivers results on the main
 * thread. init must be called first; until then every enqueue call is silently ignored. A request
 * flows from enqueue into a RequestTask on ConfigurableExecutor, then to HttpRequester.request,
 * and its result is posted to the main-looper handler, which calls the listener's onComplete.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Map;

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

    /**
     * Only the first call takes effect, and later contexts are ignored. The initialized flag is
     * neither synchronized nor volatile.
     */
    public final void init(final Context context) {
        if(initialized) {
            return;
        }

        // The default PoolConfig allows 2 threads and 20 queued tasks. Requests beyond that are
        // discarded, and their listener is never called.
        executor = new ConfigurableExecutor(
                        "NIM_HTTP_TASK_EXECUTOR",
                        new ConfigurableExecutor.PoolConfig()
                );

        handler = new Handler(context.getMainLooper());

        initialized = true;
    }

    /**
     * Always uses the body-sending variant.
     */
    public final void enqueue(String url, Map<String, String> headers, String body, ResponseListener listener) {
        enqueueWithFlag(url,headers,body,true,listener);
    }

    public final void enqueueWithFlag(String url, Map<String, String> headers, String body,boolean sendBody, ResponseListener listener) {
        if(!initialized) {
            return;
        }

        executor.execute(new RequestTask(url,headers,body,listener,sendBody));
    }

    public interface ResponseListener {
        void onComplete(String response, int statusCode, Throwable error);
    }

    /**
     * This is an inner, non-static class, so each task reads the enclosing manager's handler field
     * when it finishes.
     */
    public final class RequestTask implements Runnable {

        private String url;

        private Map<String, String> headers;

        private String body;

        private ResponseListener listener;

        private boolean sendBody;

        public RequestTask(String url, Map<String, String> headers, String body, ResponseListener listener,boolean sendBody) {
            this.url = url;
            this.headers = headers;
            this.body = body;
            this.listener = listener;
            this.sendBody = sendBody;
        }

        @Override
        public final void run() {
            // sendBody selects the request variant that sends the body
            final HttpRequester.Result result = sendBody ? HttpRequester.request(url,headers,body) : HttpRequester.request(url,headers);
            // Posting to the main-looper handler makes onComplete run on the main thread. With a
            // null listener, the result is dropped. The response is cast to String before
            // delivery.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if(listener != null) {
                        listener.onComplete((String) result.response,result.statusCode,result.error);
                    }
                }
            });
        }
    }
}
