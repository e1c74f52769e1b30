package unnamed;

/**
 * 请求发送入口。
 */
public final class EventBus2 {
    private static final EventBus2 instance = new EventBus2();

    public static EventBus2 getInstance() {
        return instance;
    }

    public final void post(Request2 request) {
        post(request, Priority2.NORMAL);
    }

    public final void post(Request2 request, Priority2 priority) {
        SessionManager.getInstance().dispatch(request);
    }

    public final boolean post(ProtoRequest request) {
        return request.execute();
    }
}
