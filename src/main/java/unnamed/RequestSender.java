package unnamed;

/**
 * 请求发送入口。
 */
public final class RequestSender {
    private static final RequestSender instance = new RequestSender();

    public static RequestSender getInstance() {
        return instance;
    }

    public final void post(Request2 request) {
        post(request, SendPriority.NORMAL);
    }

    public final void post(Request2 request, SendPriority priority) {
        SessionManager.getInstance().dispatch(request);
    }

    public final boolean post(ProtoRequest request) {
        return request.execute();
    }
}
