package unnamed;

/**
 * A request whose response comes back to onResponse instead of a registered handler.
 */
public class ProtoRequest {
    private final Request2 request;
    private final UpdateCacheCallback cacheCallback;

    public ProtoRequest(Request2 request) {
        this(request, null);
    }

    public ProtoRequest(Request2 request, UpdateCacheCallback cacheCallback) {
        this.request = request;
        this.cacheCallback = cacheCallback;
    }

    public final Request2 getRequest() {
        return request;
    }

    public boolean execute() {
        SessionManager.getInstance().dispatch(request, this);
        return true;
    }

    public void onResponse(BaseResponse response) {
        if (cacheCallback != null) {
            cacheCallback.onCacheUpdated(response);
        }
    }
}
