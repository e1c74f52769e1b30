package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 连接会话: 发出的请求按流水号记下, 以便响应找到它。 This build has no server link, so a request
 * is only recorded; responses come from whoever hands them to the handlers.
 */
public final class SessionManager {
    private static final SessionManager instance = new SessionManager();
    private final Map<Short, Request2> pending = new ConcurrentHashMap<>();
    private final Map<Short, ProtoRequest> responders = new ConcurrentHashMap<>();

    public static SessionManager getInstance() {
        return instance;
    }

    public final void dispatch(Request2 request) {
        PacketHeader header = request.getHeader();
        pending.put(header.getStatus(), request);
        Logger.debug("send " + header);
    }

    /**
     * Sends the request and lets protoRequest receive its response.
     */
    final void dispatch(Request2 request, ProtoRequest protoRequest) {
        responders.put(request.getHeader().getStatus(), protoRequest);
        dispatch(request);
    }

    public final Request2 getRequest(PacketHeader header) {
        return header == null ? null : pending.get(header.getStatus());
    }

    /**
     * Hands a response to the ProtoRequest that sent its request, if any; true when one took it.
     */
    public final boolean onResponse(BaseResponse response) {
        ProtoRequest protoRequest = response.getResponse() == null ? null : responders.remove(response.getResponse().getStatus());
        if (protoRequest == null) {
            return false;
        }
        protoRequest.onResponse(response);
        return true;
    }

    /**
     * The server's session state and its reason.
     */
    public final void updateSession(int state, int reason) {
        Logger.info("session state " + state + ", reason " + reason);
    }
}
