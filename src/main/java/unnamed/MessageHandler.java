package unnamed;

/**
 * 响应处理器基类。 The request that a response answers is found by the serial id in its header;
 * a result goes back to that request's caller.
 */
public abstract class MessageHandler {

    public abstract void handle(BaseResponse response);

    /**
     * Null when the response answers no request sent from here.
     */
    protected Request2 getRequest(BaseResponse response) {
        return SessionManager.getInstance().getRequest(response.getResponse());
    }

    /**
     * Replies to the caller waiting on the request: the result on success, else the status code.
     */
    protected void notifyResult(BaseResponse response, Object result) {
        Request2 request = getRequest(response);
        FetchCallback callback = request == null ? null : request.getCallback();
        if (callback == null) {
            return;
        }
        if (response.isSuccess()) {
            callback.onSuccess(result).send();
        } else {
            callback.onFailed(response.getHttpStatus()).send();
        }
    }
}
